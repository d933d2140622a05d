package app.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.mitario.translationtool.database.VocabularyDao;

import uab3.u3c9c.u1486.u1be4.u43bd_2;

/**
 * Registers one config per DAO class; only VocabularyDao exists at schema version 1.
 */
public class DatabaseHelper extends uab3.u3c9c.u1486.u1486_2 {
    /**
     * Raising this makes DevOpenHelper drop and recreate every table, so all stored vocabulary
     * rows are lost.
     */
    public static final int SCHEMA_VERSION = 1;

    public DatabaseHelper(SQLiteDatabase db) {
        super(new u43bd_2(db), SCHEMA_VERSION);
        ᒆ.put(VocabularyDao.class, new uab3.u3c9c.u1486.u3fc9.u3c9c(㲜, VocabularyDao.class));
    }

    public static abstract class BaseOpenHelper extends uab3.u3c9c.u1486.u1be4.u1486_2 {
        public BaseOpenHelper(Context context, String name) {
            super(context, name, DatabaseHelper.SCHEMA_VERSION);
        }

        @Override
        public void ى(uab3.u3c9c.u1486.u1be4.u3c9c db) {
            Log.i("greenDAO", "Creating tables for schema version " + DatabaseHelper.SCHEMA_VERSION);
            // Runs without IF NOT EXISTS, so it fails if the VOCABULARY table is already present.
            createAllTables(db, false);
        }
    }

    public static class DevOpenHelper extends BaseOpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        @Override
        public void ዚ(uab3.u3c9c.u1486.u1be4.u3c9c db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // IF EXISTS keeps a missing table from aborting the upgrade; the tables are then
            // rebuilt empty.
            dropAllTables(db, true);
            ى(db);
        }
    }

    public static void createAllTables(uab3.u3c9c.u1486.u1be4.u3c9c db, boolean ifNotExists) {
        // AUTOINCREMENT stops _id values from being reused after rows are deleted.
        db.䉿("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "")
                + "\"VOCABULARY\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ,\"SRC_TEXT\" TEXT NOT NULL ,\"DST_TEXT\" TEXT NOT NULL );");
    }

    public static void dropAllTables(uab3.u3c9c.u1486.u1be4.u3c9c db, boolean ifExists) {
        db.䉿("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"VOCABULARY\"");
    }

}
