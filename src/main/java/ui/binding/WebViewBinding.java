/*
 * Binds the web page layout. The static table gives the back, title and webView ids slots 1 to 3
 * in the bindings array, and slot 0 is the root LinearLayout. The constructors hand these views to
 * WebViewBindingBase. No variables are bound, so the dirty flag only marks that the first binding
 * pass is still pending.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mitario.translationtool.R;

public class WebViewBinding extends WebViewBindingBase  {
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    public long mDirtyFlags = -1;
    public final LinearLayout mboundView0;

    static {
        VIEW_IDS.put(R.id.back, 1);
        VIEW_IDS.put(R.id.title, 2);
        VIEW_IDS.put(R.id.webView, 3);
    }


    public WebViewBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots cover the root plus the three mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, VIEW_IDS));
    }

    private WebViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (LinearLayout) bindings[1], (TextView) bindings[2]
            , (WebView) bindings[3]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);

        // Tagging the root with this binding lets data binding find the existing binding for that
        // view.
        root.setTag(R.id.dataBinding, this);

        synchronized(this) {
            this.mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
                // There is nothing to apply, so running bindings only clears the pending flag set
                // in the constructor.
                mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock that executeBindings uses to clear the flag.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
