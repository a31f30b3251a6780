/*
 * Reads and writes the report_summary table through Room, where each row holds deviceId, day,
 * first and last as numbers. Two insert adapters bind the same four columns but handle conflicts
 * differently: the suspending single insert uses OR IGNORE and the blocking batch insert uses OR
 * REPLACE. A shared DELETE statement clears the whole table, and a blocking range query returns
 * one device's summaries as new entities. Each write runs in its own transaction on the single
 * RoomDatabase held in __db.
 */
package com.mivilio.android.data.local.database.dao;

import kotlin.coroutines.Continuation;

import android.database.Cursor;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import com.mivilio.android.data.local.database.model.ReportSummaryEntity;

import kotlin.Unit;


import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class ReportSummaryDao_Impl implements ReportSummaryDao {
  /**
   * Every statement, transaction and query in this class runs against this database, and the
   * adapters and the shared statement are bound to it too.
   */
  private final RoomDatabase __db;

  /**
   * OR REPLACE adapter, used only by insertReportSummaries, so a batch row overwrites any stored
   * row it conflicts with.
   */
  private final EntityInsertionAdapter<ReportSummaryEntity> __insertionAdapterOfReportSummaryEntity;

  /**
   * OR IGNORE adapter, used only by the suspending insertReportSummary, so a single insert never
   * overwrites an existing row.
   */
  private final EntityInsertionAdapter<ReportSummaryEntity> __insertionAdapterOfReportSummaryEntity_1;

  /**
   * Reusable DELETE of every row; callers must acquire it and release it afterwards, as
   * clearReportSummary does.
   */
  private final SharedSQLiteStatement __preparedStmtOfClearReportSummary;

  public ReportSummaryDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfReportSummaryEntity = new EntityInsertionAdapter<ReportSummaryEntity>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `report_summary` (`deviceId`,`day`,`first`,`last`) VALUES (?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement,
          final ReportSummaryEntity entity) {
        // Placeholders 1 to 4 follow the column list deviceId, day, first, last; reordering either
        // the columns or these calls would store values in the wrong columns.
        statement.bindLong(1, entity.getDeviceId());
        statement.bindLong(2, entity.getDay());
        statement.bindLong(3, entity.getFirst());
        statement.bindLong(4, entity.getLast());
      }
    };
    this.__insertionAdapterOfReportSummaryEntity_1 = new EntityInsertionAdapter<ReportSummaryEntity>(__db) {
      @Override
      protected String createQuery() {
        // OR IGNORE keeps the stored row when the key exists.
        return "INSERT OR IGNORE INTO `report_summary` (`deviceId`,`day`,`first`,`last`) VALUES (?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement,
          final ReportSummaryEntity entity) {
        statement.bindLong(1, entity.getDeviceId());
        statement.bindLong(2, entity.getDay());
        statement.bindLong(3, entity.getFirst());
        statement.bindLong(4, entity.getLast());
      }
    };
    this.__preparedStmtOfClearReportSummary = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM report_summary";
        return _query;
      }
    };
  }

  @Override
  public Object insertReportSummary(final ReportSummaryEntity report,
      final Continuation<? super Unit> arg1) {
    // The true flag makes Room run the callable as a transaction for the coroutine; the returned
    // Object is the suspend result delivered through arg1.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // If insert throws, setTransactionSuccessful is skipped and the endTransaction in finally
        // rolls back, so the table is left unchanged.
        __db.beginTransaction();
        try {
          __insertionAdapterOfReportSummaryEntity_1.insert(report);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, arg1);
  }

  @Override
  public void insertReportSummaries(final List<ReportSummaryEntity> reports) {
    // Room throws here if this blocking method is called from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All rows go in one transaction, so an exception part way through discards the whole batch,
      // and an empty list commits nothing. Within the list, a later row that conflicts with an
      // earlier one replaces it.
      __insertionAdapterOfReportSummaryEntity.insert(reports);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object clearReportSummary(final Continuation<? super Unit> arg0) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is taken before the transaction and returned in the outer finally, so it
        // is released even if beginTransaction or the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearReportSummary.acquire();
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfClearReportSummary.release(_stmt);
        }
      }
    }, arg0);
  }

  @Override
  public List<ReportSummaryEntity> getReportSummariesForDevice(final long startTime,
      final long endTime, final long deviceId) {
    // Summaries covering the start time, or starting within the range
    final String _sql = "SELECT * FROM report_summary WHERE deviceId = ? AND ((? >= day AND ? <= last) OR (day >= ? AND day <= ? AND first <= ?))";
    // Six placeholders: deviceId once, startTime three times and endTime twice, in the order they
    // appear in the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 6);
    int _argIndex = 1;
    // With startTime 100 and endTime 200, a row with day 50 and last 120 matches the first branch,
    // and a row with day 150 and first 180 matches the second; day 150 with first 250, or day 50
    // with last 90, matches neither.
    _statement.bindLong(_argIndex, deviceId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, startTime);
    _argIndex = 3;
    _statement.bindLong(_argIndex, startTime);
    _argIndex = 4;
    _statement.bindLong(_argIndex, startTime);
    _argIndex = 5;
    _statement.bindLong(_argIndex, endTime);
    _argIndex = 6;
    _statement.bindLong(_argIndex, endTime);
    // This query blocks its thread, so it must not run inside a suspending transaction either.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each lookup throws if the result lacks the named column, instead of reading from a wrong
      // index.
      final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
      final int _cursorIndexOfDay = CursorUtil.getColumnIndexOrThrow(_cursor, "day");
      final int _cursorIndexOfFirst = CursorUtil.getColumnIndexOrThrow(_cursor, "first");
      final int _cursorIndexOfLast = CursorUtil.getColumnIndexOrThrow(_cursor, "last");
      // The list is presized to the row count; when no rows match, the caller gets an empty list,
      // never null.
      final List<ReportSummaryEntity> _result = new ArrayList<ReportSummaryEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ReportSummaryEntity _item;
        final int _tmpDeviceId;
        _tmpDeviceId = _cursor.getInt(_cursorIndexOfDeviceId);
        final long _tmpDay;
        _tmpDay = _cursor.getLong(_cursorIndexOfDay);
        final long _tmpFirst;
        _tmpFirst = _cursor.getLong(_cursorIndexOfFirst);
        final long _tmpLast;
        _tmpLast = _cursor.getLong(_cursorIndexOfLast);
        _item = new ReportSummaryEntity(_tmpDeviceId,_tmpDay,_tmpFirst,_tmpLast);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released even when reading a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * No type converters are needed because every column is bound and read as a plain number.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
