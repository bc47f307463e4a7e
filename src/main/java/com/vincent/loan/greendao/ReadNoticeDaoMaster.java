/*
 * Entry point to the READ_NOTICE database at schema version 2. Its open helpers create the table
 * when the database is first created. On an upgrade they drop and recreate the table, which
 * discards every stored row. The master registers ReadNoticeDao's config, and each session it
 * creates builds its DAO from that registered config. newDevSession opens a writable database
 * through the dropping helper and returns a session in one call.
 */
package com.vincent.loan.greendao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 2): knows all DAOs.
*/
public class ReadNoticeDaoMaster extends AbstractDaoMaster {
    /**
     * Passed to the open helper; raising it makes the platform call onUpgrade for existing
     * databases, which here wipes the table.
     */
    public static final int SCHEMA_VERSION = 2;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        ReadNoticeDao.createTable(db, ifNotExists);
    }
    
    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        ReadNoticeDao.dropTable(db, ifExists);
    }
    
    public static ReadNoticeDaoSession newDevSession(Context context, String name) {
        // getWritableDb opens or creates the database file with this name, running onCreate or
        // onUpgrade first when needed.
        Database db = new UpgradeOpenHelper(context, name).getWritableDb();
        ReadNoticeDaoMaster daoMaster = new ReadNoticeDaoMaster(db);
        return daoMaster.newSession();
    }
    
    /**
     * Drops all tables on upgrade.
     */
    public static class UpgradeOpenHelper extends SchemaOpenHelper {
        public UpgradeOpenHelper(Context context, String name) {
            super(context, name);
        }
        public UpgradeOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // IF EXISTS lets the upgrade succeed even when the table is absent; onCreate then
            // builds it afresh with no rows.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

    public static abstract class SchemaOpenHelper extends DatabaseOpenHelper {
        public SchemaOpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }
        public SchemaOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // ifNotExists is false because onCreate runs for a newly created database, or right
            // after dropAllTables in onUpgrade, when the table should not exist.
            createAllTables(db, false);
        }
    }

    public ReadNoticeDaoMaster(SQLiteDatabase db) {
        // Wraps the platform database in greenDAO's Database interface and delegates to the other
        // constructor.
        this(new StandardDatabase(db));
    }

    public ReadNoticeDaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        // Registration puts ReadNoticeDao's config into daoConfigMap, where ReadNoticeDaoSession's
        // constructor looks it up.
        registerDaoClass(ReadNoticeDao.class);
    }
    
    public ReadNoticeDaoSession newSession() {
        // Session scope means entities loaded with the same key through one session come back as
        // the same object until clearCache is called.
        return new ReadNoticeDaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public ReadNoticeDaoSession newSession(IdentityScopeType type) {
        return new ReadNoticeDaoSession(db, type, daoConfigMap);
    }

}
