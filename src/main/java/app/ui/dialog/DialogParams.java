/*
 * Bundles everything a dialog's click listeners need. They keep this object and read dialog and
 * listener from it only when clicked, so fields assigned later are still seen.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

/**
 * What a full-screen image dialog shows and who hears its confirm. The caller assigns view and
 * dialog once it has built them.
 */
public class DialogParams {
    public Context context;
    public String text;
    /**
     * cancelable is only stored here; the code that builds the dialog decides how it is applied.
     */
    public boolean cancelable;
    public View view;
    public Dialog dialog;
    public DialogListener listener;

    public DialogParams(Context context, String text, boolean cancelable, DialogListener listener) {
        this.context = context;
        this.text = text;
        this.cancelable = cancelable;
        this.listener = listener;
    }

    public interface DialogListener {
        void onConfirm();
    }
}
