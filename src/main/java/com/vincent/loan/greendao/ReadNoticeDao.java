/*
 * greenDAO mapping for the READ_NOTICE table, whose only column is the integer primary key _id, so
 * each row records one ReadNotice by its id. The static createTable and dropTable methods issue
 * the DDL. bindValues writes an entity's id into insert and update statements. The read methods
 * rebuild or refresh entities from a cursor, starting at a given column offset. After an insert,
 * the row id SQLite reports is written back into the entity.
 */
package com.vincent.loan.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.vincent.loan.bean.other.ReadNotice;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "READ_NOTICE".
*/
public class ReadNoticeDao extends AbstractDao<ReadNotice, Long> {

    public static final String TABLENAME = "READ_NOTICE";

    /**
     * Properties of entity ReadNotice.<br/>
     * Can be used for QueryBuilder and for referencing column names.
*/
    public static class Properties {
        /**
         * Ordinal 0, primitive long, primary key, mapped to column _id; readKey and readEntity
         * read it at cursor offset + 0.
         */
        public final static Property Id = new Property(0, long.class, "id", true, "_id");
    }


    public ReadNoticeDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Session-bound constructor, called by ReadNoticeDaoSession with its own cloned config.
     */
    public ReadNoticeDao(DaoConfig config, ReadNoticeDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS "READ_NOTICE"
        // (...), so calling it when the table already exists does not fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"READ_NOTICE\" (" +
                "\"_id\" INTEGER PRIMARY KEY NOT NULL );"); // 0: id
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"READ_NOTICE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ReadNotice entity) {
        stmt.clearBindings();
        // Parameter index 1 binds the only column. The id is bound as given, so an id of 0 is
        // stored as 0 rather than left for SQLite to assign.
        stmt.bindLong(1, entity.getId());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ReadNotice entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public ReadNotice readEntity(Cursor cursor, int offset) {
        ReadNotice entity = new ReadNotice(
            cursor.getLong(offset + 0) // id
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ReadNotice entity, int offset) {
        entity.setId(cursor.getLong(offset + 0));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(ReadNotice entity, long rowId) {
        // Copies the row id SQLite returned into the entity, so the caller's object matches the
        // stored row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(ReadNotice entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    @Override
    public boolean hasKey(ReadNotice entity) {
        // Any call throws, so code must not use hasKey for this entity; use getKey, which returns
        // the id for any non-null entity.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }
    
}
