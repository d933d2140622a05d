/*
 * Holds the login screen's views, which have no binding expressions, so executeBindings only
 * clears the dirty flags. mapBindings fills a six-slot array. Slot 0 is the root layout and slots
 * 1 to 5 come from the static id map, and the constructor passes these to the base class in the
 * order its parameters expect.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.mitario.translationtool.R;

import androidx.databinding.DataBindingComponent;

public class LoginBinding extends LoginBindingBase  {

    /**
     * Maps each view id without a binding expression to its slot in the bindings array, from 1 to
     * 5.
     */
    public static final SparseIntArray sViewIds = new SparseIntArray();

    static {
        sViewIds.put(R.id.logo_siv, 1);
        sViewIds.put(R.id.login_tv, 2);
        sViewIds.put(R.id.choose_rl, 3);
        sViewIds.put(R.id.check_iv, 4);
        sViewIds.put(R.id.agreement_tv, 5);
    }

    /**
     * Starts with every bit set and is set to 0x1 in the constructor, so one pending bind is
     * reported until executeBindings clears it.
     */
    public long dirtyFlags = -1L;

    public final RelativeLayout rootLayout;

    @Override
    public void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }

    }

    public LoginBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, null,
                sViewIds));
    }
    private LoginBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0
                , (TextView) bindings[5]
                , (ImageView) bindings[4]
                , (RelativeLayout) bindings[3]
                , (TextView) bindings[2]
                , (ShapeableImageView) bindings[1]
        );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Storing the binding in the root view's tag lets it be found again from that view.
        view.setTag(R.id.dataBinding, this);
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
