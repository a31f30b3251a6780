/*
 * Keeps the device table: a blocking batch upsert, a suspending delete of all rows, two blocking
 * reads (one row by deviceId, or every row) and a Flow that finds a device through the asset
 * table. Every read maps rows through the one private converter at the end, so the column-to-field
 * mapping lives in a single place. The writes and the one-shot reads share the RoomDatabase handle
 * and its transactions. The Flow watches both the device and asset tables, so a write to either
 * re-runs its query and emits the current match.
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
import com.mivilio.android.data.local.database.model.DeviceEntity;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/**
 * Room implementation of DeviceDao over the device table.
 */
public final class DeviceDao_Impl implements DeviceDao {
  /**
   * Shared by the insert adapter, the delete statement, every query and the Flow.
   */
  private final RoomDatabase __db;

  /**
   * Created once and reused for every batch passed to insertDevices.
   */
  private final EntityInsertionAdapter<DeviceEntity> __insertionAdapterOfDeviceEntity;

  /**
   * One compiled DELETE reused by every clearDevices call through acquire and release.
   */
  private final SharedSQLiteStatement __preparedStmtOfClearDevices;

  public DeviceDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDeviceEntity = new EntityInsertionAdapter<DeviceEntity>(__db) {
      @Override
      protected String createQuery() {
        // Thirteen placeholders, bound by position in bind below, so adding a column means
        // changing this list and those indexes in the same order. OR REPLACE overwrites a row that
        // clashes with an existing key instead of failing.
        return "INSERT OR REPLACE INTO `device` (`id`,`deviceId`,`assetId`,`systemAssetId`,`ownerId`,`ownerName`,`make`,`model`,`miviLioSerial`,`imei`,`manufacturerSerial`,`deviceKey`,`scriptId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final DeviceEntity entity) {
        // Each nullable field binds SQL NULL when its getter returns null; deviceId, assetId, make
        // and model have no check and must always be set.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        // deviceId and assetId are bound as longs, and the converter reads them back with getLong.
        statement.bindLong(2, entity.getDeviceId());
        statement.bindLong(3, entity.getAssetId());
        if (entity.getSystemAssetId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, entity.getSystemAssetId());
        }
        if (entity.getOwnerId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getOwnerId());
        }
        if (entity.getOwnerName() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getOwnerName());
        }
        statement.bindString(7, entity.getMake());
        statement.bindString(8, entity.getModel());
        if (entity.getMiviLioSerial() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getMiviLioSerial());
        }
        if (entity.getImei() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getImei());
        }
        if (entity.getManufacturerSerial() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getManufacturerSerial());
        }
        if (entity.getDeviceKey() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getDeviceKey());
        }
        if (entity.getScriptId() == null) {
          statement.bindNull(13);
        } else {
          statement.bindLong(13, entity.getScriptId());
        }
      }
    };
    this.__preparedStmtOfClearDevices = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM device";
        return _query;
      }
    };
  }

  @Override
  public void insertDevices(final List<DeviceEntity> device) {
    // Fails fast if called inside a suspending Room transaction, which this blocking path cannot
    // join.
    __db.assertNotSuspendingTransaction();
    // All rows commit together, or none do if any insert throws before setTransactionSuccessful.
    __db.beginTransaction();
    try {
      __insertionAdapterOfDeviceEntity.insert(device);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object clearDevices(final Continuation<? super Unit> arg0) {
    // true runs the delete on Room's transaction executor while the caller suspends.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Released in the outer finally even when the delete throws, so later clears can reuse the
        // statement.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearDevices.acquire();
        try {
          __db.beginTransaction();
          try {
            // No WHERE clause: every device row is removed.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfClearDevices.release(_stmt);
        }
      }
    }, arg0);
  }

  @Override
  public DeviceEntity getDeviceById(final int deviceId) {
    // limit 1 stops at the first match, so if several rows share a deviceId only one comes back,
    // and with no ORDER BY which one is not fixed.
    final String _sql = "select * from device where deviceId = ? limit 1";
    // The query reserves one argument slot; the int deviceId is widened to long and bound at index
    // 1.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, deviceId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final DeviceEntity _result;
      // moveToFirst is false when nothing matches, so an absent deviceId such as 42 returns null
      // instead of throwing.
      if (_cursor.moveToFirst()) {
        _result = __entityCursorConverter_comMivilioAndroidDataLocalDatabaseModelDeviceEntity(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<DeviceEntity> getDevices() {
    final String _sql = "select * from device";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // getCount presizes the list; an empty table returns an empty list, not null.
      final List<DeviceEntity> _result = new ArrayList<DeviceEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_comMivilioAndroidDataLocalDatabaseModelDeviceEntity(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Flow<DeviceEntity> getDeviceByAssetId(final long assetId) {
    // The inner select joins asset to device on deviceId for the given assetId, and the outer
    // select returns that device's full row. For example, an asset row with assetId 7 and deviceId
    // 3 yields the device whose deviceId is 3. No matching asset row yields null. The device
    // table's own assetId column is not consulted.
    final String _sql = "select * from device where deviceId in (select d.deviceId from asset a,device d where a.assetId = ? and d.deviceId = a.deviceId)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, assetId);
    // The table list tells Room which writes invalidate this query: a change to device or asset
    // re-runs the Callable and emits a fresh result, possibly null. false means the query runs
    // outside a transaction.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"device",
        "asset"}, new Callable<DeviceEntity>() {
      @Override
      public DeviceEntity call() throws Exception {
        // Every re-run reuses the same bound _statement; only the cursor is opened and closed per
        // run.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final DeviceEntity _result;
          if (_cursor.moveToFirst()) {
            _result = __entityCursorConverter_comMivilioAndroidDataLocalDatabaseModelDeviceEntity(_cursor);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The bound query is released only when this Callable is garbage-collected, since the Flow
      // may re-run it any number of times before then.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Column positions are looked up by name on every call, once per row in getDevices; a missing
   * column throws.
   */
  private DeviceEntity __entityCursorConverter_comMivilioAndroidDataLocalDatabaseModelDeviceEntity(
      Cursor cursor) {
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
    final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(cursor, "deviceId");
    final int _cursorIndexOfAssetId = CursorUtil.getColumnIndexOrThrow(cursor, "assetId");
    final int _cursorIndexOfSystemAssetId = CursorUtil.getColumnIndexOrThrow(cursor, "systemAssetId");
    final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(cursor, "ownerId");
    final int _cursorIndexOfOwnerName = CursorUtil.getColumnIndexOrThrow(cursor, "ownerName");
    final int _cursorIndexOfMake = CursorUtil.getColumnIndexOrThrow(cursor, "make");
    final int _cursorIndexOfModel = CursorUtil.getColumnIndexOrThrow(cursor, "model");
    final int _cursorIndexOfMiviLioSerial = CursorUtil.getColumnIndexOrThrow(cursor, "miviLioSerial");
    final int _cursorIndexOfImei = CursorUtil.getColumnIndexOrThrow(cursor, "imei");
    final int _cursorIndexOfManufacturerSerial = CursorUtil.getColumnIndexOrThrow(cursor, "manufacturerSerial");
    final int _cursorIndexOfDeviceKey = CursorUtil.getColumnIndexOrThrow(cursor, "deviceKey");
    final int _cursorIndexOfScriptId = CursorUtil.getColumnIndexOrThrow(cursor, "scriptId");
    // Nullable fields are guarded with isNull; deviceId, assetId, make and model are read
    // directly, mirroring the unchecked binds.
    final Integer _tmpId = cursor.isNull(_cursorIndexOfId) ? null : cursor.getInt(_cursorIndexOfId);
    final long _tmpDeviceId = cursor.getLong(_cursorIndexOfDeviceId);
    final long _tmpAssetId = cursor.getLong(_cursorIndexOfAssetId);
    final Long _tmpSystemAssetId = cursor.isNull(_cursorIndexOfSystemAssetId) ? null : cursor.getLong(_cursorIndexOfSystemAssetId);
    final String _tmpOwnerId = cursor.isNull(_cursorIndexOfOwnerId) ? null : cursor.getString(_cursorIndexOfOwnerId);
    final String _tmpOwnerName = cursor.isNull(_cursorIndexOfOwnerName) ? null : cursor.getString(_cursorIndexOfOwnerName);
    final String _tmpMake = cursor.getString(_cursorIndexOfMake);
    final String _tmpModel = cursor.getString(_cursorIndexOfModel);
    final String _tmpMiviLioSerial = cursor.isNull(_cursorIndexOfMiviLioSerial) ? null : cursor.getString(_cursorIndexOfMiviLioSerial);
    final String _tmpImei = cursor.isNull(_cursorIndexOfImei) ? null : cursor.getString(_cursorIndexOfImei);
    final String _tmpManufacturerSerial = cursor.isNull(_cursorIndexOfManufacturerSerial) ? null : cursor.getString(_cursorIndexOfManufacturerSerial);
    final String _tmpDeviceKey = cursor.isNull(_cursorIndexOfDeviceKey) ? null : cursor.getString(_cursorIndexOfDeviceKey);
    final Integer _tmpScriptId = cursor.isNull(_cursorIndexOfScriptId) ? null : cursor.getInt(_cursorIndexOfScriptId);
    // Argument order must match the DeviceEntity constructor, from id through scriptId, the same
    // order the insert binds them.
    return new DeviceEntity(_tmpId,_tmpDeviceId,_tmpAssetId,_tmpSystemAssetId,_tmpOwnerId,_tmpOwnerName,_tmpMake,_tmpModel,_tmpMiviLioSerial,_tmpImei,_tmpManufacturerSerial,_tmpDeviceKey,_tmpScriptId);
  }
}
