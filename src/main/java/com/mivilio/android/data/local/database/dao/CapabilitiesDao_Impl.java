/*
 * Stores and reads rows of the capability table through one RoomDatabase handle that every method
 * shares. insertCapabilities writes a whole list in one blocking transaction through a reusable
 * insert adapter. clearCapabilities is a suspend call that Room runs on its own executor, deleting
 * every row in a separate transaction. getCapabilities runs a blocking full-table query and maps
 * each cursor row to a CapabilityEntity. Clearing and inserting are separate transactions, so a
 * read between the two calls can see an empty table.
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
import com.mivilio.android.data.local.database.model.CapabilityEntity;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room implementation of CapabilitiesDao over the capability table.
 */
public final class CapabilitiesDao_Impl implements CapabilitiesDao {
  /**
   * Shared by the insert adapter, the delete statement and the query; every transaction here
   * begins and ends on it.
   */
  private final RoomDatabase __db;

  /**
   * Built once in the constructor and reused for every batch, binding one entity per executed row.
   */
  private final EntityInsertionAdapter<CapabilityEntity> __insertionAdapterOfCapabilityEntity;

  /**
   * Wraps one reusable compiled DELETE; each use acquires it and must release it so the next clear
   * can take it again.
   */
  private final SharedSQLiteStatement __preparedStmtOfClearCapabilities;

  public CapabilitiesDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCapabilityEntity = new EntityInsertionAdapter<CapabilityEntity>(__db) {
      @Override
      protected String createQuery() {
        // The column order here fixes the bind indexes below: id is 1 and unit is 8. OR REPLACE
        // overwrites a row that clashes with an existing key instead of aborting the batch.
        return "INSERT OR REPLACE INTO `capability` (`id`,`capId`,`scriptId`,`transport`,`capability`,`parameters`,`constraints`,`unit`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final CapabilityEntity entity) {
        // id is the only value checked for null; the other seven are bound directly, so they must
        // be set on every entity.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        statement.bindLong(2, entity.getCapId());
        statement.bindLong(3, entity.getScriptId());
        statement.bindString(4, entity.getTransport());
        statement.bindString(5, entity.getCapability());
        statement.bindString(6, entity.getParameters());
        statement.bindString(7, entity.getConstraints());
        statement.bindString(8, entity.getUnit());
      }
    };
    this.__preparedStmtOfClearCapabilities = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM capability";
        return _query;
      }
    };
  }

  @Override
  public void insertCapabilities(final List<CapabilityEntity> capabilities) {
    // Fails fast when called inside a suspending Room transaction, which this blocking method
    // cannot join.
    __db.assertNotSuspendingTransaction();
    // One transaction covers the whole list: if any row throws, endTransaction runs without
    // setTransactionSuccessful and every row of the batch is rolled back. An empty list commits an
    // empty transaction.
    __db.beginTransaction();
    try {
      __insertionAdapterOfCapabilityEntity.insert(capabilities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object clearCapabilities(final Continuation<? super Unit> arg0) {
    // Passing true makes CoroutinesRoom.execute run the Callable on Room's transaction executor
    // while the caller suspends until it returns.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearCapabilities.acquire();
        // The outer finally releases the statement even when the delete or commit throws.
        try {
          __db.beginTransaction();
          try {
            // No WHERE clause, so every row goes; the deleted-row count is ignored.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfClearCapabilities.release(_stmt);
        }
      }
    }, arg0);
  }

  @Override
  public List<CapabilityEntity> getCapabilities() {
    // With no ORDER BY, rows come back in SQLite's scan order; an empty table yields an empty
    // list, not null.
    final String _sql = "select * from capability";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are resolved by name once, before the loop; a missing column throws
      // instead of reading the wrong field.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCapId = CursorUtil.getColumnIndexOrThrow(_cursor, "capId");
      final int _cursorIndexOfScriptId = CursorUtil.getColumnIndexOrThrow(_cursor, "scriptId");
      final int _cursorIndexOfTransport = CursorUtil.getColumnIndexOrThrow(_cursor, "transport");
      final int _cursorIndexOfCapability = CursorUtil.getColumnIndexOrThrow(_cursor, "capability");
      final int _cursorIndexOfParameters = CursorUtil.getColumnIndexOrThrow(_cursor, "parameters");
      final int _cursorIndexOfConstraints = CursorUtil.getColumnIndexOrThrow(_cursor, "constraints");
      final int _cursorIndexOfUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "unit");
      // getCount sizes the list up front, so 12 rows give capacity 12 and adding never regrows it.
      final List<CapabilityEntity> _result = new ArrayList<CapabilityEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final CapabilityEntity _item;
        final Integer _tmpId;
        // Only id is read as nullable, matching the Integer id that bind writes as NULL.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        final int _tmpCapId;
        _tmpCapId = _cursor.getInt(_cursorIndexOfCapId);
        final int _tmpScriptId;
        _tmpScriptId = _cursor.getInt(_cursorIndexOfScriptId);
        final String _tmpTransport;
        _tmpTransport = _cursor.getString(_cursorIndexOfTransport);
        final String _tmpCapability;
        _tmpCapability = _cursor.getString(_cursorIndexOfCapability);
        final String _tmpParameters;
        _tmpParameters = _cursor.getString(_cursorIndexOfParameters);
        final String _tmpConstraints;
        _tmpConstraints = _cursor.getString(_cursorIndexOfConstraints);
        final String _tmpUnit;
        _tmpUnit = _cursor.getString(_cursorIndexOfUnit);
        _item = new CapabilityEntity(_tmpId,_tmpCapId,_tmpScriptId,_tmpTransport,_tmpCapability,_tmpParameters,_tmpConstraints,_tmpUnit);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Both the cursor and the pooled query are freed in finally, even if mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * No type converters are listed because every column maps to an int, Integer or String.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
