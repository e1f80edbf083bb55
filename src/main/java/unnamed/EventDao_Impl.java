/*
 * Runs EventDao's four operations on a RoomDatabase. The constructor prepares two reusable pieces:
 * an insertion adapter that turns an EventPoint into a bound INSERT, and a shared DELETE
 * statement. Writes run inside a transaction that commits only if the statement finishes. The two
 * reads run a pooled query and map cursor rows back to EventPoint objects. Every method releases
 * its cursor or statement in finally, so pooled objects return even on failure.
 */
package unnamed;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.tallarex.szgt.room.eventpoint.EventPoint;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * EventDao over Room, written as Room's compiler writes it: every value goes in as a bound
 * parameter.
 */
public final class EventDao_Impl implements EventDao {
    /**
     * The database that all statements and transactions go through.
     */
    private final RoomDatabase __db;

    /**
     * Built once and reused, so the INSERT is compiled through Room's shared statement handling
     * rather than once per call.
     */
    private final EntityInsertionAdapter<EventPoint> __insertionAdapterOfEventPoint;

    private final SharedSQLiteStatement __preparedStmtOfDeleteAllEventPoint;

    public EventDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfEventPoint = new EntityInsertionAdapter<EventPoint>(__db) {
            @Override
            protected String createQuery() {
                return "INSERT OR ABORT INTO `EventPoint` (`uid`, `appBizCode`, `appName`, `appVersion`, `dev`, `functionBizCode`, `functionName`, `logTime`, `moduleBizCode`, `moduleName`, `operation`, `remark`, `sysVersion`, `userId`, `param1`, `param2`, `param3`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, EventPoint entity) {
                // Indexes 1 to 17 follow the column order of the INSERT text, so moving a column
                // there means moving its bind here. uid is bound as a plain number and is never
                // null.
                statement.bindLong(1, entity.uid);
                // Each string column binds SQL NULL for a null field, because bindString does not
                // accept null.
                if (entity.appBizCode == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.appBizCode);
                }
                if (entity.appName == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.appName);
                }
                if (entity.appVersion == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.appVersion);
                }
                if (entity.dev == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.dev);
                }
                if (entity.functionBizCode == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.functionBizCode);
                }
                if (entity.functionName == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.functionName);
                }
                if (entity.logTime == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.logTime);
                }
                if (entity.moduleBizCode == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, entity.moduleBizCode);
                }
                if (entity.moduleName == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, entity.moduleName);
                }
                if (entity.operation == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, entity.operation);
                }
                if (entity.remark == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, entity.remark);
                }
                if (entity.sysVersion == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, entity.sysVersion);
                }
                if (entity.userId == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, entity.userId);
                }
                if (entity.param1 == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, entity.param1);
                }
                if (entity.param2 == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindString(16, entity.param2);
                }
                if (entity.param3 == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindString(17, entity.param3);
                }
            }
        };
        this.__preparedStmtOfDeleteAllEventPoint = new SharedSQLiteStatement(__db) {
            @Override
            protected String createQuery() {
                // The same text as the @Query on deleteAllEventPoint.
                return "DELETE FROM EventPoint";
            }
        };
    }

    @Override
    public long insertEventPoint(EventPoint eventPoint) {
        // Room's guard against running this blocking call inside a suspending transaction; it
        // throws instead of running.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // With uid 0 this is the key the database assigned.
            long _result = __insertionAdapterOfEventPoint.insertAndReturnId(eventPoint);
            // Only reached if the insert returned, so a thrown error leaves the transaction
            // unmarked and endTransaction rolls it back.
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteAllEventPoint() {
        __db.assertNotSuspendingTransaction();
        // Borrows the shared statement; the outer finally hands it back even if the transaction
        // throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllEventPoint.acquire();
        try {
            __db.beginTransaction();
            try {
                // The count of deleted rows is dropped; callers get void.
                _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        } finally {
            __preparedStmtOfDeleteAllEventPoint.release(_stmt);
        }
    }

    @Override
    public long getEventPointCount() {
        // A pooled query with zero bind arguments; release in finally returns it to the pool.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM EventPoint", 0);
        __db.assertNotSuspendingTransaction();
        // false means the cursor is used as is, not copied; null means no cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final long _result;
            // COUNT(*) yields one row; the 0 branch covers a cursor with none.
            if (_cursor.moveToFirst()) {
                _result = _cursor.getLong(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<EventPoint> getAllEventPoint() {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM EventPoint", 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column positions are looked up once by name and throw if a column is missing, so a
            // schema mismatch fails here rather than reading wrong data.
            final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
            final int _cursorIndexOfAppBizCode = CursorUtil.getColumnIndexOrThrow(_cursor, "appBizCode");
            final int _cursorIndexOfAppName = CursorUtil.getColumnIndexOrThrow(_cursor, "appName");
            final int _cursorIndexOfAppVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "appVersion");
            final int _cursorIndexOfDev = CursorUtil.getColumnIndexOrThrow(_cursor, "dev");
            final int _cursorIndexOfFunctionBizCode = CursorUtil.getColumnIndexOrThrow(_cursor, "functionBizCode");
            final int _cursorIndexOfFunctionName = CursorUtil.getColumnIndexOrThrow(_cursor, "functionName");
            final int _cursorIndexOfLogTime = CursorUtil.getColumnIndexOrThrow(_cursor, "logTime");
            final int _cursorIndexOfModuleBizCode = CursorUtil.getColumnIndexOrThrow(_cursor, "moduleBizCode");
            final int _cursorIndexOfModuleName = CursorUtil.getColumnIndexOrThrow(_cursor, "moduleName");
            final int _cursorIndexOfOperation = CursorUtil.getColumnIndexOrThrow(_cursor, "operation");
            final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
            final int _cursorIndexOfSysVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "sysVersion");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            final int _cursorIndexOfParam1 = CursorUtil.getColumnIndexOrThrow(_cursor, "param1");
            final int _cursorIndexOfParam2 = CursorUtil.getColumnIndexOrThrow(_cursor, "param2");
            final int _cursorIndexOfParam3 = CursorUtil.getColumnIndexOrThrow(_cursor, "param3");
            // Sized to the row count so the list does not have to grow.
            final List<EventPoint> _result = new ArrayList<EventPoint>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final EventPoint _item = new EventPoint();
                // uid is read with getInt, though insert returns the id as a long.
                _item.uid = _cursor.getInt(_cursorIndexOfUid);
                // SQL NULL is kept as null rather than taken from getString.
                _item.appBizCode = _cursor.isNull(_cursorIndexOfAppBizCode) ? null : _cursor.getString(_cursorIndexOfAppBizCode);
                _item.appName = _cursor.isNull(_cursorIndexOfAppName) ? null : _cursor.getString(_cursorIndexOfAppName);
                _item.appVersion = _cursor.isNull(_cursorIndexOfAppVersion) ? null : _cursor.getString(_cursorIndexOfAppVersion);
                _item.dev = _cursor.isNull(_cursorIndexOfDev) ? null : _cursor.getString(_cursorIndexOfDev);
                _item.functionBizCode = _cursor.isNull(_cursorIndexOfFunctionBizCode) ? null : _cursor.getString(_cursorIndexOfFunctionBizCode);
                _item.functionName = _cursor.isNull(_cursorIndexOfFunctionName) ? null : _cursor.getString(_cursorIndexOfFunctionName);
                _item.logTime = _cursor.isNull(_cursorIndexOfLogTime) ? null : _cursor.getString(_cursorIndexOfLogTime);
                _item.moduleBizCode = _cursor.isNull(_cursorIndexOfModuleBizCode) ? null : _cursor.getString(_cursorIndexOfModuleBizCode);
                _item.moduleName = _cursor.isNull(_cursorIndexOfModuleName) ? null : _cursor.getString(_cursorIndexOfModuleName);
                _item.operation = _cursor.isNull(_cursorIndexOfOperation) ? null : _cursor.getString(_cursorIndexOfOperation);
                _item.remark = _cursor.isNull(_cursorIndexOfRemark) ? null : _cursor.getString(_cursorIndexOfRemark);
                _item.sysVersion = _cursor.isNull(_cursorIndexOfSysVersion) ? null : _cursor.getString(_cursorIndexOfSysVersion);
                _item.userId = _cursor.isNull(_cursorIndexOfUserId) ? null : _cursor.getString(_cursorIndexOfUserId);
                _item.param1 = _cursor.isNull(_cursorIndexOfParam1) ? null : _cursor.getString(_cursorIndexOfParam1);
                _item.param2 = _cursor.isNull(_cursorIndexOfParam2) ? null : _cursor.getString(_cursorIndexOfParam2);
                _item.param3 = _cursor.isNull(_cursorIndexOfParam3) ? null : _cursor.getString(_cursorIndexOfParam3);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * No type converters are needed: every column here is a number or a string.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
