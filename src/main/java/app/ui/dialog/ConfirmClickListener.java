/*
 * Handles the confirm click for a DialogParams dialog; params.dialog and params.listener must both
 * be set before the click.
 */
package app.ui.dialog;

import android.view.View;

/**
 * Closes the dialog, then tells its listener.
 */
public final class ConfirmClickListener implements View.OnClickListener {
    public final DialogParams params;

    public ConfirmClickListener(DialogParams params) {
        this.params = params;
    }

    @Override
    public void onClick(View v) {
        params.dialog.dismiss();
        params.listener.onConfirm();
    }
}
