package app.media.cache;

import com.mitario.translationtool.activity.MineActivity;

import app.database.DaoManager;
import app.database.DatabaseHelper;
import app.dialog.ConfirmDialog;
import app.base.AppUtils;

public class LogoutCallback implements ConfirmDialog.Callback2 {

    /**
     * The listener argument is not kept.
     */
    public LogoutCallback(MineActivity.MineActivityListener listener) {}

    @Override
    public void onConfirm() {
        AppUtils.setLoginStatus(false);
        u2ddc.u3c9c.u3c9c.u3c9c.u427f.u3c9c.ᒆ().㲜("/app/local_login_activity").navigation();
        DaoManager daoManager = DaoManager.getInstance();
        // Dropping then recreating leaves every table empty; the reverse order would leave no
        // tables at all.
        DatabaseHelper.dropAllTables(daoManager.session.database, true);
        DatabaseHelper.createAllTables(daoManager.session.database, true);
    }
}
