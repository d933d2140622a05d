/*
 * Handles confirmation of account deletion from MineActivity's dialog. It clears the login flag,
 * routes to the local login screen, and empties the local vocabulary table through the shared
 * DaoManager session.
 */
package app.media.cache;

import com.alibaba.android.arouter.launcher.ARouter;

import com.mitario.translationtool.activity.MineActivity;

import app.database.DaoManager;
import app.database.DaoMaster;
import app.dialog.ConfirmDialog;
import app.base.AppUtils;

public class DeleteAccountCallback implements ConfirmDialog.ConfirmCallback {

    /**
     * The listener argument is not kept.
     */
    public DeleteAccountCallback(MineActivity.MineActivityListener listener) {}

    @Override
    public void onConfirm() {
        AppUtils.setLoginStatus(false);
        ARouter.getInstance().build("/app/local_login_activity").navigation();
        // Both calls use the database behind daoSession, so DaoManager's session must already
        // exist when this runs.
        DaoManager daoManager = DaoManager.getInstance();
        // Account deletion empties the local tables.
        // Dropping then recreating leaves every table empty; the reverse order would leave no
        // tables at all.
        DaoMaster.dropAllTables(daoManager.daoSession.getDatabase(), true);
        DaoMaster.createAllTables(daoManager.daoSession.getDatabase(), true);
    }
}
