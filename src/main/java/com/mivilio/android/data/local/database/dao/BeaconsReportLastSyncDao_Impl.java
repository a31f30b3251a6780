/*
 * Records a timestamp per organisation id in the beacon_report_sync_time table. Timestamps are
 * written in a blocking batch transaction, the whole table is cleared with a suspend call, and one
 * organisation's row is watched as a Flow. The insert adapter and the clear statement are created
 * once in the constructor and reused.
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
import androidx.sqlite.db.SupportSQLiteStatement;
import com.mivilio.android.data.local.database.model.BeaconsReportLastSyncEntity;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/**
 * Room implementation of BeaconsReportLastSyncDao over the beacon_report_sync_time table.
 */
public final class BeaconsReportLastSyncDao_Impl implements BeaconsReportLastSyncDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<BeaconsReportLastSyncEntity> __insertionAdapterOfBeaconsReportLastSyncEntity;

  private final SharedSQLiteStatement __preparedStmtOfClearBeaconReportLastSync;

  public BeaconsReportLastSyncDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBeaconsReportLastSyncEntity = new EntityInsertionAdapter<BeaconsReportLastSyncEntity>(__db) {
      @Override
      protected String createQuery() {
        // OR REPLACE lets a new timestamp overwrite a stored row that clashes on a key, rather
        // than failing.
        return "INSERT OR REPLACE INTO `beacon_report_sync_time` (`orgId`,`timestamp`) VALUES (?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement,
          final BeaconsReportLastSyncEntity entity) {
        // orgId is bound with bindString and timestamp as a primitive long, so orgId must not be
        // null.
        statement.bindString(1, entity.getOrgId());
        statement.bindLong(2, entity.getTimestamp());
      }
    };
    this.__preparedStmtOfClearBeaconReportLastSync = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM beacon_report_sync_time";
        return _query;
      }
    };
  }

  @Override
  public void insertReportLastSync(final List<BeaconsReportLastSyncEntity> feature) {
    // Blocking, and not allowed inside a suspending transaction; all entities are written in one
    // transaction, or none are.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfBeaconsReportLastSyncEntity.insert(feature);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object clearBeaconReportLastSync(final Continuation<? super Unit> arg0) {
    // Clears the timestamps of every organisation, not just one; runs as a suspend call in a
    // transaction.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearBeaconReportLastSync.acquire();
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
          __preparedStmtOfClearBeaconReportLastSync.release(_stmt);
        }
      }
    }, arg0);
  }

  @Override
  public Flow<BeaconsReportLastSyncEntity> getOrgLastSync(final String orgId) {
    final String _sql = "SELECT * FROM beacon_report_sync_time where orgId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, orgId);
    // The Flow watches the whole table, so a write for any organisation re-runs this query and
    // emits again, possibly the same value.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"beacon_report_sync_time"}, new Callable<BeaconsReportLastSyncEntity>() {
      @Override
      public BeaconsReportLastSyncEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "orgId");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final BeaconsReportLastSyncEntity _result;
          // Only the first row for the organisation is read; with none, the Flow emits null, for
          // example before any timestamp is stored or after clearBeaconReportLastSync().
          if (_cursor.moveToFirst()) {
            final String _tmpOrgId;
            _tmpOrgId = _cursor.getString(_cursorIndexOfOrgId);
            final long _tmpTimestamp;
            _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
            _result = new BeaconsReportLastSyncEntity(_tmpOrgId,_tmpTimestamp);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Released when the callable is finalized, since the Flow may run the query again on every
        // table change.
        _statement.release();
      }
    });
  }

  /**
   * No type converters are needed; the columns are a string and a long.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
