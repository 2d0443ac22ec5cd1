/*
 * Room data-access code that stores and observes NoviceAwardDayTask rows through one RoomDatabase.
 * The constructor builds two reusable statements: an entity adapter that update runs inside a
 * transaction, and a shared two-argument statement that setProgressCompleted runs the same way.
 * Both suspend through CoroutinesRoom.execute with a Continuation. The two observe methods bind
 * dayMode into a pooled query and return a Flow that reruns its Callable whenever the watched
 * table is reported as changed. The statement is released only when that Callable is finalized.
 */
package SyteTec;

import app.util3.StringDecoder;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

public final class RecordDaoImpl implements NoviceAwardDayTaskDao {
    /**
     * Every statement and query in this class runs against this database, and the static
     * getDatabase accessor hands it out unchanged.
     */
    public final RoomDatabase __db;

    /**
     * Built once per instance and reused by every update call, so each call binds fresh values
     * into the same compiled statement.
     */
    public final EntityDeletionOrUpdateAdapter<NoviceAwardDayTask> __deletionAdapterOfNoviceAwardDayTask;

    /**
     * A SharedSQLiteStatement pools one compiled statement, so each caller must pair acquire with
     * release, as setProgressCompleted does in its finally block.
     */
    public final SharedSQLiteStatement __preparedStmtOfSetProgressCompleted;

