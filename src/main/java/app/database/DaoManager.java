/*
 * Lazily builds one shared greenDAO stack: a development open helper over a fixed database file, a
 * master bound to its writable database, and a session with per-session identity scope, created on
 * the first getInstance call.
 */
package app.database;

import android.database.sqlite.SQLiteDatabase;

import org.greenrobot.greendao.identityscope.IdentityScopeType;

import app.base.App;

public class DaoManager {
    public static DaoManager instance;

    public final DaoMaster.DevOpenHelper devOpenHelper;
    public final DaoMaster daoMaster;
    public final DaoSession daoSession;

    public static DaoManager getInstance() {
        if (instance == null) {
            synchronized (DaoManager.class) {
                if (instance == null) {
                    instance = new DaoManager();
                }
            }
        }
        return instance;
    }

    public DaoManager() {
        devOpenHelper = new DaoMaster.DevOpenHelper(App.instance, "500-85.db");
        // Opening the writable database here runs the helper's create or upgrade step, so the
        // first getInstance call does disk work.
        SQLiteDatabase writableDatabase = devOpenHelper.getWritableDatabase();
        daoMaster = new DaoMaster(writableDatabase);
        daoSession = daoMaster.newSession(IdentityScopeType.Session);
    }

}
