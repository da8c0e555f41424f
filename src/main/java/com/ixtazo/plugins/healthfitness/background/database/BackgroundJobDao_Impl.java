/*
 * Stores and loads BackgroundJob records in the SQLite table backgroundJob_2 through Room, mapping
 * each of the eleven columns to and from the entity's getters and setters. The constructor builds
 * three statement adapters (insert, delete by id, update by id) on one shared RoomDatabase, and
 * each write method runs a single adapter call inside its own transaction. The read methods bind
 * an optional string argument, run a query and copy cursor rows into new BackgroundJob objects
 * field by field, then close the cursor and release the statement in a finally block. Column order
 * in each SQL string and the bind indexes must stay in step, or values land in the wrong columns.
 */
package com.ixtazo.plugins.healthfitness.background.database;

import android.database.Cursor;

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

@SuppressWarnings("unchecked")
public final class BackgroundJobDao_Impl implements BackgroundJobDao {
  /**
   * Database shared by all three adapters and every query; the write methods also use it to begin,
   * mark and end their transactions.
   */
  private final RoomDatabase __db;

  /**
   * Inserts with INSERT OR ABORT, so a constraint conflict fails the statement with an exception
   * instead of replacing the existing row.
   */
  private final EntityInsertionAdapter<BackgroundJob> __insertionAdapterOfBackgroundJob;

  /**
   * Deletes by matching only the id column; every other field of the passed object is ignored.
   */
  private final EntityDeletionOrUpdateAdapter<BackgroundJob> __deletionAdapterOfBackgroundJob;

  /**
   * Overwrites all eleven columns of the row whose id matches the object's id.
   */
  private final EntityDeletionOrUpdateAdapter<BackgroundJob> __updateAdapterOfBackgroundJob;