    public RecordDaoImpl(final RoomDatabase __db) {
        this.__db = __db;
        this.__deletionAdapterOfNoviceAwardDayTask = new EntityDeletionOrUpdateAdapter<NoviceAwardDayTask>(__db) {
            @Override
            public String createQuery() {
                return StringDecoder.decode("",
                        "");
            }

            @Override
            public void bind(final SupportSQLiteStatement statement,
                    final NoviceAwardDayTask entity) {
                // Placeholders 1 to 10 take the entity's fields in declaration order, and
                // placeholder 11 takes id again as the value that picks the row to change.
                statement.bindLong(1, entity.id);
                statement.bindLong(2, entity.day);
                statement.bindLong(3, entity.dayMode);
                // Booleans are stored as integers, so a locked task writes 1 and an unlocked one
                // writes 0.
                final int _tmp = entity.lockStatus ? 1 : 0;
                statement.bindLong(4, _tmp);
                statement.bindLong(5, entity.taskType);
                // A null taskName needs bindNull because bindString does not accept a null value.
                if (entity.taskName == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.taskName);
                }
                statement.bindLong(7, entity.taskProgressTotal);
                statement.bindLong(8, entity.taskProgressCurrent);
                final int _tmp_1 = entity.taskReceive ? 1 : 0;
                statement.bindLong(9, _tmp_1);
                statement.bindLong(10, entity.taskReward);
                statement.bindLong(11, entity.id);
            }
        };
        this.__preparedStmtOfSetProgressCompleted = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = StringDecoder.decode("",
                        "");
                return StringDecoder.decode("",
                        "");
            }
        };
    }

    /**
     * These three static accessors return the instance's fields as they are, so code outside the
     * class can reach the same database and statements.
     */
    public static RoomDatabase getDatabase(RecordDaoImpl dao) {
        return dao.__db;
    }

    public static SharedSQLiteStatement getPreparedStmtOfSetProgressCompleted(RecordDaoImpl dao) {
        return dao.__preparedStmtOfSetProgressCompleted;
    }

    public static EntityDeletionOrUpdateAdapter getDeletionAdapterOfNoviceAwardDayTask(RecordDaoImpl dao) {
        return dao.__deletionAdapterOfNoviceAwardDayTask;
    }

    @Override
    public Object update(final NoviceAwardDayTask task, final Continuation<? super Unit> $completion) {
        // The second argument, true, asks Room to run the Callable in a transaction context, and
        // the Callable still opens its own transaction around the write.
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    // handle binds the task with the adapter's bind method and executes the
                    // statement once.
                    __deletionAdapterOfNoviceAwardDayTask.handle(task);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    // If handle throws, setTransactionSuccessful is skipped, so endTransaction
                    // rolls the write back and the exception reaches the caller.
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Flow<List<NoviceAwardDayTask>> observeTasksByDayMode(final int dayMode) {
        StringDecoder.decode("",
                "");
        final String _sql = StringDecoder.decode("",
                "");
        // The query comes from Room's pool with room for one argument, and dayMode is bound once
        // here, so every rerun of the Flow sees the same filter.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, dayMode);
        // false means each query runs without a transaction, and the array names the table whose
        // changes make the Flow emit a new list.
        return CoroutinesRoom.createFlow(__db, false, new String[] {StringDecoder.decode("","")}, new Callable<List<NoviceAwardDayTask>>() {
            @Override
            public List<NoviceAwardDayTask> call() throws Exception {
                // The query runs again on every emission, reusing the same bound statement.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Column positions are looked up by name on every run, and
                    // getColumnIndexOrThrow throws if the result lacks any of the ten columns.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("",
                            ""));
                    final int _cursorIndexOfDay = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("",
                            ""));
                    final int _cursorIndexOfDayMode = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("",
                            ""));
                    final int _cursorIndexOfLockStatus = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("",
                            ""));
                    final int _cursorIndexOfTaskType = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("",
                            ""));
                    final int _cursorIndexOfTaskName = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("",
                            ""));
                    final int _cursorIndexOfTaskProgressTotal = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("",
                            ""));
                    final int _cursorIndexOfTaskProgressCurrent = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("",
                            ""));
                    final int _cursorIndexOfTaskReceive = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("",
                            ""));
                    final int _cursorIndexOfTaskReward = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("",
                            ""));
                    // The initial capacity is the row count, so an empty result gives an empty
                    // list rather than null.
                    final List<NoviceAwardDayTask> _result = new ArrayList<NoviceAwardDayTask>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final NoviceAwardDayTask _item;
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final int _tmpDay;
                        _tmpDay = _cursor.getInt(_cursorIndexOfDay);
                        final int _tmpDayMode;
                        _tmpDayMode = _cursor.getInt(_cursorIndexOfDayMode);
                        final boolean _tmpLockStatus;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfLockStatus);
                        // Any non-zero stored value counts as true, so 0 reads back as false while
                        // 1 or 2 both read as true.
                        _tmpLockStatus = _tmp != 0;
                        final int _tmpTaskType;
                        _tmpTaskType = _cursor.getInt(_cursorIndexOfTaskType);
                        final String _tmpTaskName;
                        // A NULL column becomes a null taskName, mirroring how bind writes a null
                        // name.
                        if (_cursor.isNull(_cursorIndexOfTaskName)) {
                            _tmpTaskName = null;
                        } else {
                            _tmpTaskName = _cursor.getString(_cursorIndexOfTaskName);
                        }
                        final int _tmpTaskProgressTotal;
                        _tmpTaskProgressTotal = _cursor.getInt(_cursorIndexOfTaskProgressTotal);
                        final int _tmpTaskProgressCurrent;
                        _tmpTaskProgressCurrent = _cursor.getInt(_cursorIndexOfTaskProgressCurrent);
                        final boolean _tmpTaskReceive;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfTaskReceive);
                        _tmpTaskReceive = _tmp_1 != 0;
                        final int _tmpTaskReward;
                        _tmpTaskReward = _cursor.getInt(_cursorIndexOfTaskReward);
                        _item = new NoviceAwardDayTask(_tmpId,_tmpDay,_tmpDayMode,_tmpLockStatus,_tmpTaskType,_tmpTaskName,_tmpTaskProgressTotal,_tmpTaskProgressCurrent,_tmpTaskReceive,_tmpTaskReward);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // The cursor is closed even when a column lookup or a read throws.
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                // The pooled query goes back to Room only when this Callable is finalized, not
                // when a collector stops collecting.
                _statement.release();
            }
        });
    }

    @Override
    public Flow<Integer> observeCompletedReward(final int dayMode) {
        StringDecoder.decode("",
                "");
        final String _sql = StringDecoder.decode("",
                "");
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, dayMode);
        return CoroutinesRoom.createFlow(__db, false, new String[] {StringDecoder.decode("","")}, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final Integer _result;
                    // Only the first column of the first row is read. An empty result or a NULL
                    // value emits null rather than 0, so collectors must handle null.
                    if (_cursor.moveToFirst()) {
                        if (_cursor.isNull(0)) {
                            _result = null;
                        } else {
                            _result = _cursor.getInt(0);
                        }
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public Object setProgressCompleted(final int id, final int lockStatus,
                                       final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // The shared statement is acquired and bound before the transaction starts, with
                // id at placeholder 1 and lockStatus at placeholder 2.
                final SupportSQLiteStatement _stmt = __preparedStmtOfSetProgressCompleted.acquire();
                int _argIndex = 1;
                _stmt.bindLong(_argIndex, id);
                _argIndex = 2;
                _stmt.bindLong(_argIndex, lockStatus);
                __db.beginTransaction();
                try {
                    // executeUpdateDelete returns the number of rows it changed, and that count is
                    // dropped here.
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                    // Release runs after endTransaction, even on failure, so the pooled statement
                    // can be acquired again by the next call.
                    __preparedStmtOfSetProgressCompleted.release(_stmt);
                }
            }
        }, $completion);
    }

    /**
     * The list is empty because every mapped column is an int, a boolean stored as an int, or a
     * String, so no type converters are required.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
