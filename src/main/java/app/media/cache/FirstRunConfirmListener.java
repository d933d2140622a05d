/*
 * Click handler for the first-run dialog on WelcomeActivity: it starts the activity's URL check,
 * stores that the first run is over, then closes the dialog.
 */
package app.media.cache;

import android.app.AlertDialog;
import android.view.View;

import com.mitario.translationtool.activity.WelcomeActivity;

import util.PrefsHelper;

public class FirstRunConfirmListener implements View.OnClickListener {
    public final WelcomeActivity activity;
    public final AlertDialog dialog;

    public FirstRunConfirmListener(WelcomeActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        activity.checkUrlsAndRetry();
        PrefsHelper prefsHelper = PrefsHelper.getInstance();
        // The isFirst key is written as false and committed, so the setting outlasts this dialog.
        prefsHelper.editor.putBoolean("isFirst", false);
        prefsHelper.editor.commit();
        dialog.dismiss();
    }
}
