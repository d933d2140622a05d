package app.ui.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

/**
 * Base class holding the views shared with the login layout binding. Subclasses locate the views
 * and pass them in.
 */
public abstract class CommonBinding extends ViewDataBinding {

    public final TextView confirmView;

    public final ImageView imageView;

    public final RelativeLayout bottomSheet;

    public final TextView textView;

    public CommonBinding(Object bindingComponent, View root, int localFieldCount,
                            TextView confirmView, ImageView imageView, RelativeLayout bottomSheet,
                            TextView textView, ShapeableImageView logoView) {
        // localFieldCount goes straight to ViewDataBinding, and the login binding passes 0.
        super(bindingComponent, root, localFieldCount);
        this.confirmView = confirmView;
        this.imageView = imageView;
        this.bottomSheet = bottomSheet;
        this.textView = textView;
    }
}
