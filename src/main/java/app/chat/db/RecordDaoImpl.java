/*
 * Implements GroupMessageDao in the Room style, turning DAO calls into SQLite work on one
 * RoomDatabase. markRpType runs a single cached update statement inside a transaction, while
 * findById and findUpToId each run a pooled one-parameter query and map every cursor row into a
 * GroupMessage. The SQL text and column names come from StringDecoder.decode calls rather than
 * literals, so the statements themselves cannot be read here. Every database object acquired is
 * released in a finally block, so statements and cursors are returned or closed even when a call
 * throws.
 */
package app.chat.db;

import app.chat.GroupMessage;

import app.util3.StringDecoder;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Both fields are set once in the constructor and never reassigned, so one instance serves all
 * calls against the same database.
 */
public final class RecordDaoImpl implements GroupMessageDao {
    /**
     * Database that every statement, query and transaction in this class runs against.
     */
    public final RoomDatabase __db;

    /**
     * One compiled update statement, reused across markRpType calls; each use must be bracketed by
     * acquire and release.
     */
    public final SharedSQLiteStatement __preparedStmtOfMarkRpType;

    /**
     * Nothing is compiled here. SharedSQLiteStatement calls createQuery later, when it needs to
     * build the statement.
     */
    public RecordDaoImpl(final RoomDatabase __db) {
        this.__db = __db;
        this.__preparedStmtOfMarkRpType = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                StringDecoder.decode("", "");
                return StringDecoder.decode("", "");
            }
        };
    }

    @Override
    public void markRpType(final int rpType) {
        // Room guard that throws if this blocking call is made inside a suspending (coroutine)
        // transaction, before any statement is taken.
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfMarkRpType.acquire();
        // SQLite bind indexes start at 1. This statement has exactly one parameter.
        int _argIndex = 1;
        // The int is widened to a long for binding; for example, 3 binds as 3L.
        _stmt.bindLong(_argIndex, rpType);
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            // Only reached if the update did not throw. If it is skipped, endTransaction rolls the
            // transaction back.
            __db.setTransactionSuccessful();
        } finally {
            // The transaction is ended before the statement is released, so the shared statement
            // goes back for reuse only after the write is committed or rolled back.
            __db.endTransaction();
            __preparedStmtOfMarkRpType.release(_stmt);
        }
    }

    @Override
    public List<GroupMessage> findById(final int id) {
        StringDecoder.decode("", "");
        final String _sql = StringDecoder.decode("", "");
        // Takes a pooled query object sized for one bind argument. It is handed back with release
        // in the finally block.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        __db.assertNotSuspendingTransaction();
        // false asks DBUtil not to copy the cursor into memory first, and null means the query
        // cannot be cancelled.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column positions are resolved once, before the loop. getColumnIndexOrThrow throws if
            // a name is absent from the result, so a schema mismatch fails before any row is read.
            final int _cursorIndexOfChatgroup = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""));
            final int _cursorIndexOfChatgroup2 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""));
            final int _cursorIndexOfChatuser = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""));
            final int _cursorIndexOfChatuser2 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""));
            final int _cursorIndexOfChattime = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""));
            final int _cursorIndexOfMsg = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""));
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""));
            // Capacity comes from the row count; with zero rows the loop never runs and an empty
            // list is returned.
            final List<GroupMessage> _result = new ArrayList<GroupMessage>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                // Each column is tested with isNull before it is read, so a SQL NULL reaches
                // GroupMessage as null instead of being read as a number or string.
                final Integer _tmpAccount;
                if (_cursor.isNull(_cursorIndexOfChatgroup)) {
                    _tmpAccount = null;
                } else {
                    _tmpAccount = _cursor.getInt(_cursorIndexOfChatgroup);
                }
                final Integer _tmpCharge;
                if (_cursor.isNull(_cursorIndexOfChatgroup2)) {
                    _tmpCharge = null;
                } else {
                    _tmpCharge = _cursor.getInt(_cursorIndexOfChatgroup2);
                }
                final Integer _tmpRptype;
                if (_cursor.isNull(_cursorIndexOfChatuser)) {
                    _tmpRptype = null;
                } else {
                    _tmpRptype = _cursor.getInt(_cursorIndexOfChatuser);
                }
                final String _tmpPlatform;
                if (_cursor.isNull(_cursorIndexOfChatuser2)) {
                    _tmpPlatform = null;
                } else {
                    _tmpPlatform = _cursor.getString(_cursorIndexOfChatuser2);
                }
                final String _tmpCreatedAt;
                if (_cursor.isNull(_cursorIndexOfChattime)) {
                    _tmpCreatedAt = null;
                } else {
                    _tmpCreatedAt = _cursor.getString(_cursorIndexOfChattime);
                }
                final String _tmpAmount;
                if (_cursor.isNull(_cursorIndexOfMsg)) {
                    _tmpAmount = null;
                } else {
                    _tmpAmount = _cursor.getString(_cursorIndexOfMsg);
                }
                final String _tmpCurrency;
                if (_cursor.isNull(_cursorIndexOfType)) {
                    _tmpCurrency = null;
                } else {
                    _tmpCurrency = _cursor.getString(_cursorIndexOfType);
                }
                // Arguments are passed positionally, three Integers then four Strings, so their
                // order must match the GroupMessage constructor.
                _result.add(new GroupMessage(_tmpAccount,_tmpCharge,_tmpRptype,_tmpPlatform,_tmpCreatedAt,_tmpAmount,_tmpCurrency));
            }
            return _result;
        } finally {
            // The cursor is closed and the query returned to its pool on every path, including
            // when a column lookup throws.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<GroupMessage> findUpToId(final int id) {
        StringDecoder.decode("", "");
        final String _sql = StringDecoder.decode("", "");
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfChatgroup = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""));
            final int _cursorIndexOfChatgroup2 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""));
            final int _cursorIndexOfChatuser = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""));
            final int _cursorIndexOfChatuser2 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""));
            final int _cursorIndexOfChattime = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""));
            final int _cursorIndexOfMsg = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""));
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""));
            final List<GroupMessage> _result = new ArrayList<GroupMessage>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Integer _tmpAccount;
                if (_cursor.isNull(_cursorIndexOfChatgroup)) {
                    _tmpAccount = null;
                } else {
                    _tmpAccount = _cursor.getInt(_cursorIndexOfChatgroup);
                }
                final Integer _tmpCharge;
                if (_cursor.isNull(_cursorIndexOfChatgroup2)) {
                    _tmpCharge = null;
                } else {
                    _tmpCharge = _cursor.getInt(_cursorIndexOfChatgroup2);
                }
                final Integer _tmpRptype;
                if (_cursor.isNull(_cursorIndexOfChatuser)) {
                    _tmpRptype = null;
                } else {
                    _tmpRptype = _cursor.getInt(_cursorIndexOfChatuser);
                }
                final String _tmpPlatform;
                if (_cursor.isNull(_cursorIndexOfChatuser2)) {
                    _tmpPlatform = null;
                } else {
                    _tmpPlatform = _cursor.getString(_cursorIndexOfChatuser2);
                }
                final String _tmpCreatedAt;
                if (_cursor.isNull(_cursorIndexOfChattime)) {
                    _tmpCreatedAt = null;
                } else {
                    _tmpCreatedAt = _cursor.getString(_cursorIndexOfChattime);
                }
                final String _tmpAmount;
                if (_cursor.isNull(_cursorIndexOfMsg)) {
                    _tmpAmount = null;
                } else {
                    _tmpAmount = _cursor.getString(_cursorIndexOfMsg);
                }
                final String _tmpCurrency;
                if (_cursor.isNull(_cursorIndexOfType)) {
                    _tmpCurrency = null;
                } else {
                    _tmpCurrency = _cursor.getString(_cursorIndexOfType);
                }
                _result.add(new GroupMessage(_tmpAccount,_tmpCharge,_tmpRptype,_tmpPlatform,_tmpCreatedAt,_tmpAmount,_tmpCurrency));
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns an empty list because every mapped field is read directly as an Integer or a String,
     * so no Room type converters are needed.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
