/*
 * Inserts, updates, deletes and reads item rows in a Room database, mapping each ItemEntity to ten
 * SQL columns and back. The constructor builds three statement adapters that bind an entity's
 * fields to numbered parameters. The suspending insert, update and delete methods each run one
 * adapter inside a write transaction on the shared database. loadAllItems returns a Flow that
 * reruns its query when the watched tables change, while findByFlag runs a single blocking query.
 * Both read paths look up columns by name and rebuild one ItemEntity per cursor row, turning
 * stored 1/0 values back into booleans.
 */
package app.reward;

import app.util3.StringDecoder;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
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

@SuppressWarnings({"unchecked", "deprecation"})
public final class ItemDaoImpl implements WithdrawItemDao {
  // Shared by every adapter and method here; all statements, transactions and queries go through
  // this one database.
  public final RoomDatabase __db;

  // Binds all ten fields by position, so the parameter order in its query text must stay id,
  // amount, reward, flag, progress, target, unlocked, completed, claimed, visible.
  public final EntityInsertionAdapter<ItemEntity> __insertionAdapterOfWithdrawItem;

  // Binds only the id, so a row is matched for deletion by its key alone and the entity's other
  // fields play no part.
  public final EntityDeletionOrUpdateAdapter<ItemEntity> __deletionAdapterOfWithdrawItem;

  // Binds the ten fields as new values and then the id once more as the row key, eleven parameters
  // in all.
  public final EntityDeletionOrUpdateAdapter<ItemEntity> __updateAdapterOfWithdrawItem;

