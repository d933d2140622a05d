/*
 * Exposes the login layout's agreement text, check image, agreement row and login text as final
 * fields. Code holding the binding can reach those views directly, without looking them up again.
 */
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
public abstract class LoginBindingBase extends ViewDataBinding {

    /**
     * All four fields are final, so each keeps pointing at the same view for the binding's
     * lifetime.
     */
    public final TextView agreementText;

    public final ImageView checkImage;

    public final RelativeLayout agreementLayout;

    public final TextView loginText;

    /**
     * Only the four views kept in fields are stored; the view objects come from the subclass, and
     * this class does not look them up.
     */
    public LoginBindingBase(Object bindingComponent, View root, int localFieldCount,
                            TextView agreementText, ImageView checkImage, RelativeLayout agreementLayout,
                            TextView loginText, ShapeableImageView logoView) {
        // localFieldCount goes straight to ViewDataBinding, and the login binding passes 0.
        super(bindingComponent, root, localFieldCount);
        this.agreementText = agreementText;
        this.checkImage = checkImage;
        this.agreementLayout = agreementLayout;
        this.loginText = loginText;
    }
}
