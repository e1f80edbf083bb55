/*
 * Concrete Room database for the single EventPoint table. It provides the open helper that
 * creates, validates and migrates the schema, an invalidation tracker, a routine that empties the
 * table, and a lazily created EventDao. Room passes its configuration to createOpenHelper. The
 * delegate there creates the tables on first open, drops them on destructive migration, and on
 * open stores the database and starts invalidation tracking. It also checks the table on disk
 * against the expected columns. Callbacks in mCallbacks are forwarded on create, open and
 * destructive migration.
 */
package com.tallarex.szgt.room.eventpoint;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.EventDao;
import unnamed.EventDao_Impl;

public final class EventPointDb_Impl extends EventPointDb {
    /**
     * Null until eventDao is first called; volatile for the double-checked creation there.
     */
    private volatile EventDao eventDaoImpl;

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // There are no shadow tables or views, so both maps are empty and only EventPoint is
        // tracked.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "EventPoint");
    }

    @Override
    public void clearAllTables() {
        // Rejects calls from the main thread, because the delete, checkpoint and VACUUM below
        // block on disk.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `EventPoint`");
            super.setTransactionSuccessful();
        } finally {
            // The checkpoint and VACUUM sit in finally, after the transaction ends, so they run
            // even if the delete throws. VACUUM is skipped while an outer transaction is still
            // open, because SQLite cannot vacuum inside one.
            super.endTransaction();
            // A FULL WAL checkpoint moves pending log pages into the main file before VACUUM
            // rebuilds it to reclaim the freed space.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The delegate's 1 is the schema version. The first hash string is the identity hash that
        // createAllTables stores and later opens compare against. The second is the other hash the
        // helper will accept.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // uid is the autoincrement not-null key and every other column is nullable TEXT;
                // onValidateSchema must describe exactly this layout.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `EventPoint` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `appBizCode` TEXT, `appName` TEXT, `appVersion` TEXT, `dev` TEXT, `functionBizCode` TEXT, `functionName` TEXT, `logTime` TEXT, `moduleBizCode` TEXT, `moduleName` TEXT, `operation` TEXT, `remark` TEXT, `sysVersion` TEXT, `userId` TEXT, `param1` TEXT, `param2` TEXT, `param3` TEXT)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Stores the identity hash in a single row; it must match the first hash passed to
                // RoomOpenHelper or opening reports a schema change.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ce777890a287fc42f047c2aa82727aaa')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("DROP TABLE IF EXISTS `EventPoint`");
                // mCallbacks may be null when no callbacks were registered, hence the guard before
                // each forwarding loop.
                if (EventPointDb_Impl.this.mCallbacks != null) {
                    int _size = EventPointDb_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        EventPointDb_Impl.this.mCallbacks.get(_i).onDestructiveMigration(_db);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
                if (EventPointDb_Impl.this.mCallbacks != null) {
                    int _size = EventPointDb_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        EventPointDb_Impl.this.mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // Stores the handle and starts invalidation tracking before user callbacks run, so
                // those callbacks see a fully wired database.
                EventPointDb_Impl.this.mDatabase = _db;
                EventPointDb_Impl.this.internalInitInvalidationTracker(_db);
                if (EventPointDb_Impl.this.mCallbacks != null) {
                    int _size = EventPointDb_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        EventPointDb_Impl.this.mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                // Drops any FTS sync triggers before migration steps run.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // Expected layout with 17 entries. uid is not-null with primary-key position 1,
                // and the other columns are nullable with position 0. The last argument marks each
                // column as coming from the entity definition.
                final HashMap<String, TableInfo.Column> _columnsEventPoint = new HashMap<String, TableInfo.Column>(17);
                _columnsEventPoint.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, 1));
                _columnsEventPoint.put("appBizCode", new TableInfo.Column("appBizCode", "TEXT", false, 0, null, 1));
                _columnsEventPoint.put("appName", new TableInfo.Column("appName", "TEXT", false, 0, null, 1));
                _columnsEventPoint.put("appVersion", new TableInfo.Column("appVersion", "TEXT", false, 0, null, 1));
                _columnsEventPoint.put("dev", new TableInfo.Column("dev", "TEXT", false, 0, null, 1));
                _columnsEventPoint.put("functionBizCode", new TableInfo.Column("functionBizCode", "TEXT", false, 0, null, 1));
                _columnsEventPoint.put("functionName", new TableInfo.Column("functionName", "TEXT", false, 0, null, 1));
                _columnsEventPoint.put("logTime", new TableInfo.Column("logTime", "TEXT", false, 0, null, 1));
                _columnsEventPoint.put("moduleBizCode", new TableInfo.Column("moduleBizCode", "TEXT", false, 0, null, 1));
                _columnsEventPoint.put("moduleName", new TableInfo.Column("moduleName", "TEXT", false, 0, null, 1));
                _columnsEventPoint.put("operation", new TableInfo.Column("operation", "TEXT", false, 0, null, 1));
                _columnsEventPoint.put("remark", new TableInfo.Column("remark", "TEXT", false, 0, null, 1));
                _columnsEventPoint.put("sysVersion", new TableInfo.Column("sysVersion", "TEXT", false, 0, null, 1));
                _columnsEventPoint.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, 1));
                _columnsEventPoint.put("param1", new TableInfo.Column("param1", "TEXT", false, 0, null, 1));
                _columnsEventPoint.put("param2", new TableInfo.Column("param2", "TEXT", false, 0, null, 1));
                _columnsEventPoint.put("param3", new TableInfo.Column("param3", "TEXT", false, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysEventPoint = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesEventPoint = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoEventPoint = new TableInfo("EventPoint", _columnsEventPoint, _foreignKeysEventPoint, _indicesEventPoint);
                // Reads the live table's layout from SQLite. A difference in any column, foreign
                // key or index fails validation, and the message shows both layouts.
                final TableInfo _existingEventPoint = TableInfo.read(_db, "EventPoint");
                if (!_infoEventPoint.equals(_existingEventPoint)) {
                    return new RoomOpenHelper.ValidationResult(false, "EventPoint(com.tallarex.szgt.room.eventpoint.EventPoint).\n"
                            + " Expected:\n" + _infoEventPoint + "\n"
                            + " Found:\n" + _existingEventPoint);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "ce777890a287fc42f047c2aa82727aaa", "3fb0bb4bf67f33ac83db4115bd28617d");
        // Uses the configured name and helper factory, so the file name chosen in getInstance,
        // "EventPoint.db", reaches SQLite here.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openCallback)
                .build();
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        // Declares the type converters EventDao_Impl needs, so Room can check that they were
        // supplied.
        _typeConvertersMap.put(EventDao.class, EventDao_Impl.getRequiredConverters());
        return _typeConvertersMap;
    }

    @Override
    public EventDao eventDao() {
        // The fast path skips locking once the DAO exists. The second null check inside the lock
        // stops two concurrent callers from each building one.
        if (eventDaoImpl != null) {
            return eventDaoImpl;
        } else {
            synchronized(this) {
                if(eventDaoImpl == null) {
                    eventDaoImpl = new EventDao_Impl(this);
                }
                return eventDaoImpl;
            }
        }
    }
}
