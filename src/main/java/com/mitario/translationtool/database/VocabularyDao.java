/*
 * greenDAO mapping between Vocabulary objects and the VOCABULARY table, keyed by a nullable Long.
 * Reads use cursor offsets 0, 1 and 2 for key, source text and target text, and writes bind SQL
 * parameters 1, 2 and 3 in the same order, matching the Properties ordinals; changing a column
 * means changing all of these together.
 */
package com.mitario.translationtool.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import app.database.DaoSession;
import app.database.Vocabulary;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class VocabularyDao extends AbstractDao<Vocabulary, Long> {
    public VocabularyDao(DaoConfig dBConfig, DaoSession daoSession) {
        super(dBConfig, daoSession);
    }

    @Override
    public Long updateKeyAfterInsert(Vocabulary entity, long rowId) {
        // Copies the row id from the insert into recordKey, so hasKey and getKey see the entity as
        // keyed afterwards.
        entity.recordKey = rowId;
        return rowId;
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // A NULL key column reads as null instead of going through getLong.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public Vocabulary readEntity(Cursor cursor, int offset) {
        return new Vocabulary(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0),
                cursor.getString(offset + 1),
                cursor.getString(offset + 2)
        );
    }

    @Override
    public void readEntity(Cursor cursor, Vocabulary entity, int offset) {
        // Refills an existing entity in place rather than allocating one, using the same column
        // order as the other readEntity.
        entity.recordKey = cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
        entity.srcText = cursor.getString(offset + 1);
        entity.dstText = cursor.getString(offset + 2);
    }

    @Override
    public void bindValues(SQLiteStatement stmt, Vocabulary entity) {
        stmt.clearBindings();

        Long recordKey = entity.recordKey;
        // After clearBindings an unbound parameter stays NULL, so an entity without recordKey
        // writes NULL into _id.
        if (recordKey != null) {
            stmt.bindLong(1, recordKey);
        }
        // srcText and dstText must be non-null, since SQLiteStatement.bindString throws
        // IllegalArgumentException for null.
        stmt.bindString(2, entity.srcText);
        stmt.bindString(3, entity.dstText);
    }

    @Override
    public Long getKey(Vocabulary entity) {
        Vocabulary vocabulary = entity;
        return vocabulary != null ? vocabulary.recordKey : null;
    }

    @Override
    public void bindValues(DatabaseStatement stmt, Vocabulary entity) {
        // Same bindings as the SQLiteStatement overload, through greenDAO's DatabaseStatement
        // wrapper; keep the two in step.
        stmt.clearBindings();

        Long recordKey = entity.recordKey;
        if (recordKey != null) {
            stmt.bindLong(1, recordKey);
        }
        stmt.bindString(2, entity.srcText);
        stmt.bindString(3, entity.dstText);
    }

    @Override
    public boolean hasKey(Vocabulary entity) {
        // Any non-null recordKey counts as a key, including 0.
        return entity.recordKey != null;
    }

    @Override
    public boolean isEntityUpdateable() {
        return true;
    }

    public static class Properties {
        public static final Property Id = new Property(0, Long.class, "id", true, "_id");
        public static final Property SrcText = new Property(1, String.class, "srcText", false, "SRC_TEXT");
        public static final Property DstText = new Property(2, String.class, "dstText", false, "DST_TEXT");
    }
    public static final String TABLENAME = "VOCABULARY";
}
