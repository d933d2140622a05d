/*
 * Holds the three views a WebViewBinding resolves from its layout as public final fields, and
 * forwards the binding component, root and observed-field count to ViewDataBinding.
 */
package ui.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class WebViewBindingBase extends ViewDataBinding {

    public final LinearLayout back;
    public final TextView title;
    public final WebView webView;

    public WebViewBindingBase(Object bindingComponent, View root, int localFieldCount
        , LinearLayout back, TextView title, WebView webView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.back = back;
        this.title = title;
        this.webView = webView;
    }

}
