/*
 * Reads and writes rows of the SQLite `asset` table through Room, and attaches rows from the
 * `report` table where a query needs them. The write calls are insert, full update, partial
 * update, clearing the latest-report columns and deleting every row. Each one is a suspend call
 * that runs inside one transaction, using the adapters and shared statements built in the
 * constructor. Reads come in two kinds: Flow queries that re-run when a watched table changes, and
 * one-shot suspend queries. Reads that load relations walk the cursor once to collect keys, call a
 * private helper that fills a LongSparseArray from `report`, rewind the cursor, and then build
 * each result by looking up its key.
 */
package com.mivilio.android.data.local.database.dao;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.RelationUtil;
import androidx.room.util.StringUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.coroutines.Continuation;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.collection.LongSparseArray;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import com.mivilio.android.data.local.database.TypeConverter;
import com.mivilio.android.data.local.database.model.AssetEntity;
import com.mivilio.android.data.local.database.model.AssetEntityWithoutLatestInfo;
import com.mivilio.android.data.local.database.model.AssetMinimal;
import com.mivilio.android.data.local.database.model.AssetWithLatestReport;
import com.mivilio.android.data.local.database.model.AssetWithReports;
import com.mivilio.android.data.local.database.model.ReportEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

import kotlin.Unit;

/**
 * Every public method delegates to the RoomDatabase held in __db. The write methods share the
 * adapters and prepared statements created once in the constructor. The read methods each acquire
 * their own RoomSQLiteQuery.
 */
public final class AssetDao_Impl implements AssetDao {
  /**
   * The one database that every adapter, shared statement, query and transaction in this class
   * runs against.
   */
  private final RoomDatabase __db;

  /**
   * Built in the constructor to insert AssetEntity rows. Because of its conflict clause, a row
   * that would break a table constraint is skipped instead of failing the batch.
   */
  private final EntityInsertionAdapter<AssetEntity> __insertionAdapterOfAssetEntity;

  /**
   * Writes all eighteen asset columns of an AssetEntity, including the latest-report fields,
   * matching the row by assetId.
   */
  private final EntityDeletionOrUpdateAdapter<AssetEntity> __updateAdapterOfAssetEntity;

  /**
   * Writes an AssetEntityWithoutLatestInfo over the `asset` table. latestReportId, latestReceived
   * and archived are left out of its SET list, so those stored values survive the update.
   */
  private final EntityDeletionOrUpdateAdapter<AssetEntityWithoutLatestInfo> __updateAdapterOfAssetEntityWithoutLatestInfoAsAssetEntity;

  /**
   * Reusable compiled statement that nulls the latest-report columns on every asset row. It is
   * acquired and released around each use in clearAssetsLatest.
   */
  private final SharedSQLiteStatement __preparedStmtOfClearAssetsLatest;

  /**
   * Reusable compiled statement that deletes every asset row. It is acquired and released around
   * each use in clearAssets.
   */
  private final SharedSQLiteStatement __preparedStmtOfClearAssets;

  /**
   * Only the two relation helpers use this, to turn the stored `events` text of a report row into
   * a List<String>.
   */
  private final TypeConverter __typeConverter = new TypeConverter();

