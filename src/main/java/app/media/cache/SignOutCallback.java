/*
 * Handles the sign-out confirmation from MineActivity's dialog; the listener passed in is not
 * kept.
 */
package app.media.cache;

import com.alibaba.android.arouter.launcher.ARouter;

import com.mitario.translationtool.activity.MineActivity;

import app.dialog.ConfirmDialog;
import app.base.AppUtils;

public class SignOutCallback implements ConfirmDialog.ConfirmCallback {

    public SignOutCallback(MineActivity.MineActivityListener listener) {}

    /**
     * Sign-out: unlike account deletion, local tables are kept; only the login flag is cleared
     * before navigating.
     */
    @Override
    public void onConfirm() {
        AppUtils.setLoginStatus(false);
        // The route is looked up by its path string, so the path must match the one registered for
        // the local login screen.
        ARouter.getInstance().build("/app/local_login_activity").navigation();
    }
}