  public ItemDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfWithdrawItem = new EntityInsertionAdapter<ItemEntity>(__db) {
      @Override
      public String createQuery() {
        // The SQL text is supplied by StringDecoder rather than written inline; its placeholders
        // must line up with the indices bound below.
        return StringDecoder.decode("", "");
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ItemEntity value) {
        // SQLite parameter indices start at 1, not 0.
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.amount);
        stmt.bindLong(3, value.reward);
        // A null flag is bound as SQL NULL, because binding a Java null as a string is not
        // allowed.
        if (value.flag == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.flag);
        }
        stmt.bindLong(5, value.progress);
        stmt.bindLong(6, value.target);
        final int _tmp;
        // Booleans are stored as integers: for example, unlocked true and completed false bind 1
        // at index 7 and 0 at index 8.
        _tmp = value.unlocked ? 1 : 0;
        stmt.bindLong(7, _tmp);
        final int _tmp_1;
        _tmp_1 = value.completed ? 1 : 0;
        stmt.bindLong(8, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.claimed ? 1 : 0;
        stmt.bindLong(9, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.visible ? 1 : 0;
        stmt.bindLong(10, _tmp_3);
      }
    };
    this.__deletionAdapterOfWithdrawItem = new EntityDeletionOrUpdateAdapter<ItemEntity>(__db) {
      @Override
      public String createQuery() {
        return StringDecoder.decode("", "");
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ItemEntity value) {
        // Index 1 is the only placeholder in the delete statement, the row's id.
        stmt.bindLong(1, value.id);
      }
    };
    this.__updateAdapterOfWithdrawItem = new EntityDeletionOrUpdateAdapter<ItemEntity>(__db) {
      @Override
      public String createQuery() {
        return StringDecoder.decode("", "");
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ItemEntity value) {
        // The same layout as the insert binding, so a change to the column order must be made in
        // both adapters.
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.amount);
        stmt.bindLong(3, value.reward);
        if (value.flag == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.flag);
        }
        stmt.bindLong(5, value.progress);
        stmt.bindLong(6, value.target);
        final int _tmp;
        _tmp = value.unlocked ? 1 : 0;
        stmt.bindLong(7, _tmp);
        final int _tmp_1;
        _tmp_1 = value.completed ? 1 : 0;
        stmt.bindLong(8, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.claimed ? 1 : 0;
        stmt.bindLong(9, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.visible ? 1 : 0;
        stmt.bindLong(10, _tmp_3);
        // key for the WHERE clause
        stmt.bindLong(11, value.id);
      }
    };
  }

  // The Continuation parameter and Object return are how a Kotlin suspend function appears from
  // Java: the call returns Unit when finished or a suspension marker while it waits.
  @Override
  public Object delete(final ItemEntity item, final Continuation<? super Unit> continuation) {
    // The true argument asks Room to run the callable on its transaction executor, off the
    // caller's thread.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The explicit transaction makes the write all-or-nothing; if handle throws,
        // setTransactionSuccessful is skipped and endTransaction rolls back.
        __db.beginTransaction();
        try {
          // handle returns the number of rows affected, which is dropped here, so deleting a
          // missing id completes without error.
          __deletionAdapterOfWithdrawItem.handle(item);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // Runs on both success and failure so the transaction is never left open.
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insert(final ItemEntity item, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // What happens on a duplicate id depends on the conflict clause in the insert SQL text.
          __insertionAdapterOfWithdrawItem.insert(item);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object update(final ItemEntity item, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // An item whose id matches no row updates nothing and raises no error, since the
          // affected count is ignored.
          __updateAdapterOfWithdrawItem.handle(item);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // The query is prepared once and reused each time the Flow re-emits, so it is released only when
  // the callable is finalized.
  @Override
  public Flow<List<ItemEntity>> loadAllItems() {
    StringDecoder.decode("", "");
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(StringDecoder.decode("", ""), 0);
    // The false argument marks this as a read, not a transaction; the string array names the
    // tables whose changes make the Flow rerun the query and emit a fresh list.
    return CoroutinesRoom.createFlow(__db, false, new String[]{StringDecoder.decode("", "")}, new Callable<List<ItemEntity>>() {
      @Override
      public List<ItemEntity> call() throws Exception {
        // Passing false skips copying the cursor into memory, and null means no cancellation
        // signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Looking up columns by name keeps the mapping right whatever column order the query
          // returns, and throws if a column is absent.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""));
          final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""));
          final int _cursorIndexOfReward = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""));
          final int _cursorIndexOfFlag = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""));
          final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""));
          final int _cursorIndexOfTarget = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""));
          final int _cursorIndexOfUnlocked = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""));
          final int _cursorIndexOfCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""));
          final int _cursorIndexOfClaimed = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""));
          final int _cursorIndexOfVisible = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""));
          // Sized from the row count up front; an empty result gives an empty list, not null.
          final List<ItemEntity> _result = new ArrayList<ItemEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ItemEntity _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final int _tmpAmount;
            _tmpAmount = _cursor.getInt(_cursorIndexOfAmount);
            final int _tmpReward;
            _tmpReward = _cursor.getInt(_cursorIndexOfReward);
            final String _tmpFlag;
            // Checked first because getString would return null anyway, but this keeps a NULL
            // column explicitly null.
            if (_cursor.isNull(_cursorIndexOfFlag)) {
              _tmpFlag = null;
            } else {
              _tmpFlag = _cursor.getString(_cursorIndexOfFlag);
            }
            final int _tmpProgress;
            _tmpProgress = _cursor.getInt(_cursorIndexOfProgress);
            final int _tmpTarget;
            _tmpTarget = _cursor.getInt(_cursorIndexOfTarget);
            final boolean _tmpUnlocked;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfUnlocked);
            // Any nonzero stored value reads back as true, so 2 gives true and only 0 gives false.
            _tmpUnlocked = _tmp != 0;
            final boolean _tmpCompleted;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfCompleted);
            _tmpCompleted = _tmp_1 != 0;
            final boolean _tmpClaimed;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfClaimed);
            _tmpClaimed = _tmp_2 != 0;
            final boolean _tmpVisible;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfVisible);
            _tmpVisible = _tmp_3 != 0;
            // The constructor arguments follow the same field order the adapters bind.
            _item = new ItemEntity(_tmpId,_tmpAmount,_tmpReward,_tmpFlag,_tmpProgress,_tmpTarget,_tmpUnlocked,_tmpCompleted,_tmpClaimed,_tmpVisible);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closes the cursor even if mapping throws, while the statement stays alive for the
          // Flow's next run.
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // Returns the query object to Room's shared pool once the Flow's callable is
        // garbage-collected.
        _statement.release();
      }
    });
  }

  // Blocking call that returns every row matched by the flag query, mapped the same way as
  // loadAllItems.
  @Override
  public List<ItemEntity> findByFlag(final String flag) {
    StringDecoder.decode("", "");
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(StringDecoder.decode("", ""), 1);
    int _argIndex = 1;
    // A null flag is bound as SQL NULL rather than a string; which rows that matches depends on
    // the query text.
    if (flag == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, flag);
    }
    // Throws when called inside a transaction opened by a suspending call, where this blocking
    // query could deadlock on the transaction thread.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""));
      final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""));
      final int _cursorIndexOfReward = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""));
      final int _cursorIndexOfFlag = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""));
      final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""));
      final int _cursorIndexOfTarget = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""));
      final int _cursorIndexOfUnlocked = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""));
      final int _cursorIndexOfCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""));
      final int _cursorIndexOfClaimed = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""));
      final int _cursorIndexOfVisible = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""));
      // Returns an empty list when nothing matches.
      final List<ItemEntity> _result = new ArrayList<ItemEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ItemEntity _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpAmount;
        _tmpAmount = _cursor.getInt(_cursorIndexOfAmount);
        final int _tmpReward;
        _tmpReward = _cursor.getInt(_cursorIndexOfReward);
        final String _tmpFlag;
        if (_cursor.isNull(_cursorIndexOfFlag)) {
          _tmpFlag = null;
        } else {
          _tmpFlag = _cursor.getString(_cursorIndexOfFlag);
        }
        final int _tmpProgress;
        _tmpProgress = _cursor.getInt(_cursorIndexOfProgress);
        final int _tmpTarget;
        _tmpTarget = _cursor.getInt(_cursorIndexOfTarget);
        final boolean _tmpUnlocked;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfUnlocked);
        _tmpUnlocked = _tmp != 0;
        final boolean _tmpCompleted;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfCompleted);
        _tmpCompleted = _tmp_1 != 0;
        final boolean _tmpClaimed;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfClaimed);
        _tmpClaimed = _tmp_2 != 0;
        final boolean _tmpVisible;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfVisible);
        _tmpVisible = _tmp_3 != 0;
        _item = new ItemEntity(_tmpId,_tmpAmount,_tmpReward,_tmpFlag,_tmpProgress,_tmpTarget,_tmpUnlocked,_tmpCompleted,_tmpClaimed,_tmpVisible);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Released right after the single run, unlike loadAllItems, since this statement is never
      // reused.
      _statement.release();
    }
  }

  // Empty because every column maps to an int, a String or a boolean stored as an int, so no type
  // converters are needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
