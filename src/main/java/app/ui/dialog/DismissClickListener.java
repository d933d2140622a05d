/*
 * Handles the cancel-side click paired with ConfirmClickListener; unlike that class, it never
 * calls the listener.
 */
package app.ui.dialog;

import android.view.View;

/**
 * Closes the dialog; params.dialog is read at click time, since it is assigned after this is set.
 */
public final class DismissClickListener implements View.OnClickListener {
    public final DialogParams params;

    public DismissClickListener(DialogParams params) {
        this.params = params;
    }

    @Override
    public void onClick(View v) {
        params.dialog.dismiss();
    }
}
