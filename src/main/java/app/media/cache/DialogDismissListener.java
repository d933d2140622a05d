/*
 * Click handler that closes the AlertDialog handed to its constructor; the clicked view is
 * ignored, so any view it is set on dismisses that dialog.
 */
package app.media.cache;

import android.app.AlertDialog;
import android.view.View;

import com.mitario.translationtool.activity.WelcomeActivity;

public class DialogDismissListener implements View.OnClickListener {

    public final AlertDialog dialog;

    public DialogDismissListener(WelcomeActivity activity, AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
