/*
 * Defines the greenDAO schema for the VOCABULARY table and opens sessions over it. The constructor
 * wraps a raw SQLiteDatabase and registers VocabularyDao's config, and both newSession methods
 * share that config map with the new DaoSession, which builds the DAOs from it. The open helpers
 * pass SCHEMA_VERSION to DatabaseOpenHelper, which calls onCreate for a new database and onUpgrade
 * when the stored version is lower. The static create and drop methods are also called directly to
 * empty the table.
 */
package app.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.mitario.translationtool.database.VocabularyDao;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Registers one config per DAO class; only VocabularyDao exists at schema version 1.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Raising this makes DevOpenHelper drop and recreate every table, so all stored vocabulary
     * rows are lost.
     */
    public static final int SCHEMA_VERSION = 1;

    public DaoMaster(SQLiteDatabase db) {
        super(new StandardDatabase(db), SCHEMA_VERSION);
        registerDaoClass(VocabularyDao.class);
    }

    @Override
    public DaoSession newSession() {
        // The default session uses the Session identity scope, so an entity loaded twice by key
        // within one session comes back as the same object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    public static abstract class BaseOpenHelper extends DatabaseOpenHelper {
        public BaseOpenHelper(Context context, String name) {
            // Every helper opens the database at SCHEMA_VERSION, so one constant drives both table
            // creation and the upgrade check.
            super(context, name, DaoMaster.SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + DaoMaster.SCHEMA_VERSION);
            // Runs without IF NOT EXISTS, so it fails if the VOCABULARY table is already present.
            createAllTables(db, false);
        }
    }

    public static class DevOpenHelper extends BaseOpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // IF EXISTS keeps a missing table from aborting the upgrade; the tables are then
            // rebuilt empty.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

    /**
     * Both text columns are NOT NULL, so inserting a row with a null SRC_TEXT or DST_TEXT fails.
     */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // AUTOINCREMENT stops _id values from being reused after rows are deleted.
        db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "")
                + "\"VOCABULARY\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ,\"SRC_TEXT\" TEXT NOT NULL ,\"DST_TEXT\" TEXT NOT NULL );");
    }

    public static void dropAllTables(Database db, boolean ifExists) {
        // Only VOCABULARY is dropped, since it is the only table this schema creates.
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"VOCABULARY\"");
    }

}
