package app.media.cache;

import com.mitario.translationtool.activity.MineActivity;

import app.dialog.ConfirmDialog;
import app.base.AppUtils;

public class LoginRedirectCallback implements ConfirmDialog.Callback2 {

    public LoginRedirectCallback(MineActivity.MineActivityListener listener) {}

    /**
     * Unlike logout, local tables are kept; only the login flag is cleared before navigating.
     */
    @Override
    public void onConfirm() {
        AppUtils.setLoginStatus(false);
        u2ddc.u3c9c.u3c9c.u3c9c.u427f.u3c9c.ᒆ().㲜("/app/local_login_activity").navigation();
    }
}
