/*
 * Click listener bound to one left menu dialog that only dismisses it, so a menu row can close the
 * menu.
 */
package app.dialog;

import android.view.View;

public final class DismissClickListener implements View.OnClickListener {
    public DismissClickListener(LeftMenuDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }

    public final LeftMenuDialog dialog;
}
