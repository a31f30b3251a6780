/*
 * Maps organisation ids to beacon ids in the org_beacon_ids table. Registration ids are written in
 * a blocking batch transaction and read back one organisation at a time with a blocking query.
 * Deleting one organisation's rows and clearing the table are suspend calls, and each runs its
 * prepared statement in a transaction. The insert adapter and both delete statements are created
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
import com.mivilio.android.data.local.database.model.BeaconsEntity;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room implementation of BeaconsDao over the org_beacon_ids table.
 */
public final class BeaconsDao_Impl implements BeaconsDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<BeaconsEntity> __insertionAdapterOfBeaconsEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteSelectedBeacon;

  private final SharedSQLiteStatement __preparedStmtOfClearBeaconsData;

  public BeaconsDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBeaconsEntity = new EntityInsertionAdapter<BeaconsEntity>(__db) {
      @Override
      protected String createQuery() {
        // OR REPLACE makes a row that clashes on a key overwrite the stored one instead of failing
        // the insert.
        return "INSERT OR REPLACE INTO `org_beacon_ids` (`orgId`,`beaconId`) VALUES (?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final BeaconsEntity entity) {
        // Both columns are bound with bindString and no null check, so each entity needs a
        // non-null orgId and beaconId.
        statement.bindString(1, entity.getOrgId());
        statement.bindString(2, entity.getBeaconId());
      }
    };
    // Deletes by orgId only, so every row for that organisation is removed.
    this.__preparedStmtOfDeleteSelectedBeacon = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM org_beacon_ids where orgId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfClearBeaconsData = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM org_beacon_ids";
        return _query;
      }
    };
  }

  @Override
  public void insertBeaconRegistrationIds(final List<BeaconsEntity> feature) {
    // Blocking, and not allowed inside a suspending transaction; the list is inserted in one
    // transaction, all rows or none.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfBeaconsEntity.insert(feature);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object deleteSelectedBeacon(final String orgId, final Continuation<? super Unit> arg1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSelectedBeacon.acquire();
        int _argIndex = 1;
        // The organisation id is bound to the single placeholder before the transaction starts.
        _stmt.bindString(_argIndex, orgId);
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
          // Releasing returns the shared statement so the next call can reuse it.
          __preparedStmtOfDeleteSelectedBeacon.release(_stmt);
        }
      }
    }, arg1);
  }

  @Override
  public Object clearBeaconsData(final Continuation<? super Unit> arg0) {
    // Empties the whole table, for every organisation, inside one transaction.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearBeaconsData.acquire();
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
          __preparedStmtOfClearBeaconsData.release(_stmt);
        }
      }
    }, arg0);
  }

  @Override
  public BeaconsEntity getBeaconRegistrationId(final String orgId) {
    // Runs once, synchronously, on the caller's thread.
    final String _sql = "SELECT * FROM org_beacon_ids where orgId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, orgId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "orgId");
      final int _cursorIndexOfBeaconId = CursorUtil.getColumnIndexOrThrow(_cursor, "beaconId");
      final BeaconsEntity _result;
      // Only the first matching row is read; with no match the method returns null, so callers
      // must handle a missing registration.
      if (_cursor.moveToFirst()) {
        final String _tmpOrgId;
        _tmpOrgId = _cursor.getString(_cursorIndexOfOrgId);
        final String _tmpBeaconId;
        _tmpBeaconId = _cursor.getString(_cursorIndexOfBeaconId);
        _result = new BeaconsEntity(_tmpOrgId,_tmpBeaconId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // This query runs only once, unlike a Flow query, so its statement is released right after
      // the cursor closes.
      _statement.release();
    }
  }

  /**
   * No type converters are needed; both columns are strings.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