  public BackgroundJobDao_Impl(RoomDatabase db) {
    this.__db = db;
    this.__insertionAdapterOfBackgroundJob = new EntityInsertionAdapter<BackgroundJob>(db) {
      @Override
      public String createQuery() {
        // Eleven placeholders in this exact column order; bind() below fills positions 1 to 11 in
        // the same order.
        return "INSERT OR ABORT INTO `backgroundJob_2` (`id`,`variable`,`comparison`,`value`,`time_unit`,`time_unit_grouping`,`notification_id`,`notification_frequency`,`notification_frequency_grouping`,`next_notification_timestamp`,`isActive`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BackgroundJob value) {
        // Reference-typed fields are checked for null and bound as SQL NULL, because bindString
        // and bindLong cannot take a null value.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getVariable() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getVariable());
        }
        if (value.getComparison() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getComparison());
        }
        // Value is bound without a null check, so the column is always written. A float such as
        // 0.1f widens to about 0.10000000149 as a double, and getFloat on the read side narrows it
        // back to 0.1f.
        stmt.bindDouble(4, value.getValue());
        if (value.getTimeUnit() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTimeUnit());
        }
        if (value.getTimeUnitGrouping() == null) {
          stmt.bindNull(6);
        } else {
          // Nullable Integer grouping is stored as a SQLite integer; null stays NULL rather than
          // becoming 0.
          stmt.bindLong(6, value.getTimeUnitGrouping());
        }
        if (value.getNotificationId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getNotificationId());
        }
        if (value.getNotificationFrequency() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getNotificationFrequency());
        }
        // Columns 9 and 10 are bound from values with no null check, so these columns are always
        // written as integers.
        stmt.bindLong(9, value.getNotificationFrequencyGrouping());
        stmt.bindLong(10, value.getNextNotificationTimestamp());
        // SQLite has no boolean type, so the flag is stored as 1 or 0; the readers treat any
        // nonzero value as true.
        final int _tmp = value.isActive() ? 1 : 0;
        stmt.bindLong(11, _tmp);
      }
    };
    this.__deletionAdapterOfBackgroundJob = new EntityDeletionOrUpdateAdapter<BackgroundJob>(db) {
      @Override
      public String createQuery() {
        // One placeholder, filled with the object's id by bind() below.
        return "DELETE FROM `backgroundJob_2` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BackgroundJob value) {
        // A null id binds NULL, and `id = NULL` is never true in SQL, so deleting an object
        // without an id removes nothing.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfBackgroundJob = new EntityDeletionOrUpdateAdapter<BackgroundJob>(db) {
      @Override
      public String createQuery() {
        // Twelve placeholders: 1 to 11 carry the new column values and 12 is the id in the WHERE
        // clause. Both come from the same getId(), so this update never changes a row's id, and an
        // object whose id matches no row updates nothing.
        return "UPDATE OR ABORT `backgroundJob_2` SET `id` = ?,`variable` = ?,`comparison` = ?,`value` = ?,`time_unit` = ?,`time_unit_grouping` = ?,`notification_id` = ?,`notification_frequency` = ?,`notification_frequency_grouping` = ?,`next_notification_timestamp` = ?,`isActive` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BackgroundJob value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getVariable() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getVariable());
        }
        if (value.getComparison() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getComparison());
        }
        stmt.bindDouble(4, value.getValue());
        if (value.getTimeUnit() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTimeUnit());
        }
        if (value.getTimeUnitGrouping() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getTimeUnitGrouping());
        }
        if (value.getNotificationId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getNotificationId());
        }
        if (value.getNotificationFrequency() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getNotificationFrequency());
        }
        stmt.bindLong(9, value.getNotificationFrequencyGrouping());
        stmt.bindLong(10, value.getNextNotificationTimestamp());
        final int _tmp = value.isActive() ? 1 : 0;
        stmt.bindLong(11, _tmp);
        // Position 12 binds the id again for the WHERE clause; a null id matches no row, as in
        // delete.
        if (value.getId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getId());
        }
      }
    };
  }

  /**
   * Returns the SQLite rowid of the new row from insertAndReturnId, which is the table's internal
   * integer row number, not the string id. A failed insert throws and nothing is committed.
   */
  @Override
  public long insert(final BackgroundJob backgroundJob) {
    // Room check that throws if a suspending (coroutine) transaction is active here, because this
    // blocking call cannot join it.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfBackgroundJob.insertAndReturnId(backgroundJob);
      // Reached only when the insert did not throw; endTransaction in the finally block commits
      // when the transaction is marked successful and rolls back otherwise.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final BackgroundJob backgroundJob) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The number of affected rows returned by handle() is discarded, so deleting a job that is
      // not stored completes silently.
      __deletionAdapterOfBackgroundJob.handle(backgroundJob);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final BackgroundJob backgroundJob) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // As with delete, the affected-row count is dropped, so updating a job whose id is not
      // stored does nothing and reports nothing.
      __updateAdapterOfBackgroundJob.handle(backgroundJob);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<BackgroundJob> getAll() {
    // Unfiltered and unordered, so the list order follows whatever order SQLite returns the rows
    // in.
    final String _sql = "SELECT * FROM backgroundJob_2";
    // Takes a pooled statement with zero arguments; it must be released in the finally block so
    // the pool can reuse it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs the query without copying the cursor and without a cancellation signal; the cursor
    // stays open until the finally block.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once per query, so the SELECT * column order does
      // not matter, and a missing column throws before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfVariable = CursorUtil.getColumnIndexOrThrow(_cursor, "variable");
      final int _cursorIndexOfComparison = CursorUtil.getColumnIndexOrThrow(_cursor, "comparison");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final int _cursorIndexOfTimeUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "time_unit");
      final int _cursorIndexOfTimeUnitGrouping = CursorUtil.getColumnIndexOrThrow(_cursor, "time_unit_grouping");
      final int _cursorIndexOfNotificationId = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_id");
      final int _cursorIndexOfNotificationFrequency = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_frequency");
      final int _cursorIndexOfNotificationFrequencyGrouping = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_frequency_grouping");
      final int _cursorIndexOfNextNotificationTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "next_notification_timestamp");
      final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
      // Pre-sizes the list from the row count; an empty table yields an empty list, never null.
      final List<BackgroundJob> _result = new ArrayList<BackgroundJob>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BackgroundJob _item;
        // Each row becomes a new BackgroundJob filled only through its setters.
        _item = new BackgroundJob();
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpVariable;
        if (_cursor.isNull(_cursorIndexOfVariable)) {
          _tmpVariable = null;
        } else {
          _tmpVariable = _cursor.getString(_cursorIndexOfVariable);
        }
        _item.setVariable(_tmpVariable);
        final String _tmpComparison;
        if (_cursor.isNull(_cursorIndexOfComparison)) {
          _tmpComparison = null;
        } else {
          _tmpComparison = _cursor.getString(_cursorIndexOfComparison);
        }
        _item.setComparison(_tmpComparison);
        final float _tmpValue;
        // Read as float with no null check, matching the insert side, which always writes this
        // column.
        _tmpValue = _cursor.getFloat(_cursorIndexOfValue);
        _item.setValue(_tmpValue);
        final String _tmpTimeUnit;
        if (_cursor.isNull(_cursorIndexOfTimeUnit)) {
          _tmpTimeUnit = null;
        } else {
          _tmpTimeUnit = _cursor.getString(_cursorIndexOfTimeUnit);
        }
        _item.setTimeUnit(_tmpTimeUnit);
        final Integer _tmpTimeUnitGrouping;
        // Kept as a boxed Integer so a NULL column stays null instead of turning into 0.
        if (_cursor.isNull(_cursorIndexOfTimeUnitGrouping)) {
          _tmpTimeUnitGrouping = null;
        } else {
          _tmpTimeUnitGrouping = _cursor.getInt(_cursorIndexOfTimeUnitGrouping);
        }
        _item.setTimeUnitGrouping(_tmpTimeUnitGrouping);
        final Long _tmpNotificationId;
        if (_cursor.isNull(_cursorIndexOfNotificationId)) {
          _tmpNotificationId = null;
        } else {
          _tmpNotificationId = _cursor.getLong(_cursorIndexOfNotificationId);
        }
        _item.setNotificationId(_tmpNotificationId);
        final String _tmpNotificationFrequency;
        if (_cursor.isNull(_cursorIndexOfNotificationFrequency)) {
          _tmpNotificationFrequency = null;
        } else {
          _tmpNotificationFrequency = _cursor.getString(_cursorIndexOfNotificationFrequency);
        }
        _item.setNotificationFrequency(_tmpNotificationFrequency);
        // These two columns are read as primitives with no null check, matching the insert side,
        // which always writes them.
        _item.setNotificationFrequencyGrouping(_cursor.getInt(_cursorIndexOfNotificationFrequencyGrouping));
        _item.setNextNotificationTimestamp(_cursor.getLong(_cursorIndexOfNextNotificationTimestamp));
        final boolean _tmpIsActive;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsActive);
        // Any nonzero stored value, for example 1 or 2, becomes true; only 0 becomes false.
        _tmpIsActive = _tmp != 0;
        _item.setActive(_tmpIsActive);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs even when mapping throws, so the cursor is closed and the pooled statement is
      // returned on every path.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int getBackgroundJobCountForVariable(final String variable) {
    // Counts the rows whose variable column equals the argument.
    final String _sql = "SELECT COUNT(*) FROM backgroundJob_2 WHERE variable = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null argument binds NULL, and `variable = NULL` matches nothing, so the count is 0 even if
    // rows have a null variable.
    if (variable == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, variable);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT(*) yields one row; the else branch returns 0 if the cursor is empty.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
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
  public BackgroundJob findById(final String id) {
    // Looks up a single job by id and returns it, or null when no row matches.
    final String _sql = "SELECT * FROM backgroundJob_2 WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfVariable = CursorUtil.getColumnIndexOrThrow(_cursor, "variable");
      final int _cursorIndexOfComparison = CursorUtil.getColumnIndexOrThrow(_cursor, "comparison");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final int _cursorIndexOfTimeUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "time_unit");
      final int _cursorIndexOfTimeUnitGrouping = CursorUtil.getColumnIndexOrThrow(_cursor, "time_unit_grouping");
      final int _cursorIndexOfNotificationId = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_id");
      final int _cursorIndexOfNotificationFrequency = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_frequency");
      final int _cursorIndexOfNotificationFrequencyGrouping = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_frequency_grouping");
      final int _cursorIndexOfNextNotificationTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "next_notification_timestamp");
      final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
      final BackgroundJob _result;
      // Only the first row is mapped; if several rows share the id, the rest are ignored.
      if(_cursor.moveToFirst()) {
        _result = new BackgroundJob();
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        final String _tmpVariable;
        if (_cursor.isNull(_cursorIndexOfVariable)) {
          _tmpVariable = null;
        } else {
          _tmpVariable = _cursor.getString(_cursorIndexOfVariable);
        }
        _result.setVariable(_tmpVariable);
        final String _tmpComparison;
        if (_cursor.isNull(_cursorIndexOfComparison)) {
          _tmpComparison = null;
        } else {
          _tmpComparison = _cursor.getString(_cursorIndexOfComparison);
        }
        _result.setComparison(_tmpComparison);
        final float _tmpValue;
        _tmpValue = _cursor.getFloat(_cursorIndexOfValue);
        _result.setValue(_tmpValue);
        final String _tmpTimeUnit;
        if (_cursor.isNull(_cursorIndexOfTimeUnit)) {
          _tmpTimeUnit = null;
        } else {
          _tmpTimeUnit = _cursor.getString(_cursorIndexOfTimeUnit);
        }
        _result.setTimeUnit(_tmpTimeUnit);
        final Integer _tmpTimeUnitGrouping;
        if (_cursor.isNull(_cursorIndexOfTimeUnitGrouping)) {
          _tmpTimeUnitGrouping = null;
        } else {
          _tmpTimeUnitGrouping = _cursor.getInt(_cursorIndexOfTimeUnitGrouping);
        }
        _result.setTimeUnitGrouping(_tmpTimeUnitGrouping);
        final Long _tmpNotificationId;
        if (_cursor.isNull(_cursorIndexOfNotificationId)) {
          _tmpNotificationId = null;
        } else {
          _tmpNotificationId = _cursor.getLong(_cursorIndexOfNotificationId);
        }
        _result.setNotificationId(_tmpNotificationId);
        final String _tmpNotificationFrequency;
        if (_cursor.isNull(_cursorIndexOfNotificationFrequency)) {
          _tmpNotificationFrequency = null;
        } else {
          _tmpNotificationFrequency = _cursor.getString(_cursorIndexOfNotificationFrequency);
        }
        _result.setNotificationFrequency(_tmpNotificationFrequency);
        _result.setNotificationFrequencyGrouping(_cursor.getInt(_cursorIndexOfNotificationFrequencyGrouping));
        _result.setNextNotificationTimestamp(_cursor.getLong(_cursorIndexOfNextNotificationTimestamp));
        final boolean _tmpIsActive;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsActive);
        _tmpIsActive = _tmp != 0;
        _result.setActive(_tmpIsActive);
      } else {
        // No matching row, or a null id (which matches nothing), gives a null result that callers
        // must handle.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<BackgroundJob> findByVariableName(final String variableName) {
    // Returns every job whose variable equals the argument, mapped the same way as getAll; a null
    // name or no match gives an empty list.
    final String _sql = "SELECT * FROM backgroundJob_2 WHERE variable = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (variableName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, variableName);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfVariable = CursorUtil.getColumnIndexOrThrow(_cursor, "variable");
      final int _cursorIndexOfComparison = CursorUtil.getColumnIndexOrThrow(_cursor, "comparison");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final int _cursorIndexOfTimeUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "time_unit");
      final int _cursorIndexOfTimeUnitGrouping = CursorUtil.getColumnIndexOrThrow(_cursor, "time_unit_grouping");
      final int _cursorIndexOfNotificationId = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_id");
      final int _cursorIndexOfNotificationFrequency = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_frequency");
      final int _cursorIndexOfNotificationFrequencyGrouping = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_frequency_grouping");
      final int _cursorIndexOfNextNotificationTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "next_notification_timestamp");
      final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
      final List<BackgroundJob> _result = new ArrayList<BackgroundJob>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BackgroundJob _item;
        _item = new BackgroundJob();
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpVariable;
        if (_cursor.isNull(_cursorIndexOfVariable)) {
          _tmpVariable = null;
        } else {
          _tmpVariable = _cursor.getString(_cursorIndexOfVariable);
        }
        _item.setVariable(_tmpVariable);
        final String _tmpComparison;
        if (_cursor.isNull(_cursorIndexOfComparison)) {
          _tmpComparison = null;
        } else {
          _tmpComparison = _cursor.getString(_cursorIndexOfComparison);
        }
        _item.setComparison(_tmpComparison);
        final float _tmpValue;
        _tmpValue = _cursor.getFloat(_cursorIndexOfValue);
        _item.setValue(_tmpValue);
        final String _tmpTimeUnit;
        if (_cursor.isNull(_cursorIndexOfTimeUnit)) {
          _tmpTimeUnit = null;
        } else {
          _tmpTimeUnit = _cursor.getString(_cursorIndexOfTimeUnit);
        }
        _item.setTimeUnit(_tmpTimeUnit);
        final Integer _tmpTimeUnitGrouping;
        if (_cursor.isNull(_cursorIndexOfTimeUnitGrouping)) {
          _tmpTimeUnitGrouping = null;
        } else {
          _tmpTimeUnitGrouping = _cursor.getInt(_cursorIndexOfTimeUnitGrouping);
        }
        _item.setTimeUnitGrouping(_tmpTimeUnitGrouping);
        final Long _tmpNotificationId;
        if (_cursor.isNull(_cursorIndexOfNotificationId)) {
          _tmpNotificationId = null;
        } else {
          _tmpNotificationId = _cursor.getLong(_cursorIndexOfNotificationId);
        }
        _item.setNotificationId(_tmpNotificationId);
        final String _tmpNotificationFrequency;
        if (_cursor.isNull(_cursorIndexOfNotificationFrequency)) {
          _tmpNotificationFrequency = null;
        } else {
          _tmpNotificationFrequency = _cursor.getString(_cursorIndexOfNotificationFrequency);
        }
        _item.setNotificationFrequency(_tmpNotificationFrequency);
        _item.setNotificationFrequencyGrouping(_cursor.getInt(_cursorIndexOfNotificationFrequencyGrouping));
        _item.setNextNotificationTimestamp(_cursor.getLong(_cursorIndexOfNextNotificationTimestamp));
        final boolean _tmpIsActive;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsActive);
        _tmpIsActive = _tmp != 0;
        _item.setActive(_tmpIsActive);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * No type converters are needed, because every field maps directly to a SQLite text, integer or
   * real column.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
