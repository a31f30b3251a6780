/*
 * Stores, reads and deletes beacon reports in the beacon_report table through a Room database.
 * Inserts and bulk deletes by id are blocking and run in their own transactions, and clearing the
 * table is a suspend call. Reading returns a Flow that re-runs the query whenever the table
 * changes and emits the reports with the oldest received value first. The insertion adapter and
 * the clear statement are built once in the constructor and reused for every call.
 */
package com.mivilio.android.data.local.database.dao;

import android.database.Cursor;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.mivilio.android.data.local.database.model.BeaconReportEntity;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/**
 * Room implementation of BeaconReportDao over the beacon_report table.
 */
public final class BeaconReportDao_Impl implements BeaconReportDao {
  /**
   * The database that every query, transaction and invalidation check in this class goes through.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<BeaconReportEntity> __insertionAdapterOfBeaconReportEntity;

  private final SharedSQLiteStatement __preparedStmtOfClearBeaconReport;

  public BeaconReportDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBeaconReportEntity = new EntityInsertionAdapter<BeaconReportEntity>(__db) {
      @Override
      protected String createQuery() {
        // Ten placeholders in this column order; bind() must fill indexes 1 to 10 in the same
        // order. OR REPLACE means a row that collides on a key is overwritten instead of the
        // insert failing.
        return "INSERT OR REPLACE INTO `beacon_report` (`id`,`event`,`latitude`,`longitude`,`altitude`,`speed`,`track`,`dop`,`received`,`battery`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement,
          final BeaconReportEntity entity) {
        // id is a boxed Long, so null is bound as SQL NULL instead of being unboxed and throwing.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        if (entity.getEvent() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getEvent());
        }
        bindDouble(statement, 3, entity.getLatitude());
        bindDouble(statement, 4, entity.getLongitude());
        bindDouble(statement, 5, entity.getAltitude());
        bindDouble(statement, 6, entity.getSpeed());
        bindDouble(statement, 7, entity.getTrack());
        bindDouble(statement, 8, entity.getDop());
        // received is the only non-nullable number here; it is also the column getBeaconReport()
        // sorts by.
        statement.bindLong(9, entity.getReceived());
        bindDouble(statement, 10, entity.getBattery());
      }
    };
    this.__preparedStmtOfClearBeaconReport = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM beacon_report";
        return _query;
      }
    };
  }

  /**
   * The same null rule holds for every nullable Double: null becomes SQL NULL, so a missing
   * coordinate or battery value is stored as absent, not as 0.
   */
  private static void bindDouble(final SupportSQLiteStatement statement, final int index,
      final Double value) {
    if (value == null) {
      statement.bindNull(index);
    } else {
      statement.bindDouble(index, value);
    }
  }

  @Override
  public void insertBeaconReport(final List<BeaconReportEntity> feature) {
    // Blocking call; Room's assertion throws if the calling thread is inside a suspending
    // transaction. The whole list goes in one transaction, so either every report is written or
    // none is.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfBeaconReportEntity.insert(feature);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object clearBeaconReport(final Continuation<? super Unit> arg0) {
    // Suspends while Room runs the delete in a transaction; the shared statement is acquired and
    // released in finally, so it can be reused even after a failure.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearBeaconReport.acquire();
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
          __preparedStmtOfClearBeaconReport.release(_stmt);
        }
      }
    }, arg0);
  }

  @Override
  public Flow<List<BeaconReportEntity>> getBeaconReport() {
    // Oldest received first; rows with equal received values come back in no set order.
    final String _sql = "SELECT * FROM beacon_report order by received asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Only beacon_report is observed, and every write to that table makes the Flow run the
    // callable again and emit a fresh list; an empty table emits an empty list.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"beacon_report"}, new Callable<List<BeaconReportEntity>>() {
      @Override
      public List<BeaconReportEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are looked up by name, so the SELECT * column order does not matter; a missing
          // column throws.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfEvent = CursorUtil.getColumnIndexOrThrow(_cursor, "event");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfAltitude = CursorUtil.getColumnIndexOrThrow(_cursor, "altitude");
          final int _cursorIndexOfSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "speed");
          final int _cursorIndexOfTrack = CursorUtil.getColumnIndexOrThrow(_cursor, "track");
          final int _cursorIndexOfDop = CursorUtil.getColumnIndexOrThrow(_cursor, "dop");
          final int _cursorIndexOfReceived = CursorUtil.getColumnIndexOrThrow(_cursor, "received");
          final int _cursorIndexOfBattery = CursorUtil.getColumnIndexOrThrow(_cursor, "battery");
          final List<BeaconReportEntity> _result = new ArrayList<BeaconReportEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Long _tmpId = _cursor.isNull(_cursorIndexOfId) ? null : _cursor.getLong(_cursorIndexOfId);
            final String _tmpEvent = _cursor.isNull(_cursorIndexOfEvent) ? null : _cursor.getString(_cursorIndexOfEvent);
            final Double _tmpLatitude = _cursor.isNull(_cursorIndexOfLatitude) ? null : _cursor.getDouble(_cursorIndexOfLatitude);
            final Double _tmpLongitude = _cursor.isNull(_cursorIndexOfLongitude) ? null : _cursor.getDouble(_cursorIndexOfLongitude);
            final Double _tmpAltitude = _cursor.isNull(_cursorIndexOfAltitude) ? null : _cursor.getDouble(_cursorIndexOfAltitude);
            final Double _tmpSpeed = _cursor.isNull(_cursorIndexOfSpeed) ? null : _cursor.getDouble(_cursorIndexOfSpeed);
            final Double _tmpTrack = _cursor.isNull(_cursorIndexOfTrack) ? null : _cursor.getDouble(_cursorIndexOfTrack);
            final Double _tmpDop = _cursor.isNull(_cursorIndexOfDop) ? null : _cursor.getDouble(_cursorIndexOfDop);
            final long _tmpReceived = _cursor.getLong(_cursorIndexOfReceived);
            final Double _tmpBattery = _cursor.isNull(_cursorIndexOfBattery) ? null : _cursor.getDouble(_cursorIndexOfBattery);
            _result.add(new BeaconReportEntity(_tmpId,_tmpEvent,_tmpLatitude,_tmpLongitude,_tmpAltitude,_tmpSpeed,_tmpTrack,_tmpDop,_tmpReceived,_tmpBattery));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The query is released only when the callable is finalized, because the Flow may run it
        // many times.
        _statement.release();
      }
    });
  }

  @Override
  public void deleteSelectedBeaconReports(final List<Long> reportIds) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The IN list gets one ? per id, so three ids give "id in (?,?,?)". The statement is compiled
    // on each call because its text depends on the list size.
    _stringBuilder.append("delete FROM beacon_report where id in (");
    final int _inputSize = reportIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (Long _item : reportIds) {
      // A null id binds NULL, which matches no row because NULL IN (...) is never true.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * No type converters are needed; every column maps to a string, a long or a double.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