  /**
   * Builds the three adapters and two shared statements once, each tied to the given database. No
   * SQL runs here: each createQuery string is compiled only when the adapter or statement is first
   * used.
   */
  public AssetDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The bind method fills the placeholders in the same order as the column list in createQuery.
    // Reordering either one without the other would store values in the wrong columns.
    this.__insertionAdapterOfAssetEntity = new EntityInsertionAdapter<AssetEntity>(__db) {
      @Override
      protected void bind(SupportSQLiteStatement statement, AssetEntity value) {
        // Statement indexes are 1-based: index 1 is assetId, the first column named in the INSERT.
        statement.bindLong(1, value.getAssetId());
        // category, iconId, name and trailColour are bound with no null branch. The code treats
        // these four as always present.
        statement.bindString(2, value.getCategory());
        // Nullable boxed fields are written as SQL NULL when absent. bindLong takes a primitive,
        // so unboxing a null Long would throw.
        if (value.getDeviceId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, value.getDeviceId());
        }
        statement.bindString(4, value.getIconId());
        if (value.getMake() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getMake());
        }
        if (value.getMessagingHandle() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getMessagingHandle());
        }
        if (value.getModel() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getModel());
        }
        statement.bindString(8, value.getName());
        if (value.getOwnerId() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, value.getOwnerId());
        }
        if (value.getOwnerName() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, value.getOwnerName());
        }
        if (value.getRegistration() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, value.getRegistration());
        }
        if (value.getTailNumber() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, value.getTailNumber());
        }
        statement.bindString(13, value.getTrailColour());
        if (value.getVariant() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, value.getVariant());
        }
        if (value.getColour() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, value.getColour());
        }
        if (value.getLatestReportId() == null) {
          statement.bindNull(16);
        } else {
          statement.bindLong(16, value.getLatestReportId());
        }
        if (value.getLatestReceived() == null) {
          statement.bindNull(17);
        } else {
          statement.bindLong(17, value.getLatestReceived());
        }
        // archived is bound as an integer and read back with getInt in the queries below, so it
        // round-trips as a number, not as a boolean.
        statement.bindLong(18, value.getArchived());
      }

      @Override
      protected String createQuery() {
        // The statement has eighteen placeholders for eighteen columns. Under OR IGNORE, inserting
        // an asset that collides with a stored row leaves the stored row unchanged. Changing an
        // existing asset goes through updateAssets or partialUpdateAssets instead.
        return "INSERT OR IGNORE INTO `asset` (`assetId`,`category`,`deviceId`,`iconId`,`make`,`messagingHandle`,`model`,`name`,`ownerId`,`ownerName`,`registration`,`tailNumber`,`trailColour`,`variant`,`colour`,`latestReportId`,`latestReceived`,`archived`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }
    };
    // The bind order matches the SET list, with one extra trailing parameter for the WHERE clause.
    this.__updateAdapterOfAssetEntity = new EntityDeletionOrUpdateAdapter<AssetEntity>(__db) {
      @Override
      protected void bind(SupportSQLiteStatement statement, AssetEntity value) {
        statement.bindLong(1, value.getAssetId());
        statement.bindString(2, value.getCategory());
        if (value.getDeviceId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, value.getDeviceId());
        }
        statement.bindString(4, value.getIconId());
        if (value.getMake() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getMake());
        }
        if (value.getMessagingHandle() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getMessagingHandle());
        }
        if (value.getModel() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getModel());
        }
        statement.bindString(8, value.getName());
        if (value.getOwnerId() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, value.getOwnerId());
        }
        if (value.getOwnerName() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, value.getOwnerName());
        }
        if (value.getRegistration() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, value.getRegistration());
        }
        if (value.getTailNumber() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, value.getTailNumber());
        }
        statement.bindString(13, value.getTrailColour());
        if (value.getVariant() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, value.getVariant());
        }
        if (value.getColour() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, value.getColour());
        }
        if (value.getLatestReportId() == null) {
          statement.bindNull(16);
        } else {
          statement.bindLong(16, value.getLatestReportId());
        }
        if (value.getLatestReceived() == null) {
          statement.bindNull(17);
        } else {
          statement.bindLong(17, value.getLatestReceived());
        }
        statement.bindLong(18, value.getArchived());
        // Parameter 19 fills the WHERE clause with the same assetId as parameter 1. An entity
        // whose assetId matches no row changes nothing and raises no error.
        statement.bindLong(19, value.getAssetId());
      }

      @Override
      protected String createQuery() {
        // With OR ABORT, a constraint failure raises an exception. Inside updateAssets this
        // exception skips setTransactionSuccessful, so the whole batch is rolled back.
        return "UPDATE OR ABORT `asset` SET `assetId` = ?,`category` = ?,`deviceId` = ?,`iconId` = ?,`make` = ?,`messagingHandle` = ?,`model` = ?,`name` = ?,`ownerId` = ?,`ownerName` = ?,`registration` = ?,`tailNumber` = ?,`trailColour` = ?,`variant` = ?,`colour` = ?,`latestReportId` = ?,`latestReceived` = ?,`archived` = ? WHERE `assetId` = ?";
      }
    };
    // The binding mirrors the full update but stops after colour. There are only fifteen SET
    // parameters, and the WHERE parameter is 16.
    this.__updateAdapterOfAssetEntityWithoutLatestInfoAsAssetEntity = new EntityDeletionOrUpdateAdapter<AssetEntityWithoutLatestInfo>(__db) {
      @Override
      protected void bind(SupportSQLiteStatement statement,
          AssetEntityWithoutLatestInfo value) {
        statement.bindLong(1, value.getAssetId());
        statement.bindString(2, value.getCategory());
        if (value.getDeviceId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, value.getDeviceId());
        }
        statement.bindString(4, value.getIconId());
        if (value.getMake() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getMake());
        }
        if (value.getMessagingHandle() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getMessagingHandle());
        }
        if (value.getModel() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getModel());
        }
        statement.bindString(8, value.getName());
        if (value.getOwnerId() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, value.getOwnerId());
        }
        if (value.getOwnerName() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, value.getOwnerName());
        }
        if (value.getRegistration() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, value.getRegistration());
        }
        if (value.getTailNumber() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, value.getTailNumber());
        }
        statement.bindString(13, value.getTrailColour());
        if (value.getVariant() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, value.getVariant());
        }
        if (value.getColour() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, value.getColour());
        }
        // Parameter 16 is the WHERE key. Because the SET list has only fifteen columns, the key
        // index differs from the full update's 19.
        statement.bindLong(16, value.getAssetId());
      }

      @Override
      protected String createQuery() {
        // latestReportId, latestReceived and archived are absent here. A partial update can
        // therefore refresh the descriptive fields without erasing the link to the newest report
        // or the archived flag.
        return "UPDATE OR ABORT `asset` SET `assetId` = ?,`category` = ?,`deviceId` = ?,`iconId` = ?,`make` = ?,`messagingHandle` = ?,`model` = ?,`name` = ?,`ownerId` = ?,`ownerName` = ?,`registration` = ?,`tailNumber` = ?,`trailColour` = ?,`variant` = ?,`colour` = ? WHERE `assetId` = ?";
      }
    };
    // Has no WHERE clause, so it clears latestReceived and latestReportId on every asset. After
    // this runs, getAssets and getAssetById return a null latest report for all rows until the
    // columns are set again.
    this.__preparedStmtOfClearAssetsLatest = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE asset SET latestReceived = null, latestReportId = null;";
        return _query;
      }
    };
    // Has no WHERE clause, so it removes every asset row. Report rows are not touched by this
    // statement.
    this.__preparedStmtOfClearAssets = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM asset";
        return _query;
      }
    };
  }

  /**
   * Inserts the whole list in one transaction. An empty list commits a transaction that changes
   * nothing.
   */
  @Override
  public Object insertAssets(final List<AssetEntity> assets,
      final Continuation<? super Unit> $completion) {
    // The true flag makes Room run the callable on its transaction executor. The callable still
    // opens its own transaction so that the batch is atomic.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The begin/success/end sequence commits only if setTransactionSuccessful was reached. If
        // the adapter throws, endTransaction in finally rolls back every row of the batch.
        __db.beginTransaction();
        try {
          // OR IGNORE means skipped duplicates raise no exception, so the transaction still
          // commits the rows that did go in.
          __insertionAdapterOfAssetEntity.insert(assets);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Overwrites every column of each listed asset, including latestReportId and latestReceived, so
   * callers must pass current values for those fields or they will be replaced.
   */
  @Override
  public Object updateAssets(final List<AssetEntity> assets,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handleMultiple runs the UPDATE once per entity inside the surrounding transaction. Any
          // failure leaves none of the list applied.
          __updateAdapterOfAssetEntity.handleMultiple(assets);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Updates each listed asset without touching its latest-report fields or archived flag. All
   * entities are applied in one transaction or none are.
   */
  @Override
  public Object partialUpdateAssets(final List<AssetEntityWithoutLatestInfo> assets,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfAssetEntityWithoutLatestInfoAsAssetEntity.handleMultiple(assets);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Nulls the two latest-report columns across the whole table in one transaction.
   */
  @Override
  public Object clearAssetsLatest(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // acquire hands out the shared compiled statement. The outer finally returns it, even when
        // the transaction throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearAssetsLatest.acquire();
        try {
          __db.beginTransaction();
          try {
            // executeUpdateDelete returns the changed-row count, but the method ignores it and
            // returns Unit.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          // Releasing in the outer finally keeps the shared statement usable for later calls after
          // a failed run.
          __preparedStmtOfClearAssetsLatest.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * Deletes every asset row in one transaction, with the same acquire and release pattern as
   * clearAssetsLatest.
   */
  @Override
  public Object clearAssets(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearAssets.acquire();
        try {
          __db.beginTransaction();
          try {
            // The row count from the DELETE is discarded. Callers cannot tell from the result how
            // many assets were removed.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfClearAssets.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * Emits every asset, each paired with the report its latestReportId points to. Archived assets
   * are included only when asked for, and the flow re-emits whenever `asset` or `report` changes.
   */
  @Override
  public Flow<List<AssetWithLatestReport>> getAssets(final boolean includeArchived) {
    // The bound flag short-circuits the filter. When it is 1, every row passes. When it is 0, only
    // rows with archived = 0 pass.
    final String _sql = "SELECT * FROM asset WHERE (? OR archived = 0)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // SQLite has no boolean type, so the flag is bound as 1 or 0. For example, getAssets(false)
    // binds 0, and an asset with archived = 1 is filtered out.
    final int _tmp = includeArchived ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    // Both table names are listed, so a change to a report also re-runs the query. The true flag
    // runs each evaluation in a transaction.
    return CoroutinesRoom.createFlow(__db, true, new String[] {"report",
        "asset"}, new Callable<List<AssetWithLatestReport>>() {
      @Override
      public List<AssetWithLatestReport> call() throws Exception {
        // Wrapping the asset query and the report lookup in one transaction lets both reads see
        // the same database state.
        __db.beginTransaction();
        try {
          // The query statement is bound once, outside the callable, and is reused by every re-run
          // of the flow.
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            // With SELECT *, column positions are not fixed by this code, so each column is found
            // by name. A missing column throws rather than reading the wrong data.
            final int _cursorIndexOfAssetId = CursorUtil.getColumnIndexOrThrow(_cursor, "assetId");
            final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
            final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
            final int _cursorIndexOfIconId = CursorUtil.getColumnIndexOrThrow(_cursor, "iconId");
            final int _cursorIndexOfMake = CursorUtil.getColumnIndexOrThrow(_cursor, "make");
            final int _cursorIndexOfMessagingHandle = CursorUtil.getColumnIndexOrThrow(_cursor, "messagingHandle");
            final int _cursorIndexOfModel = CursorUtil.getColumnIndexOrThrow(_cursor, "model");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerId");
            final int _cursorIndexOfOwnerName = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerName");
            final int _cursorIndexOfRegistration = CursorUtil.getColumnIndexOrThrow(_cursor, "registration");
            final int _cursorIndexOfTailNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "tailNumber");
            final int _cursorIndexOfTrailColour = CursorUtil.getColumnIndexOrThrow(_cursor, "trailColour");
            final int _cursorIndexOfVariant = CursorUtil.getColumnIndexOrThrow(_cursor, "variant");
            final int _cursorIndexOfColour = CursorUtil.getColumnIndexOrThrow(_cursor, "colour");
            final int _cursorIndexOfLatestReportId = CursorUtil.getColumnIndexOrThrow(_cursor, "latestReportId");
            final int _cursorIndexOfLatestReceived = CursorUtil.getColumnIndexOrThrow(_cursor, "latestReceived");
            final int _cursorIndexOfArchived = CursorUtil.getColumnIndexOrThrow(_cursor, "archived");
            // Keyed by report id. The values start as null placeholders, and the fetch helper
            // replaces them with loaded reports.
            final LongSparseArray<ReportEntity> _collectionReport = new LongSparseArray<ReportEntity>();
            // First pass over the cursor: it only gathers the distinct latestReportId values. Two
            // assets pointing at the same report share one key.
            while (_cursor.moveToNext()) {
              final Long _key;
              if (_cursor.isNull(_cursorIndexOfLatestReportId)) {
                _key = null;
              } else {
                _key = _cursor.getLong(_cursorIndexOfLatestReportId);
              }
              // Assets with no latest report add no key, so the fetch helper never queries for a
              // null id.
              if (_key != null) {
                _collectionReport.put(_key, null);
              }
            }
            // Rewinds to before the first row, so the next moveToNext loop starts again at row one
            // for the second pass.
            _cursor.moveToPosition(-1);
            // Fills _collectionReport in place. Keys with no matching report row stay mapped to
            // null.
            __fetchRelationshipreportAscomMivilioAndroidDataLocalDatabaseModelReportEntity(_collectionReport);
            // Presized to the row count, since the second pass adds exactly one result per cursor
            // row.
            final List<AssetWithLatestReport> _result = new ArrayList<AssetWithLatestReport>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final AssetEntity _item;
              final long _tmpAssetId;
              _tmpAssetId = _cursor.getLong(_cursorIndexOfAssetId);
              final String _tmpCategory;
              _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
              final Long _tmpDeviceId;
              // Each nullable column is checked with isNull first, because getLong on a NULL
              // column returns 0 and would turn a missing value into a real number.
              if (_cursor.isNull(_cursorIndexOfDeviceId)) {
                _tmpDeviceId = null;
              } else {
                _tmpDeviceId = _cursor.getLong(_cursorIndexOfDeviceId);
              }
              final String _tmpIconId;
              _tmpIconId = _cursor.getString(_cursorIndexOfIconId);
              final String _tmpMake;
              if (_cursor.isNull(_cursorIndexOfMake)) {
                _tmpMake = null;
              } else {
                _tmpMake = _cursor.getString(_cursorIndexOfMake);
              }
              final String _tmpMessagingHandle;
              if (_cursor.isNull(_cursorIndexOfMessagingHandle)) {
                _tmpMessagingHandle = null;
              } else {
                _tmpMessagingHandle = _cursor.getString(_cursorIndexOfMessagingHandle);
              }
              final String _tmpModel;
              if (_cursor.isNull(_cursorIndexOfModel)) {
                _tmpModel = null;
              } else {
                _tmpModel = _cursor.getString(_cursorIndexOfModel);
              }
              final String _tmpName;
              _tmpName = _cursor.getString(_cursorIndexOfName);
              final String _tmpOwnerId;
              if (_cursor.isNull(_cursorIndexOfOwnerId)) {
                _tmpOwnerId = null;
              } else {
                _tmpOwnerId = _cursor.getString(_cursorIndexOfOwnerId);
              }
              final String _tmpOwnerName;
              if (_cursor.isNull(_cursorIndexOfOwnerName)) {
                _tmpOwnerName = null;
              } else {
                _tmpOwnerName = _cursor.getString(_cursorIndexOfOwnerName);
              }
              final String _tmpRegistration;
              if (_cursor.isNull(_cursorIndexOfRegistration)) {
                _tmpRegistration = null;
              } else {
                _tmpRegistration = _cursor.getString(_cursorIndexOfRegistration);
              }
              final String _tmpTailNumber;
              if (_cursor.isNull(_cursorIndexOfTailNumber)) {
                _tmpTailNumber = null;
              } else {
                _tmpTailNumber = _cursor.getString(_cursorIndexOfTailNumber);
              }
              final String _tmpTrailColour;
              _tmpTrailColour = _cursor.getString(_cursorIndexOfTrailColour);
              final String _tmpVariant;
              if (_cursor.isNull(_cursorIndexOfVariant)) {
                _tmpVariant = null;
              } else {
                _tmpVariant = _cursor.getString(_cursorIndexOfVariant);
              }
              final String _tmpColour;
              if (_cursor.isNull(_cursorIndexOfColour)) {
                _tmpColour = null;
              } else {
                _tmpColour = _cursor.getString(_cursorIndexOfColour);
              }
              final Long _tmpLatestReportId;
              if (_cursor.isNull(_cursorIndexOfLatestReportId)) {
                _tmpLatestReportId = null;
              } else {
                _tmpLatestReportId = _cursor.getLong(_cursorIndexOfLatestReportId);
              }
              final Long _tmpLatestReceived;
              if (_cursor.isNull(_cursorIndexOfLatestReceived)) {
                _tmpLatestReceived = null;
              } else {
                _tmpLatestReceived = _cursor.getLong(_cursorIndexOfLatestReceived);
              }
              final int _tmpArchived;
              _tmpArchived = _cursor.getInt(_cursorIndexOfArchived);
              // The constructor takes fields in entity order, not cursor order, so each value is
              // passed by its named temporary.
              _item = new AssetEntity(_tmpAssetId,_tmpCategory,_tmpDeviceId,_tmpIconId,_tmpMake,_tmpMessagingHandle,_tmpModel,_tmpName,_tmpOwnerId,_tmpOwnerName,_tmpRegistration,_tmpTailNumber,_tmpTrailColour,_tmpVariant,_tmpColour,_tmpLatestReportId,_tmpLatestReceived,_tmpArchived);
              final ReportEntity _tmpLatestReport;
              // The report key is read again from the current row so that it matches the key
              // collected in the first pass.
              final Long _tmpKey_1;
              if (_cursor.isNull(_cursorIndexOfLatestReportId)) {
                _tmpKey_1 = null;
              } else {
                _tmpKey_1 = _cursor.getLong(_cursorIndexOfLatestReportId);
              }
              // An asset whose latestReportId names a deleted report gets null here, because that
              // key still maps to the placeholder null.
              if (_tmpKey_1 != null) {
                _tmpLatestReport = _collectionReport.get(_tmpKey_1);
              } else {
                _tmpLatestReport = null;
              }
              _result.add(new AssetWithLatestReport(_item,_tmpLatestReport));
            }
            // The read-only transaction is marked successful so that endTransaction finishes
            // without a rollback.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      // The shared query object lives as long as the flow's callable and is released only when
      // that callable is finalized.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Emits a four-field summary of every asset whose category is not "System". The flow re-runs
   * only when the `asset` table changes.
   */
  @Override
  public Flow<List<AssetMinimal>> getMapAssets() {
    // Selects only four columns, so the rows are read by fixed position 0 to 3 in SELECT order,
    // not by name.
    final String _sql = "SELECT assetId, iconId, trailColour, name FROM asset where category != \"System\"";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Only `asset` is watched, and there is no transaction, because this query reads one table and
    // loads no relation.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"asset"}, new
        Callable<List<AssetMinimal>>() {
      @Override
      public List<AssetMinimal> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<AssetMinimal> _result = new ArrayList<AssetMinimal>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final AssetMinimal _item;
            final long _tmpAssetId;
            // Positions follow the SELECT list: 0 assetId, 1 iconId, 2 trailColour, 3 name.
            // Reordering the SQL columns would require changing these indexes.
            _tmpAssetId = _cursor.getLong(0);
            final String _tmpIconId;
            _tmpIconId = _cursor.getString(1);
            final String _tmpTrailColour;
            _tmpTrailColour = _cursor.getString(2);
            final String _tmpName;
            _tmpName = _cursor.getString(3);
            _item = new AssetMinimal(_tmpAssetId,_tmpIconId,_tmpTrailColour,_tmpName);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Despite its name, this returns every asset, archived or not, each with the full list of report
   * rows whose assetId matches. It re-emits whenever either table changes.
   */
  @Override
  public Flow<List<AssetWithReports>> getAssetsWithDeviceAndCapability() {
    // No WHERE clause, so all assets are listed, unlike getAssets.
    final String _sql = "SELECT * FROM asset";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, true, new String[] {"report",
        "asset"}, new Callable<List<AssetWithReports>>() {
      @Override
      public List<AssetWithReports> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfAssetId = CursorUtil.getColumnIndexOrThrow(_cursor, "assetId");
            final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
            final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
            final int _cursorIndexOfIconId = CursorUtil.getColumnIndexOrThrow(_cursor, "iconId");
            final int _cursorIndexOfMake = CursorUtil.getColumnIndexOrThrow(_cursor, "make");
            final int _cursorIndexOfMessagingHandle = CursorUtil.getColumnIndexOrThrow(_cursor, "messagingHandle");
            final int _cursorIndexOfModel = CursorUtil.getColumnIndexOrThrow(_cursor, "model");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerId");
            final int _cursorIndexOfOwnerName = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerName");
            final int _cursorIndexOfRegistration = CursorUtil.getColumnIndexOrThrow(_cursor, "registration");
            final int _cursorIndexOfTailNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "tailNumber");
            final int _cursorIndexOfTrailColour = CursorUtil.getColumnIndexOrThrow(_cursor, "trailColour");
            final int _cursorIndexOfVariant = CursorUtil.getColumnIndexOrThrow(_cursor, "variant");
            final int _cursorIndexOfColour = CursorUtil.getColumnIndexOrThrow(_cursor, "colour");
            final int _cursorIndexOfLatestReportId = CursorUtil.getColumnIndexOrThrow(_cursor, "latestReportId");
            final int _cursorIndexOfLatestReceived = CursorUtil.getColumnIndexOrThrow(_cursor, "latestReceived");
            final int _cursorIndexOfArchived = CursorUtil.getColumnIndexOrThrow(_cursor, "archived");
            // Keyed by asset id. Each value is a list that collects every report of that asset.
            final LongSparseArray<ArrayList<ReportEntity>> _collectionReports = new LongSparseArray<ArrayList<ReportEntity>>();
            while (_cursor.moveToNext()) {
              final long _key;
              _key = _cursor.getLong(_cursorIndexOfAssetId);
              // The containsKey check gives each asset id exactly one list. An empty list is
              // stored up front so that an asset without reports yields an empty list, not null.
              if (!_collectionReports.containsKey(_key)) {
                _collectionReports.put(_key, new ArrayList<ReportEntity>());
              }
            }
            // Rewind before the second pass, as in getAssets.
            _cursor.moveToPosition(-1);
            // Appends matching reports into the lists created above. It does not replace them.
            __fetchRelationshipreportAscomMivilioAndroidDataLocalDatabaseModelReportEntity_1(_collectionReports);
            final List<AssetWithReports> _result = new ArrayList<AssetWithReports>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final AssetEntity _item;
              final long _tmpAssetId;
              _tmpAssetId = _cursor.getLong(_cursorIndexOfAssetId);
              final String _tmpCategory;
              _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
              final Long _tmpDeviceId;
              if (_cursor.isNull(_cursorIndexOfDeviceId)) {
                _tmpDeviceId = null;
              } else {
                _tmpDeviceId = _cursor.getLong(_cursorIndexOfDeviceId);
              }
              final String _tmpIconId;
              _tmpIconId = _cursor.getString(_cursorIndexOfIconId);
              final String _tmpMake;
              if (_cursor.isNull(_cursorIndexOfMake)) {
                _tmpMake = null;
              } else {
                _tmpMake = _cursor.getString(_cursorIndexOfMake);
              }
              final String _tmpMessagingHandle;
              if (_cursor.isNull(_cursorIndexOfMessagingHandle)) {
                _tmpMessagingHandle = null;
              } else {
                _tmpMessagingHandle = _cursor.getString(_cursorIndexOfMessagingHandle);
              }
              final String _tmpModel;
              if (_cursor.isNull(_cursorIndexOfModel)) {
                _tmpModel = null;
              } else {
                _tmpModel = _cursor.getString(_cursorIndexOfModel);
              }
              final String _tmpName;
              _tmpName = _cursor.getString(_cursorIndexOfName);
              final String _tmpOwnerId;
              if (_cursor.isNull(_cursorIndexOfOwnerId)) {
                _tmpOwnerId = null;
              } else {
                _tmpOwnerId = _cursor.getString(_cursorIndexOfOwnerId);
              }
              final String _tmpOwnerName;
              if (_cursor.isNull(_cursorIndexOfOwnerName)) {
                _tmpOwnerName = null;
              } else {
                _tmpOwnerName = _cursor.getString(_cursorIndexOfOwnerName);
              }
              final String _tmpRegistration;
              if (_cursor.isNull(_cursorIndexOfRegistration)) {
                _tmpRegistration = null;
              } else {
                _tmpRegistration = _cursor.getString(_cursorIndexOfRegistration);
              }
              final String _tmpTailNumber;
              if (_cursor.isNull(_cursorIndexOfTailNumber)) {
                _tmpTailNumber = null;
              } else {
                _tmpTailNumber = _cursor.getString(_cursorIndexOfTailNumber);
              }
              final String _tmpTrailColour;
              _tmpTrailColour = _cursor.getString(_cursorIndexOfTrailColour);
              final String _tmpVariant;
              if (_cursor.isNull(_cursorIndexOfVariant)) {
                _tmpVariant = null;
              } else {
                _tmpVariant = _cursor.getString(_cursorIndexOfVariant);
              }
              final String _tmpColour;
              if (_cursor.isNull(_cursorIndexOfColour)) {
                _tmpColour = null;
              } else {
                _tmpColour = _cursor.getString(_cursorIndexOfColour);
              }
              final Long _tmpLatestReportId;
              if (_cursor.isNull(_cursorIndexOfLatestReportId)) {
                _tmpLatestReportId = null;
              } else {
                _tmpLatestReportId = _cursor.getLong(_cursorIndexOfLatestReportId);
              }
              final Long _tmpLatestReceived;
              if (_cursor.isNull(_cursorIndexOfLatestReceived)) {
                _tmpLatestReceived = null;
              } else {
                _tmpLatestReceived = _cursor.getLong(_cursorIndexOfLatestReceived);
              }
              final int _tmpArchived;
              _tmpArchived = _cursor.getInt(_cursorIndexOfArchived);
              _item = new AssetEntity(_tmpAssetId,_tmpCategory,_tmpDeviceId,_tmpIconId,_tmpMake,_tmpMessagingHandle,_tmpModel,_tmpName,_tmpOwnerId,_tmpOwnerName,_tmpRegistration,_tmpTailNumber,_tmpTrailColour,_tmpVariant,_tmpColour,_tmpLatestReportId,_tmpLatestReceived,_tmpArchived);
              final ArrayList<ReportEntity> _tmpReportsCollection;
              final long _tmpKey_1;
              _tmpKey_1 = _cursor.getLong(_cursorIndexOfAssetId);
              // The key was seeded in the first pass, so this lookup finds a list for every row,
              // possibly an empty one.
              _tmpReportsCollection = _collectionReports.get(_tmpKey_1);
              _result.add(new AssetWithReports(_item,_tmpReportsCollection));
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * One-shot lookup of a single asset and its latest report. It resolves to null when no row
   * matches.
   */
  @Override
  public Object getAssetById(final Long assetId,
      final Continuation<? super AssetWithLatestReport> $completion) {
    final String _sql = "SELECT * FROM asset where assetId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds SQL NULL. Because `assetId = NULL` is never true in SQL, a null argument
    // always yields a null result.
    if (assetId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, assetId);
    }
    // The cancellation signal is handed to execute so that cancelling the coroutine can cancel the
    // running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false flag means no transaction is opened, so the report lookup runs as a separate read
    // after the asset query.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<AssetWithLatestReport>() {
      @Override
      public AssetWithLatestReport call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
        try {
          final int _cursorIndexOfAssetId = CursorUtil.getColumnIndexOrThrow(_cursor, "assetId");
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
          final int _cursorIndexOfIconId = CursorUtil.getColumnIndexOrThrow(_cursor, "iconId");
          final int _cursorIndexOfMake = CursorUtil.getColumnIndexOrThrow(_cursor, "make");
          final int _cursorIndexOfMessagingHandle = CursorUtil.getColumnIndexOrThrow(_cursor, "messagingHandle");
          final int _cursorIndexOfModel = CursorUtil.getColumnIndexOrThrow(_cursor, "model");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerId");
          final int _cursorIndexOfOwnerName = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerName");
          final int _cursorIndexOfRegistration = CursorUtil.getColumnIndexOrThrow(_cursor, "registration");
          final int _cursorIndexOfTailNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "tailNumber");
          final int _cursorIndexOfTrailColour = CursorUtil.getColumnIndexOrThrow(_cursor, "trailColour");
          final int _cursorIndexOfVariant = CursorUtil.getColumnIndexOrThrow(_cursor, "variant");
          final int _cursorIndexOfColour = CursorUtil.getColumnIndexOrThrow(_cursor, "colour");
          final int _cursorIndexOfLatestReportId = CursorUtil.getColumnIndexOrThrow(_cursor, "latestReportId");
          final int _cursorIndexOfLatestReceived = CursorUtil.getColumnIndexOrThrow(_cursor, "latestReceived");
          final int _cursorIndexOfArchived = CursorUtil.getColumnIndexOrThrow(_cursor, "archived");
          final LongSparseArray<ReportEntity> _collectionReport = new LongSparseArray<ReportEntity>();
          // Collects report keys from every returned row, although only the first row is turned
          // into a result below.
          while (_cursor.moveToNext()) {
            final Long _key;
            if (_cursor.isNull(_cursorIndexOfLatestReportId)) {
              _key = null;
            } else {
              _key = _cursor.getLong(_cursorIndexOfLatestReportId);
            }
            if (_key != null) {
              _collectionReport.put(_key, null);
            }
          }
          _cursor.moveToPosition(-1);
          __fetchRelationshipreportAscomMivilioAndroidDataLocalDatabaseModelReportEntity(_collectionReport);
          final AssetWithLatestReport _result;
          // Only the first row is used. If several rows shared the id, the rest would be ignored.
          if (_cursor.moveToFirst()) {
            final AssetEntity _tmpAsset;
            final long _tmpAssetId;
            _tmpAssetId = _cursor.getLong(_cursorIndexOfAssetId);
            final String _tmpCategory;
            _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
            final Long _tmpDeviceId;
            if (_cursor.isNull(_cursorIndexOfDeviceId)) {
              _tmpDeviceId = null;
            } else {
              _tmpDeviceId = _cursor.getLong(_cursorIndexOfDeviceId);
            }
            final String _tmpIconId;
            _tmpIconId = _cursor.getString(_cursorIndexOfIconId);
            final String _tmpMake;
            if (_cursor.isNull(_cursorIndexOfMake)) {
              _tmpMake = null;
            } else {
              _tmpMake = _cursor.getString(_cursorIndexOfMake);
            }
            final String _tmpMessagingHandle;
            if (_cursor.isNull(_cursorIndexOfMessagingHandle)) {
              _tmpMessagingHandle = null;
            } else {
              _tmpMessagingHandle = _cursor.getString(_cursorIndexOfMessagingHandle);
            }
            final String _tmpModel;
            if (_cursor.isNull(_cursorIndexOfModel)) {
              _tmpModel = null;
            } else {
              _tmpModel = _cursor.getString(_cursorIndexOfModel);
            }
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpOwnerId;
            if (_cursor.isNull(_cursorIndexOfOwnerId)) {
              _tmpOwnerId = null;
            } else {
              _tmpOwnerId = _cursor.getString(_cursorIndexOfOwnerId);
            }
            final String _tmpOwnerName;
            if (_cursor.isNull(_cursorIndexOfOwnerName)) {
              _tmpOwnerName = null;
            } else {
              _tmpOwnerName = _cursor.getString(_cursorIndexOfOwnerName);
            }
            final String _tmpRegistration;
            if (_cursor.isNull(_cursorIndexOfRegistration)) {
              _tmpRegistration = null;
            } else {
              _tmpRegistration = _cursor.getString(_cursorIndexOfRegistration);
            }
            final String _tmpTailNumber;
            if (_cursor.isNull(_cursorIndexOfTailNumber)) {
              _tmpTailNumber = null;
            } else {
              _tmpTailNumber = _cursor.getString(_cursorIndexOfTailNumber);
            }
            final String _tmpTrailColour;
            _tmpTrailColour = _cursor.getString(_cursorIndexOfTrailColour);
            final String _tmpVariant;
            if (_cursor.isNull(_cursorIndexOfVariant)) {
              _tmpVariant = null;
            } else {
              _tmpVariant = _cursor.getString(_cursorIndexOfVariant);
            }
            final String _tmpColour;
            if (_cursor.isNull(_cursorIndexOfColour)) {
              _tmpColour = null;
            } else {
              _tmpColour = _cursor.getString(_cursorIndexOfColour);
            }
            final Long _tmpLatestReportId;
            if (_cursor.isNull(_cursorIndexOfLatestReportId)) {
              _tmpLatestReportId = null;
            } else {
              _tmpLatestReportId = _cursor.getLong(_cursorIndexOfLatestReportId);
            }
            final Long _tmpLatestReceived;
            if (_cursor.isNull(_cursorIndexOfLatestReceived)) {
              _tmpLatestReceived = null;
            } else {
              _tmpLatestReceived = _cursor.getLong(_cursorIndexOfLatestReceived);
            }
            final int _tmpArchived;
            _tmpArchived = _cursor.getInt(_cursorIndexOfArchived);
            _tmpAsset = new AssetEntity(_tmpAssetId,_tmpCategory,_tmpDeviceId,_tmpIconId,_tmpMake,_tmpMessagingHandle,_tmpModel,_tmpName,_tmpOwnerId,_tmpOwnerName,_tmpRegistration,_tmpTailNumber,_tmpTrailColour,_tmpVariant,_tmpColour,_tmpLatestReportId,_tmpLatestReceived,_tmpArchived);
            final ReportEntity _tmpLatestReport;
            final Long _tmpKey_1;
            if (_cursor.isNull(_cursorIndexOfLatestReportId)) {
              _tmpKey_1 = null;
            } else {
              _tmpKey_1 = _cursor.getLong(_cursorIndexOfLatestReportId);
            }
            if (_tmpKey_1 != null) {
              _tmpLatestReport = _collectionReport.get(_tmpKey_1);
            } else {
              _tmpLatestReport = null;
            }
            _result = new AssetWithLatestReport(_tmpAsset,_tmpLatestReport);
          } else {
            // No matching asset gives a null result, not an exception.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // The statement is released right after this single use, unlike the Flow queries, which
          // keep theirs until finalization.
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Builds one AssetEntity per asset that has at least one valid report, with latestReportId and
   * latestReceived taken from that asset's newest valid report, not from the stored asset columns.
   */
  @Override
  public Object getLatestReportDataForAssets(
      final Continuation<? super List<AssetEntity>> $completion) {
    // The inner join with isValid = 1 drops assets without a valid report. HAVING
    // max(report.received) keeps a group only when its largest received value is non-null and
    // non-zero. Under SQLite's handling of a lone max() aggregate, the bare report columns come
    // from the row holding that maximum. Example: valid reports 7 (received 100) and 9 (received
    // 300) for asset 4 give one row with latestReportId 9 and latestReceived 300.
    final String _sql = "\n"
            + "        SELECT asset.assetId, asset.deviceId, asset.iconId, asset.category, asset.make, asset.messagingHandle, asset.model, asset.ownerId, asset.ownerName, asset.registration, asset.trailColour,asset.variant, asset.colour, asset.tailNumber, asset.name, asset.archived,\n"
            + "        report.reportId as latestReportId, report.received as latestReceived\n"
            + "        FROM report\n"
            + "        INNER JOIN asset ON report.assetId = asset.assetId \n"
            + "        WHERE report.isValid = 1\n"
            + "        GROUP BY report.assetId HAVING max(report.received)\n"
            + "        ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<AssetEntity>>() {
      @Override
      public List<AssetEntity> call() throws Exception {
        // Reads by fixed position because the SELECT list names its columns explicitly.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<AssetEntity> _result = new ArrayList<AssetEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final AssetEntity _item;
            final long _tmpAssetId;
            // The positions follow the SELECT order: 10 is trailColour, 13 tailNumber, 14 name, 15
            // archived, 16 latestReportId and 17 latestReceived. This differs from the table's own
            // column order.
            _tmpAssetId = _cursor.getLong(0);
            final Long _tmpDeviceId;
            if (_cursor.isNull(1)) {
              _tmpDeviceId = null;
            } else {
              _tmpDeviceId = _cursor.getLong(1);
            }
            final String _tmpIconId;
            _tmpIconId = _cursor.getString(2);
            final String _tmpCategory;
            _tmpCategory = _cursor.getString(3);
            final String _tmpMake;
            if (_cursor.isNull(4)) {
              _tmpMake = null;
            } else {
              _tmpMake = _cursor.getString(4);
            }
            final String _tmpMessagingHandle;
            if (_cursor.isNull(5)) {
              _tmpMessagingHandle = null;
            } else {
              _tmpMessagingHandle = _cursor.getString(5);
            }
            final String _tmpModel;
            if (_cursor.isNull(6)) {
              _tmpModel = null;
            } else {
              _tmpModel = _cursor.getString(6);
            }
            final String _tmpOwnerId;
            if (_cursor.isNull(7)) {
              _tmpOwnerId = null;
            } else {
              _tmpOwnerId = _cursor.getString(7);
            }
            final String _tmpOwnerName;
            if (_cursor.isNull(8)) {
              _tmpOwnerName = null;
            } else {
              _tmpOwnerName = _cursor.getString(8);
            }
            final String _tmpRegistration;
            if (_cursor.isNull(9)) {
              _tmpRegistration = null;
            } else {
              _tmpRegistration = _cursor.getString(9);
            }
            final String _tmpTrailColour;
            _tmpTrailColour = _cursor.getString(10);
            final String _tmpVariant;
            if (_cursor.isNull(11)) {
              _tmpVariant = null;
            } else {
              _tmpVariant = _cursor.getString(11);
            }
            final String _tmpColour;
            if (_cursor.isNull(12)) {
              _tmpColour = null;
            } else {
              _tmpColour = _cursor.getString(12);
            }
            final String _tmpTailNumber;
            if (_cursor.isNull(13)) {
              _tmpTailNumber = null;
            } else {
              _tmpTailNumber = _cursor.getString(13);
            }
            final String _tmpName;
            _tmpName = _cursor.getString(14);
            final int _tmpArchived;
            _tmpArchived = _cursor.getInt(15);
            final Long _tmpLatestReportId;
            if (_cursor.isNull(16)) {
              _tmpLatestReportId = null;
            } else {
              _tmpLatestReportId = _cursor.getLong(16);
            }
            final Long _tmpLatestReceived;
            if (_cursor.isNull(17)) {
              _tmpLatestReceived = null;
            } else {
              _tmpLatestReceived = _cursor.getLong(17);
            }
            // Arguments are passed by name in entity order, even though the cursor supplied them
            // in SELECT order.
            _item = new AssetEntity(_tmpAssetId,_tmpCategory,_tmpDeviceId,_tmpIconId,_tmpMake,_tmpMessagingHandle,_tmpModel,_tmpName,_tmpOwnerId,_tmpOwnerName,_tmpRegistration,_tmpTailNumber,_tmpTrailColour,_tmpVariant,_tmpColour,_tmpLatestReportId,_tmpLatestReceived,_tmpArchived);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // Released after the single use, and the cursor closes first.
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Builds one AssetEntity per asset. Its latest fields come from the newest valid report received
   * within [from, to], or are null when there is none in range.
   */
  @Override
  public Object getLatestReportDataForAssets(final long from, final long to,
      final Continuation<? super List<AssetEntity>> $completion) {
    // Keeping the range and validity tests in the ON clause lets assets with no matching report
    // survive with null report columns. With no match, MAX(report.received) is NULL, and NULL OR 1
    // is 1, so HAVING never drops a group, while MAX still picks which joined report supplies the
    // latest fields. Example: from 100, to 200, with reports at 150 and 250: only 150 joins, so
    // latestReceived is 150.
    final String _sql = "\n"
            + "        SELECT asset.assetId, asset.deviceId, asset.iconId, asset.category, asset.make, asset.messagingHandle, asset.model, asset.ownerId, asset.ownerName, asset.registration, asset.trailColour,asset.variant, asset.colour, asset.tailNumber, asset.name, asset.archived,\n"
            + "        report.reportId as latestReportId, report.received as latestReceived\n"
            + "        FROM asset -- put extra things in the on clause to let it be null when there are no matches\n"
            + "        LEFT JOIN report ON report.assetId = asset.assetId AND report.isValid = 1 AND report.received BETWEEN ? AND ?\n"
            + "        GROUP BY asset.assetId HAVING MAX(report.received) OR 1\n"
            + "        ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // from fills the first placeholder and to the second. BETWEEN includes both ends, and from
    // greater than to matches no report, so every asset comes back with null latest fields.
    _statement.bindLong(_argIndex, from);
    _argIndex = 2;
    _statement.bindLong(_argIndex, to);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<AssetEntity>>() {
      @Override
      public List<AssetEntity> call() throws Exception {
        // No transaction and no relation fetch: the single joined query already carries all
        // eighteen fields.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<AssetEntity> _result = new ArrayList<AssetEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final AssetEntity _item;
            final long _tmpAssetId;
            _tmpAssetId = _cursor.getLong(0);
            final Long _tmpDeviceId;
            if (_cursor.isNull(1)) {
              _tmpDeviceId = null;
            } else {
              _tmpDeviceId = _cursor.getLong(1);
            }
            final String _tmpIconId;
            _tmpIconId = _cursor.getString(2);
            final String _tmpCategory;
            _tmpCategory = _cursor.getString(3);
            final String _tmpMake;
            if (_cursor.isNull(4)) {
              _tmpMake = null;
            } else {
              _tmpMake = _cursor.getString(4);
            }
            final String _tmpMessagingHandle;
            if (_cursor.isNull(5)) {
              _tmpMessagingHandle = null;
            } else {
              _tmpMessagingHandle = _cursor.getString(5);
            }
            final String _tmpModel;
            if (_cursor.isNull(6)) {
              _tmpModel = null;
            } else {
              _tmpModel = _cursor.getString(6);
            }
            final String _tmpOwnerId;
            if (_cursor.isNull(7)) {
              _tmpOwnerId = null;
            } else {
              _tmpOwnerId = _cursor.getString(7);
            }
            final String _tmpOwnerName;
            if (_cursor.isNull(8)) {
              _tmpOwnerName = null;
            } else {
              _tmpOwnerName = _cursor.getString(8);
            }
            final String _tmpRegistration;
            if (_cursor.isNull(9)) {
              _tmpRegistration = null;
            } else {
              _tmpRegistration = _cursor.getString(9);
            }
            final String _tmpTrailColour;
            _tmpTrailColour = _cursor.getString(10);
            final String _tmpVariant;
            if (_cursor.isNull(11)) {
              _tmpVariant = null;
            } else {
              _tmpVariant = _cursor.getString(11);
            }
            final String _tmpColour;
            if (_cursor.isNull(12)) {
              _tmpColour = null;
            } else {
              _tmpColour = _cursor.getString(12);
            }
            final String _tmpTailNumber;
            if (_cursor.isNull(13)) {
              _tmpTailNumber = null;
            } else {
              _tmpTailNumber = _cursor.getString(13);
            }
            final String _tmpName;
            _tmpName = _cursor.getString(14);
            final int _tmpArchived;
            _tmpArchived = _cursor.getInt(15);
            final Long _tmpLatestReportId;
            if (_cursor.isNull(16)) {
              _tmpLatestReportId = null;
            } else {
              _tmpLatestReportId = _cursor.getLong(16);
            }
            final Long _tmpLatestReceived;
            if (_cursor.isNull(17)) {
              _tmpLatestReceived = null;
            } else {
              _tmpLatestReceived = _cursor.getLong(17);
            }
            _item = new AssetEntity(_tmpAssetId,_tmpCategory,_tmpDeviceId,_tmpIconId,_tmpMake,_tmpMessagingHandle,_tmpModel,_tmpName,_tmpOwnerId,_tmpOwnerName,_tmpRegistration,_tmpTailNumber,_tmpTrailColour,_tmpVariant,_tmpColour,_tmpLatestReportId,_tmpLatestReceived,_tmpArchived);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Replaces each null value in _map with the report whose reportId equals the key. Keys with no
   * matching report row keep their null value, and the map is the only output.
   */
  private void __fetchRelationshipreportAscomMivilioAndroidDataLocalDatabaseModelReportEntity(
      final LongSparseArray<ReportEntity> _map) {
    // With no keys there is nothing to look up. Returning early also avoids building an `IN ()`
    // clause with no placeholders.
    if (_map.isEmpty()) {
      return;
    }
    // Too many keys for one query's bind parameters: fetch in chunks.
    if (_map.size() > 999) {
      // The helper calls back into this method with smaller maps and copies results into _map. The
      // size check runs again on each piece, so every query sent ends up with at most 999
      // placeholders. For example, 1,500 keys are answered by more than one query.
      RelationUtil.recursiveFetchLongSparseArray(_map, false, (map) -> {
        __fetchRelationshipreportAscomMivilioAndroidDataLocalDatabaseModelReportEntity(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Columns are named explicitly, so their positions match the fixed indexes assigned below.
    _stringBuilder.append("SELECT `reportId`,`assetId`,`deviceId`,`altitude`,`course`,`dop`,`gateway`,`latitude`,`logged`,`longitude`,`reportPackage`,`received`,`sarState`,`speed`,`text`,`transmitted`,`events`,`battery`,`fixQuality`,`isDerived`,`isValid` FROM `report` WHERE `reportId` IN (");
    final int _inputSize = _map.size();
    // Appends one ? per key, separated by commas. Three keys produce `IN (?,?,?)`.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Keys are bound in the map's own order, one per placeholder, starting at parameter 1.
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    // Runs outside any transaction of its own. Callers that need a consistent read wrap this call
    // in theirs, as getAssets does.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // The key column is found by name. If it is absent, the method returns and leaves every
      // value in _map unchanged.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "reportId");
      if (_itemKeyIndex == -1) {
        return;
      }
      // These indexes match the order of the SELECT list above, 0 through 20.
      final int _cursorIndexOfReportId = 0;
      final int _cursorIndexOfAssetId = 1;
      final int _cursorIndexOfDeviceId = 2;
      final int _cursorIndexOfAltitude = 3;
      final int _cursorIndexOfCourse = 4;
      final int _cursorIndexOfDop = 5;
      final int _cursorIndexOfGateway = 6;
      final int _cursorIndexOfLatitude = 7;
      final int _cursorIndexOfLogged = 8;
      final int _cursorIndexOfLongitude = 9;
      final int _cursorIndexOfReportPackage = 10;
      final int _cursorIndexOfReceived = 11;
      final int _cursorIndexOfSarState = 12;
      final int _cursorIndexOfSpeed = 13;
      final int _cursorIndexOfText = 14;
      final int _cursorIndexOfTransmitted = 15;
      final int _cursorIndexOfEvents = 16;
      final int _cursorIndexOfBattery = 17;
      final int _cursorIndexOfFixQuality = 18;
      final int _cursorIndexOfIsDerived = 19;
      final int _cursorIndexOfIsValid = 20;
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        // Only rows whose key was requested are kept, guarding against rows outside the current
        // chunk.
        if (_map.containsKey(_tmpKey)) {
          final ReportEntity _item_1;
          final long _tmpReportId;
          _tmpReportId = _cursor.getLong(_cursorIndexOfReportId);
          final long _tmpAssetId;
          _tmpAssetId = _cursor.getLong(_cursorIndexOfAssetId);
          final long _tmpDeviceId;
          _tmpDeviceId = _cursor.getLong(_cursorIndexOfDeviceId);
          final Double _tmpAltitude;
          if (_cursor.isNull(_cursorIndexOfAltitude)) {
            _tmpAltitude = null;
          } else {
            _tmpAltitude = _cursor.getDouble(_cursorIndexOfAltitude);
          }
          final Integer _tmpCourse;
          if (_cursor.isNull(_cursorIndexOfCourse)) {
            _tmpCourse = null;
          } else {
            _tmpCourse = _cursor.getInt(_cursorIndexOfCourse);
          }
          final Integer _tmpDop;
          if (_cursor.isNull(_cursorIndexOfDop)) {
            _tmpDop = null;
          } else {
            _tmpDop = _cursor.getInt(_cursorIndexOfDop);
          }
          final String _tmpGateway;
          if (_cursor.isNull(_cursorIndexOfGateway)) {
            _tmpGateway = null;
          } else {
            _tmpGateway = _cursor.getString(_cursorIndexOfGateway);
          }
          final Double _tmpLatitude;
          if (_cursor.isNull(_cursorIndexOfLatitude)) {
            _tmpLatitude = null;
          } else {
            _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
          }
          final long _tmpLogged;
          _tmpLogged = _cursor.getLong(_cursorIndexOfLogged);
          final Double _tmpLongitude;
          if (_cursor.isNull(_cursorIndexOfLongitude)) {
            _tmpLongitude = null;
          } else {
            _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
          }
          final String _tmpReportPackage;
          if (_cursor.isNull(_cursorIndexOfReportPackage)) {
            _tmpReportPackage = null;
          } else {
            _tmpReportPackage = _cursor.getString(_cursorIndexOfReportPackage);
          }
          final long _tmpReceived;
          _tmpReceived = _cursor.getLong(_cursorIndexOfReceived);
          final boolean _tmpSarState;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfSarState);
          // Integer flag columns become booleans: any non-zero value is true, so 0 gives false and
          // 1 or 2 give true.
          _tmpSarState = _tmp != 0;
          final Double _tmpSpeed;
          if (_cursor.isNull(_cursorIndexOfSpeed)) {
            _tmpSpeed = null;
          } else {
            _tmpSpeed = _cursor.getDouble(_cursorIndexOfSpeed);
          }
          final String _tmpText;
          if (_cursor.isNull(_cursorIndexOfText)) {
            _tmpText = null;
          } else {
            _tmpText = _cursor.getString(_cursorIndexOfText);
          }
          final long _tmpTransmitted;
          _tmpTransmitted = _cursor.getLong(_cursorIndexOfTransmitted);
          final List<String> _tmpEvents;
          final String _tmp_1;
          _tmp_1 = _cursor.getString(_cursorIndexOfEvents);
          // Events are stored as one text column and split into a list by the shared
          // TypeConverter.
          _tmpEvents = __typeConverter.toList(_tmp_1);
          final int _tmpBattery;
          _tmpBattery = _cursor.getInt(_cursorIndexOfBattery);
          final String _tmpFixQuality;
          if (_cursor.isNull(_cursorIndexOfFixQuality)) {
            _tmpFixQuality = null;
          } else {
            _tmpFixQuality = _cursor.getString(_cursorIndexOfFixQuality);
          }
          final boolean _tmpIsDerived;
          final int _tmp_2;
          _tmp_2 = _cursor.getInt(_cursorIndexOfIsDerived);
          _tmpIsDerived = _tmp_2 != 0;
          final boolean _tmpIsValid;
          final int _tmp_3;
          _tmp_3 = _cursor.getInt(_cursorIndexOfIsValid);
          _tmpIsValid = _tmp_3 != 0;
          _item_1 = new ReportEntity(_tmpReportId,_tmpAssetId,_tmpDeviceId,_tmpAltitude,_tmpCourse,_tmpDop,_tmpGateway,_tmpLatitude,_tmpLogged,_tmpLongitude,_tmpReportPackage,_tmpReceived,_tmpSarState,_tmpSpeed,_tmpText,_tmpTransmitted,_tmpEvents,_tmpBattery,_tmpFixQuality,_tmpIsDerived,_tmpIsValid);
          // put overwrites the null placeholder. Because reportId is the lookup key, each key
          // receives at most the report row found for it.
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Appends to each list in _map every report whose assetId equals that list's key. Lists are
   * created by the caller, so the method only adds to them.
   */
  private void __fetchRelationshipreportAscomMivilioAndroidDataLocalDatabaseModelReportEntity_1(
      final LongSparseArray<ArrayList<ReportEntity>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // Too many keys for one query's bind parameters: fetch in chunks.
    if (_map.size() > 999) {
      // The true flag marks the values as collections for the chunking helper, unlike the
      // single-report helper above, which passes false.
      RelationUtil.recursiveFetchLongSparseArray(_map, true, (map) -> {
        __fetchRelationshipreportAscomMivilioAndroidDataLocalDatabaseModelReportEntity_1(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Filters by assetId instead of reportId, so one key can collect many report rows.
    _stringBuilder.append("SELECT `reportId`,`assetId`,`deviceId`,`altitude`,`course`,`dop`,`gateway`,`latitude`,`logged`,`longitude`,`reportPackage`,`received`,`sarState`,`speed`,`text`,`transmitted`,`events`,`battery`,`fixQuality`,`isDerived`,`isValid` FROM `report` WHERE `assetId` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // Here the grouping key is the assetId column, so rows are routed to the list for the asset
      // they belong to.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "assetId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfReportId = 0;
      final int _cursorIndexOfAssetId = 1;
      final int _cursorIndexOfDeviceId = 2;
      final int _cursorIndexOfAltitude = 3;
      final int _cursorIndexOfCourse = 4;
      final int _cursorIndexOfDop = 5;
      final int _cursorIndexOfGateway = 6;
      final int _cursorIndexOfLatitude = 7;
      final int _cursorIndexOfLogged = 8;
      final int _cursorIndexOfLongitude = 9;
      final int _cursorIndexOfReportPackage = 10;
      final int _cursorIndexOfReceived = 11;
      final int _cursorIndexOfSarState = 12;
      final int _cursorIndexOfSpeed = 13;
      final int _cursorIndexOfText = 14;
      final int _cursorIndexOfTransmitted = 15;
      final int _cursorIndexOfEvents = 16;
      final int _cursorIndexOfBattery = 17;
      final int _cursorIndexOfFixQuality = 18;
      final int _cursorIndexOfIsDerived = 19;
      final int _cursorIndexOfIsValid = 20;
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        // A null list means the asset id was not requested in this chunk, and the row is skipped.
        final ArrayList<ReportEntity> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final ReportEntity _item_1;
          final long _tmpReportId;
          _tmpReportId = _cursor.getLong(_cursorIndexOfReportId);
          final long _tmpAssetId;
          _tmpAssetId = _cursor.getLong(_cursorIndexOfAssetId);
          final long _tmpDeviceId;
          _tmpDeviceId = _cursor.getLong(_cursorIndexOfDeviceId);
          final Double _tmpAltitude;
          if (_cursor.isNull(_cursorIndexOfAltitude)) {
            _tmpAltitude = null;
          } else {
            _tmpAltitude = _cursor.getDouble(_cursorIndexOfAltitude);
          }
          final Integer _tmpCourse;
          if (_cursor.isNull(_cursorIndexOfCourse)) {
            _tmpCourse = null;
          } else {
            _tmpCourse = _cursor.getInt(_cursorIndexOfCourse);
          }
          final Integer _tmpDop;
          if (_cursor.isNull(_cursorIndexOfDop)) {
            _tmpDop = null;
          } else {
            _tmpDop = _cursor.getInt(_cursorIndexOfDop);
          }
          final String _tmpGateway;
          if (_cursor.isNull(_cursorIndexOfGateway)) {
            _tmpGateway = null;
          } else {
            _tmpGateway = _cursor.getString(_cursorIndexOfGateway);
          }
          final Double _tmpLatitude;
          if (_cursor.isNull(_cursorIndexOfLatitude)) {
            _tmpLatitude = null;
          } else {
            _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
          }
          final long _tmpLogged;
          _tmpLogged = _cursor.getLong(_cursorIndexOfLogged);
          final Double _tmpLongitude;
          if (_cursor.isNull(_cursorIndexOfLongitude)) {
            _tmpLongitude = null;
          } else {
            _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
          }
          final String _tmpReportPackage;
          if (_cursor.isNull(_cursorIndexOfReportPackage)) {
            _tmpReportPackage = null;
          } else {
            _tmpReportPackage = _cursor.getString(_cursorIndexOfReportPackage);
          }
          final long _tmpReceived;
          _tmpReceived = _cursor.getLong(_cursorIndexOfReceived);
          final boolean _tmpSarState;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfSarState);
          _tmpSarState = _tmp != 0;
          final Double _tmpSpeed;
          if (_cursor.isNull(_cursorIndexOfSpeed)) {
            _tmpSpeed = null;
          } else {
            _tmpSpeed = _cursor.getDouble(_cursorIndexOfSpeed);
          }
          final String _tmpText;
          if (_cursor.isNull(_cursorIndexOfText)) {
            _tmpText = null;
          } else {
            _tmpText = _cursor.getString(_cursorIndexOfText);
          }
          final long _tmpTransmitted;
          _tmpTransmitted = _cursor.getLong(_cursorIndexOfTransmitted);
          final List<String> _tmpEvents;
          final String _tmp_1;
          _tmp_1 = _cursor.getString(_cursorIndexOfEvents);
          _tmpEvents = __typeConverter.toList(_tmp_1);
          final int _tmpBattery;
          _tmpBattery = _cursor.getInt(_cursorIndexOfBattery);
          final String _tmpFixQuality;
          if (_cursor.isNull(_cursorIndexOfFixQuality)) {
            _tmpFixQuality = null;
          } else {
            _tmpFixQuality = _cursor.getString(_cursorIndexOfFixQuality);
          }
          final boolean _tmpIsDerived;
          final int _tmp_2;
          _tmp_2 = _cursor.getInt(_cursorIndexOfIsDerived);
          _tmpIsDerived = _tmp_2 != 0;
          final boolean _tmpIsValid;
          final int _tmp_3;
          _tmp_3 = _cursor.getInt(_cursorIndexOfIsValid);
          _tmpIsValid = _tmp_3 != 0;
          _item_1 = new ReportEntity(_tmpReportId,_tmpAssetId,_tmpDeviceId,_tmpAltitude,_tmpCourse,_tmpDop,_tmpGateway,_tmpLatitude,_tmpLogged,_tmpLongitude,_tmpReportPackage,_tmpReceived,_tmpSarState,_tmpSpeed,_tmpText,_tmpTransmitted,_tmpEvents,_tmpBattery,_tmpFixQuality,_tmpIsDerived,_tmpIsValid);
          // Rows are appended in the order the cursor returns them. The SQL has no ORDER BY, so
          // list order is not fixed by this code.
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Returns an empty list: the one converter this class uses is built in its own field, not
   * supplied from outside.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
