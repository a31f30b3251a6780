/*
 * Stores and reads organisation rows in a local SQLite table through Room, converting between
 * `OrganisationEntity` objects and the columns `id`, `orgId`, `name` and `selected`. The
 * constructor prepares one insert adapter, one update adapter and one shared delete statement over
 * the same `RoomDatabase`, and the write methods reuse them. Inserts and updates run synchronously
 * inside their own transaction, while clearing and the two one-shot reads are suspending calls run
 * through `CoroutinesRoom`. The selected organisation can also be observed as a `Flow` that
 * re-runs its query whenever the `organisation` table changes.
 */
package com.mivilio.android.data.local.database.dao;


import kotlin.coroutines.Continuation;

import android.database.Cursor;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import com.mivilio.android.data.local.database.model.OrganisationEntity;
import com.mivilio.android.domain.model.Organisation;

import androidx.sqlite.db.SupportSQLiteStatement;

import kotlinx.coroutines.flow.Flow;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class OrganisationDao_Impl implements OrganisationDao {
  /**
   * Database handle shared by every adapter, statement and query in this class; all transactions
   * are begun and ended on it.
   */
  private final RoomDatabase __db;

  /**
   * Writes whole entities with INSERT OR REPLACE, so a row whose key conflicts with an existing
   * one replaces it instead of failing.
   */
  private final EntityInsertionAdapter<OrganisationEntity> __insertionAdapterOfOrganisationEntity;

  /**
   * Rewrites every column of the row whose `id` matches the entity's own `id`.
   */
  private final EntityDeletionOrUpdateAdapter<OrganisationEntity> __updateAdapterOfOrganisationEntity;

  /**
   * Reusable statement that deletes every organisation row; callers must acquire it and release it
   * after use.
   */
  private final SharedSQLiteStatement __preparedStmtOfClearOrganisation;

  public OrganisationDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    // Column order in the SQL fixes the bind indexes below: 1 id, 2 orgId, 3 name, 4 selected.
    this.__insertionAdapterOfOrganisationEntity = new EntityInsertionAdapter<OrganisationEntity>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `organisation` (`id`,`orgId`,`name`,`selected`) VALUES (?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement,
          final OrganisationEntity entity) {
        // A null id is bound as SQL NULL rather than a number, so the database decides the stored
        // key.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        statement.bindString(2, entity.getOrgId());
        statement.bindString(3, entity.getName());
        // SQLite has no boolean type, so `selected` is stored as 1 for true and 0 for false; the
        // readers below turn any non-zero value back into true.
        final int _tmp = entity.getSelected() ? 1 : 0;
        statement.bindLong(4, _tmp);
      }
    };
    this.__updateAdapterOfOrganisationEntity = new EntityDeletionOrUpdateAdapter<OrganisationEntity>(__db) {
      @Override
      protected String createQuery() {
        // The fifth placeholder is the WHERE key, so the same id is bound twice: once as the new
        // value and once to find the row.
        return "UPDATE OR REPLACE `organisation` SET `id` = ?,`orgId` = ?,`name` = ?,`selected` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement,
          final OrganisationEntity entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        statement.bindString(2, entity.getOrgId());
        statement.bindString(3, entity.getName());
        final int _tmp = entity.getSelected() ? 1 : 0;
        statement.bindLong(4, _tmp);
        // With a null id the WHERE clause compares against NULL, which matches no row in SQL, so
        // such an update changes nothing.
        if (entity.getId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, entity.getId());
        }
      }
    };
    this.__preparedStmtOfClearOrganisation = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM organisation";
        return _query;
      }
    };
  }

  /**
   * No type converters are needed because every column maps directly to an integer or string.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insertOrganisations(final List<OrganisationEntity> organisation) {
    // Throws if called from inside a suspending transaction, since this blocking call would
    // otherwise run outside that transaction's context.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list goes into one transaction, so if any row fails the exception skips
      // `setTransactionSuccessful` and no row is kept.
      __insertionAdapterOfOrganisationEntity.insert(organisation);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateOrganisation(final OrganisationEntity organisation) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The number of rows changed is discarded; the caller cannot tell whether a matching id
      // existed.
      __updateAdapterOfOrganisationEntity.handle(organisation);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object clearOrganisation(final Continuation<? super Unit> arg0) {
    // Passing true runs the callable inside a transaction on Room's transaction executor and
    // suspends the caller until it finishes.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearOrganisation.acquire();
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
          // Releasing in the outer finally returns the shared statement even when the delete or
          // the transaction throws, so later calls can acquire it again.
          __preparedStmtOfClearOrganisation.release(_stmt);
        }
      }
    }, arg0);
  }

  @Override
  public Object getOrganisations(final Continuation<? super List<OrganisationEntity>> arg0) {
    final String _sql = "\n"
            + "            SELECT * FROM organisation;\n"
            + "        ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The cancellation signal lets a cancelled coroutine abort the running query instead of
    // waiting for it.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<OrganisationEntity>>() {
      @Override
      public List<OrganisationEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "orgId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "selected");
          // Presized to the cursor's row count; an empty table yields an empty list, never null.
          final List<OrganisationEntity> _result = new ArrayList<OrganisationEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final OrganisationEntity _item;
            final Integer _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            final String _tmpOrgId;
            _tmpOrgId = _cursor.getString(_cursorIndexOfOrgId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final boolean _tmpSelected;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfSelected);
            _tmpSelected = _tmp != 0;
            _item = new OrganisationEntity(_tmpId,_tmpOrgId,_tmpName,_tmpSelected);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // The query object is released after this single run because this method never executes
          // it again.
          _statement.release();
        }
      }
    }, arg0);
  }

  @Override
  public Object getSelectedOrganisation(final Continuation<? super OrganisationEntity> arg0) {
    // Only the first matching row is read, so if several rows have `selected = 1` the others are
    // ignored, and with none the result is null.
    final String _sql = "Select * FROM organisation where selected = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<OrganisationEntity>() {
      @Override
      public OrganisationEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "orgId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "selected");
          final OrganisationEntity _result;
          if (_cursor.moveToFirst()) {
            final Integer _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            final String _tmpOrgId;
            _tmpOrgId = _cursor.getString(_cursorIndexOfOrgId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final boolean _tmpSelected;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfSelected);
            _tmpSelected = _tmp != 0;
            _result = new OrganisationEntity(_tmpId,_tmpOrgId,_tmpName,_tmpSelected);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, arg0);
  }

  @Override
  public Flow getSelectedOrganisationByFlow() {
    // The cross join attaches the total row count to each selected row; for example, with three
    // organisations and one selected, the result is one row whose `orgCount` is 3. COUNT(id) skips
    // rows with a null id.
    final String _sql = "\n"
            + "            SELECT org.*, count.orgCount\n"
            + "            FROM organisation org\n"
            + "            CROSS JOIN (SELECT COUNT(id) as orgCount FROM organisation) as count\n"
            + "            WHERE org.selected = 1;\n"
            + "        ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table name array tells Room which table to watch; every write to `organisation` makes
    // the callable run again and emit a fresh value.
    return CoroutinesRoom.createFlow(__db, false, new String[] {
      "organisation"}, new Callable<Organisation>() {
      @Override
      public Organisation call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "orgId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "selected");
          final int _cursorIndexOfOrgCount = CursorUtil.getColumnIndexOrThrow(_cursor, "orgCount");
          final Organisation _result;
          // When no row is selected, the flow emits null rather than completing or skipping the
          // emission.
          if (_cursor.moveToFirst()) {
            final Integer _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            final String _tmpOrgId;
            _tmpOrgId = _cursor.getString(_cursorIndexOfOrgId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final boolean _tmpSelected;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfSelected);
            _tmpSelected = _tmp != 0;
            final int _tmpOrgCount;
            _tmpOrgCount = _cursor.getInt(_cursorIndexOfOrgCount);
            _result = new Organisation(_tmpId,_tmpOrgId,_tmpName,_tmpSelected,_tmpOrgCount);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Only the cursor is closed here, because the query must stay usable for later
          // emissions.
          _cursor.close();
        }
      }

      // The query is reused on every emission, so it is only released once the callable is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
