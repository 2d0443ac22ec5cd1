/*
 * Runs one parameterized Room query for a puzzle id and maps each result row to an IdiomEntity
 * holding an int id and two nullable strings. The SQL text and all three column names come from
 * StringDecoder.decode. The statement, the cursor and the column indexes are set up in that order
 * before any row is read.
 */
package app.dao;

import app.util3.StringDecoder;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ItemDaoImpl implements app.dao.IdiomDao {
  public final RoomDatabase __db;

  public ItemDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public List<IdiomEntity> getIdiomById(final int puzzleId) {
    // the decoded value of this first call is not used
    StringDecoder.decode("", "");
    final String _sql = StringDecoder.decode("", "");
    // The statement comes from Room's pool with one argument slot, and the puzzle id fills it at
    // one-based index 1.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, puzzleId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each column index is resolved by name once, before the loop; a missing column throws
      // instead of yielding -1.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""));
      final int _cursorIndexOfWordOne = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""));
      final int _cursorIndexOfWordTwo = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""));
      final List<IdiomEntity> _result = new ArrayList<IdiomEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final IdiomEntity _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpWordOne;
        // A SQL NULL stays null in the entity instead of being read as a string.
        if (_cursor.isNull(_cursorIndexOfWordOne)) {
          _tmpWordOne = null;
        } else {
          _tmpWordOne = _cursor.getString(_cursorIndexOfWordOne);
        }
        final String _tmpWordTwo;
        if (_cursor.isNull(_cursorIndexOfWordTwo)) {
          _tmpWordTwo = null;
        } else {
          _tmpWordTwo = _cursor.getString(_cursorIndexOfWordTwo);
        }
        _item = new IdiomEntity(_tmpId,_tmpWordOne,_tmpWordTwo);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
