/*
 * Defines the on-device SQLite schema and hands out the data-access objects that read and write
 * it. The schema covers assets, organisations, capabilities, devices, reports, per-day report
 * summaries, organisation beacon ids, features, beacon reports and beacon sync times, plus one
 * view joining devices to capabilities. createOpenHelper wires a RoomOpenHelper delegate whose
 * callbacks create, drop, open and validate that schema, and createInvalidationTracker lists the
 * same tables so observers hear about changes to each table and to the view. Every DDL and DELETE
 * statement goes through a branch that calls SQLiteInstrumentation.execSQL when the handle is a
 * platform SQLiteDatabase and plain execSQL otherwise. The DAO getters each build one instance
 * lazily and cache it in a volatile field, and clearAllTables empties every table in one
 * transaction before compacting the file.
 */
package com.mivilio.android.data.local.database;

import android.database.sqlite.SQLiteDatabase;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.room.util.ViewInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;
import com.mivilio.android.data.local.database.dao.AssetDao;
import com.mivilio.android.data.local.database.dao.AssetDao_Impl;
import com.mivilio.android.data.local.database.dao.BeaconReportDao;
import com.mivilio.android.data.local.database.dao.BeaconReportDao_Impl;
import com.mivilio.android.data.local.database.dao.BeaconsDao;
import com.mivilio.android.data.local.database.dao.BeaconsDao_Impl;
import com.mivilio.android.data.local.database.dao.BeaconsReportLastSyncDao;
import com.mivilio.android.data.local.database.dao.BeaconsReportLastSyncDao_Impl;
import com.mivilio.android.data.local.database.dao.CapabilitiesDao;
import com.mivilio.android.data.local.database.dao.CapabilitiesDao_Impl;
import com.mivilio.android.data.local.database.dao.DeviceDao;
import com.mivilio.android.data.local.database.dao.DeviceDao_Impl;
import com.mivilio.android.data.local.database.dao.FeaturesDao;
import com.mivilio.android.data.local.database.dao.FeaturesDao_Impl;
import com.mivilio.android.data.local.database.dao.OrganisationDao;
import com.mivilio.android.data.local.database.dao.OrganisationDao_Impl;
import com.mivilio.android.data.local.database.dao.ReportDao;
import com.mivilio.android.data.local.database.dao.ReportDao_Impl;
import com.mivilio.android.data.local.database.dao.ReportSummaryDao;
import com.mivilio.android.data.local.database.dao.ReportSummaryDao_Impl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@Instrumented
public final class MiviLioDatabase_Impl extends MiviLioDatabase {
  /**
   * Cached OrganisationDao. It stays null until getOrganisationDao first runs and then keeps the
   * same instance for the life of this database object. volatile lets the unsynchronised null
   * check in the getter see an instance that another thread published inside the synchronized
   * block.
   */
  private volatile OrganisationDao _organisationDao;

  /**
   * Cached AssetDao, filled on the first getAssetDao call with the same double-checked pattern as
   * _organisationDao.
   */
  private volatile AssetDao _assetDao;

  /**
   * Cached DeviceDao, filled on the first getDeviceDao call.
   */
  private volatile DeviceDao _deviceDao;

  /**
   * Cached CapabilitiesDao, filled on the first getCapabilitiesDto call.
   */
  private volatile CapabilitiesDao _capabilitiesDao;

  /**
   * Cached ReportDao, filled on the first getReportDao call.
   */
  private volatile ReportDao _reportDao;

  /**
   * Cached ReportSummaryDao, filled on the first getReportSummaryDao call.
   */
  private volatile ReportSummaryDao _reportSummaryDao;

  /**
   * Cached FeaturesDao, filled on the first getFeatureDao call.
   */
  private volatile FeaturesDao _featuresDao;

  /**
   * Cached BeaconsDao, filled on the first getBeaconDao call.
   */
  private volatile BeaconsDao _beaconsDao;

  /**
   * Cached BeaconReportDao, filled on the first getBeaconReportDao call.
   */
  private volatile BeaconReportDao _beaconReportDao;

  /**
   * Cached BeaconsReportLastSyncDao, filled on the first getBeaconReportLastSyncDao call.
   */
  private volatile BeaconsReportLastSyncDao _beaconsReportLastSyncDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 5 passed to the Delegate is the schema version that RoomOpenHelper compares with the
    // version stored in the file, to choose between creating, migrating or simply opening. The two
    // hash strings passed after the delegate are what the helper checks against room_master_table.
    // The first must equal the literal that createAllTables inserts, so any schema edit must keep
    // the DDL, onValidateSchema and these hashes consistent.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(5) {
      // Builds the full schema on an empty file. The ten tables come first and the view comes
      // after device and capability, the tables it reads. Each arm of every if/else carries the
      // same SQL text, so a schema change must edit both string literals on that line or the two
      // paths will build different tables.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // assetId is the non-null primary key and also gets its own unique index on the next line.
        // archived is the only column with a DEFAULT, so inserts that omit it store 0.
        // onValidateSchema expects that default as the string "0", and the two must change
        // together.
        if ((Object) _db instanceof SQLiteDatabase) { SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS `asset` (`assetId` INTEGER NOT NULL, `category` TEXT NOT NULL, `deviceId` INTEGER, `iconId` TEXT NOT NULL, `make` TEXT, `messagingHandle` TEXT, `model` TEXT, `name` TEXT NOT NULL, `ownerId` TEXT, `ownerName` TEXT, `registration` TEXT, `tailNumber` TEXT, `trailColour` TEXT NOT NULL, `variant` TEXT, `colour` TEXT, `latestReportId` INTEGER, `latestReceived` INTEGER, `archived` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`assetId`))"); } else { _db.execSQL("CREATE TABLE IF NOT EXISTS `asset` (`assetId` INTEGER NOT NULL, `category` TEXT NOT NULL, `deviceId` INTEGER, `iconId` TEXT NOT NULL, `make` TEXT, `messagingHandle` TEXT, `model` TEXT, `name` TEXT NOT NULL, `ownerId` TEXT, `ownerName` TEXT, `registration` TEXT, `tailNumber` TEXT, `trailColour` TEXT NOT NULL, `variant` TEXT, `colour` TEXT, `latestReportId` INTEGER, `latestReceived` INTEGER, `archived` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`assetId`))"); }
        if ((Object) _db instanceof SQLiteDatabase) { SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE UNIQUE INDEX IF NOT EXISTS `index_asset_assetId` ON `asset` (`assetId`)"); } else { _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_asset_assetId` ON `asset` (`assetId`)"); }
        // id is a nullable INTEGER PRIMARY KEY, which SQLite treats as an alias of the rowid.
        // Inserting null for id therefore assigns the next row number instead of failing. The same
        // holds for capability, device and beacon_report below.
        if ((Object) _db instanceof SQLiteDatabase) { SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS `organisation` (`id` INTEGER, `orgId` TEXT NOT NULL, `name` TEXT NOT NULL, `selected` INTEGER NOT NULL, PRIMARY KEY(`id`))"); } else { _db.execSQL("CREATE TABLE IF NOT EXISTS `organisation` (`id` INTEGER, `orgId` TEXT NOT NULL, `name` TEXT NOT NULL, `selected` INTEGER NOT NULL, PRIMARY KEY(`id`))"); }
        // scriptId is non-null here. The DeviceWithCapabilities view matches it against
        // device.scriptId, so every capability row with a given scriptId attaches to each device
        // carrying that scriptId.
        if ((Object) _db instanceof SQLiteDatabase) { SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS `capability` (`id` INTEGER, `capId` INTEGER NOT NULL, `scriptId` INTEGER NOT NULL, `transport` TEXT NOT NULL, `capability` TEXT NOT NULL, `parameters` TEXT NOT NULL, `constraints` TEXT NOT NULL, `unit` TEXT NOT NULL, PRIMARY KEY(`id`))"); } else { _db.execSQL("CREATE TABLE IF NOT EXISTS `capability` (`id` INTEGER, `capId` INTEGER NOT NULL, `scriptId` INTEGER NOT NULL, `transport` TEXT NOT NULL, `capability` TEXT NOT NULL, `parameters` TEXT NOT NULL, `constraints` TEXT NOT NULL, `unit` TEXT NOT NULL, PRIMARY KEY(`id`))"); }
        // scriptId is nullable on device. A device with a null scriptId never appears in
        // DeviceWithCapabilities, because the view uses an inner join and NULL = NULL is not true
        // in SQL.
        if ((Object) _db instanceof SQLiteDatabase) { SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS `device` (`id` INTEGER, `deviceId` INTEGER NOT NULL, `assetId` INTEGER NOT NULL, `systemAssetId` INTEGER, `ownerId` TEXT, `ownerName` TEXT, `make` TEXT NOT NULL, `model` TEXT NOT NULL, `miviLioSerial` TEXT, `imei` TEXT, `manufacturerSerial` TEXT, `deviceKey` TEXT, `scriptId` INTEGER, PRIMARY KEY(`id`))"); } else { _db.execSQL("CREATE TABLE IF NOT EXISTS `device` (`id` INTEGER, `deviceId` INTEGER NOT NULL, `assetId` INTEGER NOT NULL, `systemAssetId` INTEGER, `ownerId` TEXT, `ownerName` TEXT, `make` TEXT NOT NULL, `model` TEXT NOT NULL, `miviLioSerial` TEXT, `imei` TEXT, `manufacturerSerial` TEXT, `deviceKey` TEXT, `scriptId` INTEGER, PRIMARY KEY(`id`))"); }
        // reportId is a non-null primary key without rowid auto-assignment, so callers must supply
        // it. A second insert with the same reportId conflicts, and the outcome depends on the
        // DAO's conflict strategy.
        if ((Object) _db instanceof SQLiteDatabase) { SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS `report` (`reportId` INTEGER NOT NULL, `assetId` INTEGER NOT NULL, `deviceId` INTEGER NOT NULL, `altitude` REAL, `course` INTEGER, `dop` INTEGER, `gateway` TEXT, `latitude` REAL, `logged` INTEGER NOT NULL, `longitude` REAL, `reportPackage` TEXT, `received` INTEGER NOT NULL, `sarState` INTEGER NOT NULL, `speed` REAL, `text` TEXT, `transmitted` INTEGER NOT NULL, `events` TEXT NOT NULL, `battery` INTEGER NOT NULL, `fixQuality` TEXT, `isDerived` INTEGER NOT NULL, `isValid` INTEGER NOT NULL, PRIMARY KEY(`reportId`))"); } else { _db.execSQL("CREATE TABLE IF NOT EXISTS `report` (`reportId` INTEGER NOT NULL, `assetId` INTEGER NOT NULL, `deviceId` INTEGER NOT NULL, `altitude` REAL, `course` INTEGER, `dop` INTEGER, `gateway` TEXT, `latitude` REAL, `logged` INTEGER NOT NULL, `longitude` REAL, `reportPackage` TEXT, `received` INTEGER NOT NULL, `sarState` INTEGER NOT NULL, `speed` REAL, `text` TEXT, `transmitted` INTEGER NOT NULL, `events` TEXT NOT NULL, `battery` INTEGER NOT NULL, `fixQuality` TEXT, `isDerived` INTEGER NOT NULL, `isValid` INTEGER NOT NULL, PRIMARY KEY(`reportId`))"); }
        // Composite index whose leading column is received. It can serve lookups or ordering on
        // received, optionally narrowed by assetId and then isValid. A query filtering only on
        // assetId or isValid cannot use it as a prefix.
        if ((Object) _db instanceof SQLiteDatabase) { SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE INDEX IF NOT EXISTS `index_report_received_assetId_isValid` ON `report` (`received`, `assetId`, `isValid`)"); } else { _db.execSQL("CREATE INDEX IF NOT EXISTS `index_report_received_assetId_isValid` ON `report` (`received`, `assetId`, `isValid`)"); }
        // The composite primary key (deviceId, day) allows at most one row per device per day. For
        // example, two rows for device 7 on the same day value collide, while the same day for
        // device 8 is a separate row.
        if ((Object) _db instanceof SQLiteDatabase) { SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS `report_summary` (`deviceId` INTEGER NOT NULL, `day` INTEGER NOT NULL, `first` INTEGER NOT NULL, `last` INTEGER NOT NULL, PRIMARY KEY(`deviceId`, `day`))"); } else { _db.execSQL("CREATE TABLE IF NOT EXISTS `report_summary` (`deviceId` INTEGER NOT NULL, `day` INTEGER NOT NULL, `first` INTEGER NOT NULL, `last` INTEGER NOT NULL, PRIMARY KEY(`deviceId`, `day`))"); }
        // orgId alone is the primary key, so each organisation maps to at most one beaconId.
        if ((Object) _db instanceof SQLiteDatabase) { SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS `org_beacon_ids` (`orgId` TEXT NOT NULL, `beaconId` TEXT NOT NULL, PRIMARY KEY(`orgId`))"); } else { _db.execSQL("CREATE TABLE IF NOT EXISTS `org_beacon_ids` (`orgId` TEXT NOT NULL, `beaconId` TEXT NOT NULL, PRIMARY KEY(`orgId`))"); }
        // Single-column table where the feature text is its own key, so the same feature string
        // cannot be stored twice.
        if ((Object) _db instanceof SQLiteDatabase) { SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS `org_features` (`feature` TEXT NOT NULL, PRIMARY KEY(`feature`))"); } else { _db.execSQL("CREATE TABLE IF NOT EXISTS `org_features` (`feature` TEXT NOT NULL, PRIMARY KEY(`feature`))"); }
        // Only received is NOT NULL. Every measurement column, including battery and dop, is a
        // nullable REAL, and id is auto-assigned when null.
        if ((Object) _db instanceof SQLiteDatabase) { SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS `beacon_report` (`id` INTEGER, `event` TEXT, `latitude` REAL, `longitude` REAL, `altitude` REAL, `speed` REAL, `track` REAL, `dop` REAL, `received` INTEGER NOT NULL, `battery` REAL, PRIMARY KEY(`id`))"); } else { _db.execSQL("CREATE TABLE IF NOT EXISTS `beacon_report` (`id` INTEGER, `event` TEXT, `latitude` REAL, `longitude` REAL, `altitude` REAL, `speed` REAL, `track` REAL, `dop` REAL, `received` INTEGER NOT NULL, `battery` REAL, PRIMARY KEY(`id`))"); }
        // One sync timestamp per orgId, keyed by that orgId.
        if ((Object) _db instanceof SQLiteDatabase) { SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS `beacon_report_sync_time` (`orgId` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, PRIMARY KEY(`orgId`))"); } else { _db.execSQL("CREATE TABLE IF NOT EXISTS `beacon_report_sync_time` (`orgId` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, PRIMARY KEY(`orgId`))"); }
        // The view returns one row per matching device–capability pair. A device whose scriptId
        // matches three capability rows appears three times. The SQL text, including the newline
        // and four spaces, must match the string in onValidateSchema exactly, since ViewInfo
        // compares the stored SQL.
        if ((Object) _db instanceof SQLiteDatabase) { SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE VIEW `DeviceWithCapabilities` AS select device.*, capability.* from device \n    inner join capability on device.scriptId = capability.scriptId"); } else { _db.execSQL("CREATE VIEW `DeviceWithCapabilities` AS select device.*, capability.* from device \n    inner join capability on device.scriptId = capability.scriptId"); }
        // room_master_table holds the identity hash that RoomOpenHelper reads back when it opens
        // an existing file.
        if ((Object) _db instanceof SQLiteDatabase) { SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)"); } else { _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)"); }
        // INSERT OR REPLACE on a fixed id keeps a single row. Rerunning createAllTables overwrites
        // that row rather than adding a second one.
        if ((Object) _db instanceof SQLiteDatabase) { SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '7622293cd627341b80ed205e3d190fa5')"); } else { _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '7622293cd627341b80ed205e3d190fa5')"); }
      }

      // Drops all ten tables and the view, then notifies every registered callback through
      // onDestructiveMigration. room_master_table is not dropped here. Each DROP uses IF EXISTS,
      // so a file missing some of these objects does not stop the rest from being dropped.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        if ((Object) _db instanceof SQLiteDatabase) { SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DROP TABLE IF EXISTS `asset`"); } else { _db.execSQL("DROP TABLE IF EXISTS `asset`"); }
        if ((Object) _db instanceof SQLiteDatabase) { SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DROP TABLE IF EXISTS `organisation`"); } else { _db.execSQL("DROP TABLE IF EXISTS `organisation`"); }
        if ((Object) _db instanceof SQLiteDatabase) { SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DROP TABLE IF EXISTS `capability`"); } else { _db.execSQL("DROP TABLE IF EXISTS `capability`"); }
        if ((Object) _db instanceof SQLiteDatabase) { SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DROP TABLE IF EXISTS `device`"); } else { _db.execSQL("DROP TABLE IF EXISTS `device`"); }
        if ((Object) _db instanceof SQLiteDatabase) { SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DROP TABLE IF EXISTS `report`"); } else { _db.execSQL("DROP TABLE IF EXISTS `report`"); }
        if ((Object) _db instanceof SQLiteDatabase) { SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DROP TABLE IF EXISTS `report_summary`"); } else { _db.execSQL("DROP TABLE IF EXISTS `report_summary`"); }
        if ((Object) _db instanceof SQLiteDatabase) { SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DROP TABLE IF EXISTS `org_beacon_ids`"); } else { _db.execSQL("DROP TABLE IF EXISTS `org_beacon_ids`"); }
        if ((Object) _db instanceof SQLiteDatabase) { SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DROP TABLE IF EXISTS `org_features`"); } else { _db.execSQL("DROP TABLE IF EXISTS `org_features`"); }
        if ((Object) _db instanceof SQLiteDatabase) { SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DROP TABLE IF EXISTS `beacon_report`"); } else { _db.execSQL("DROP TABLE IF EXISTS `beacon_report`"); }
        if ((Object) _db instanceof SQLiteDatabase) { SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DROP TABLE IF EXISTS `beacon_report_sync_time`"); } else { _db.execSQL("DROP TABLE IF EXISTS `beacon_report_sync_time`"); }
        if ((Object) _db instanceof SQLiteDatabase) { SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DROP VIEW IF EXISTS `DeviceWithCapabilities`"); } else { _db.execSQL("DROP VIEW IF EXISTS `DeviceWithCapabilities`"); }
        // mCallbacks is null when no callbacks were registered, so the loop is guarded. Indexing
        // with a cached size visits callbacks in registration order.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs after createAllTables on a brand-new file and only forwards the handle to each
      // registered callback. Any rows that must exist from the start have to come from those
      // callbacks.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Stores the open handle and initialises the invalidation tracker before any user onOpen
      // callback runs. A callback that queries or registers observers here therefore already finds
      // mDatabase set and the tracker ready.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Removes full-text-search sync triggers through DBUtil before any migration runs.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Builds the expected shape of each table and compares it with what TableInfo.read finds in
      // the file. It returns a failing ValidationResult at the first mismatch, with the expected
      // and found descriptions in the message. Success is reported only after all ten tables and
      // the view match. Each Column takes the name, affinity, notNull flag, primary-key position
      // (0 means not part of the key), default value and origin.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(
          SupportSQLiteDatabase _db) {
        // The initial capacity of 18 equals asset's column count. Adding a column means adding a
        // put here as well as in the CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsasset = new HashMap<String, TableInfo.Column>(18);
        // assetId reads as affinity INTEGER, notNull true and key position 1, matching `assetId`
        // INTEGER NOT NULL with PRIMARY KEY(`assetId`).
        _columnsasset.put("assetId", new TableInfo.Column("assetId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsasset.put("category", new TableInfo.Column("category", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsasset.put("deviceId", new TableInfo.Column("deviceId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsasset.put("iconId", new TableInfo.Column("iconId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsasset.put("make", new TableInfo.Column("make", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsasset.put("messagingHandle", new TableInfo.Column("messagingHandle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsasset.put("model", new TableInfo.Column("model", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsasset.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsasset.put("ownerId", new TableInfo.Column("ownerId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsasset.put("ownerName", new TableInfo.Column("ownerName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsasset.put("registration", new TableInfo.Column("registration", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsasset.put("tailNumber", new TableInfo.Column("tailNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsasset.put("trailColour", new TableInfo.Column("trailColour", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsasset.put("variant", new TableInfo.Column("variant", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsasset.put("colour", new TableInfo.Column("colour", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsasset.put("latestReportId", new TableInfo.Column("latestReportId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsasset.put("latestReceived", new TableInfo.Column("latestReceived", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The default is given as the text "0" to match DEFAULT 0 in createAllTables. Dropping
        // either side makes this table fail validation.
        _columnsasset.put("archived", new TableInfo.Column("archived", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        // asset declares no foreign keys, so an empty set is expected. Any foreign key found in
        // the file would cause a mismatch.
        final HashSet<TableInfo.ForeignKey> _foreignKeysasset = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesasset = new HashSet<TableInfo.Index>(1);
        // Expects the unique single-column index index_asset_assetId in ascending order, as
        // created by the second statement of createAllTables.
        _indicesasset.add(new TableInfo.Index("index_asset_assetId", true, Arrays.asList("assetId"), Arrays.asList("ASC")));
        final TableInfo _infoasset = new TableInfo("asset", _columnsasset, _foreignKeysasset, _indicesasset);
        // Reads the columns, foreign keys and indices that actually exist in the file for asset.
        final TableInfo _existingasset = TableInfo.read(_db, "asset");
        // TableInfo equality covers the table name, columns, foreign keys and indices. For
        // example, a missing archived column or a missing index makes this branch return.
        if (!_infoasset.equals(_existingasset)) {
          return new RoomOpenHelper.ValidationResult(false, "asset(com.mivilio.android.data.local.database.model.AssetEntity).\n"
                  + " Expected:\n" + _infoasset + "\n"
                  + " Found:\n" + _existingasset);
        }
        // organisation expects four columns and no indices.
        final HashMap<String, TableInfo.Column> _columnsorganisation = new HashMap<String, TableInfo.Column>(4);
        // notNull is false because the DDL declares `id` INTEGER without NOT NULL, and key
        // position 1 comes from PRIMARY KEY(`id`).
        _columnsorganisation.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsorganisation.put("orgId", new TableInfo.Column("orgId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsorganisation.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsorganisation.put("selected", new TableInfo.Column("selected", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysorganisation = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesorganisation = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoorganisation = new TableInfo("organisation", _columnsorganisation, _foreignKeysorganisation, _indicesorganisation);
        final TableInfo _existingorganisation = TableInfo.read(_db, "organisation");
        // A failure here reports against the organisation table. Earlier tables have already
        // passed by this point, because each check returns as soon as one fails.
        if (!_infoorganisation.equals(_existingorganisation)) {
          return new RoomOpenHelper.ValidationResult(false, "organisation(com.mivilio.android.data.local.database.model.OrganisationEntity).\n"
                  + " Expected:\n" + _infoorganisation + "\n"
                  + " Found:\n" + _existingorganisation);
        }
        // capability expects eight columns, all non-null except the rowid-alias id.
        final HashMap<String, TableInfo.Column> _columnscapability = new HashMap<String, TableInfo.Column>(8);
        _columnscapability.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnscapability.put("capId", new TableInfo.Column("capId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // scriptId must stay NOT NULL to match the DDL, and it is the capability side of the
        // view's join.
        _columnscapability.put("scriptId", new TableInfo.Column("scriptId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnscapability.put("transport", new TableInfo.Column("transport", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnscapability.put("capability", new TableInfo.Column("capability", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnscapability.put("parameters", new TableInfo.Column("parameters", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnscapability.put("constraints", new TableInfo.Column("constraints", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnscapability.put("unit", new TableInfo.Column("unit", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeyscapability = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicescapability = new HashSet<TableInfo.Index>(0);
        // No foreign keys or indices are expected, so adding an index to the CREATE statement
        // without adding it here would fail validation.
        final TableInfo _infocapability = new TableInfo("capability", _columnscapability, _foreignKeyscapability, _indicescapability);
        final TableInfo _existingcapability = TableInfo.read(_db, "capability");
        if (!_infocapability.equals(_existingcapability)) {
          return new RoomOpenHelper.ValidationResult(false, "capability(com.mivilio.android.data.local.database.model.CapabilityEntity).\n"
                  + " Expected:\n" + _infocapability + "\n"
                  + " Found:\n" + _existingcapability);
        }
        // device expects thirteen columns. Only deviceId, assetId, make and model are declared NOT
        // NULL, besides the rowid-alias id, which is nullable.
        final HashMap<String, TableInfo.Column> _columnsdevice = new HashMap<String, TableInfo.Column>(13);
        _columnsdevice.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsdevice.put("deviceId", new TableInfo.Column("deviceId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsdevice.put("assetId", new TableInfo.Column("assetId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsdevice.put("systemAssetId", new TableInfo.Column("systemAssetId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsdevice.put("ownerId", new TableInfo.Column("ownerId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsdevice.put("ownerName", new TableInfo.Column("ownerName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsdevice.put("make", new TableInfo.Column("make", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsdevice.put("model", new TableInfo.Column("model", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsdevice.put("miviLioSerial", new TableInfo.Column("miviLioSerial", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsdevice.put("imei", new TableInfo.Column("imei", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsdevice.put("manufacturerSerial", new TableInfo.Column("manufacturerSerial", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsdevice.put("deviceKey", new TableInfo.Column("deviceKey", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // scriptId is nullable here, unlike in capability, so its notNull flag is false.
        _columnsdevice.put("scriptId", new TableInfo.Column("scriptId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysdevice = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesdevice = new HashSet<TableInfo.Index>(0);
        final TableInfo _infodevice = new TableInfo("device", _columnsdevice, _foreignKeysdevice, _indicesdevice);
        // Reads the live device definition for comparison.
        final TableInfo _existingdevice = TableInfo.read(_db, "device");
        if (!_infodevice.equals(_existingdevice)) {
          return new RoomOpenHelper.ValidationResult(false, "device(com.mivilio.android.data.local.database.model.DeviceEntity).\n"
                  + " Expected:\n" + _infodevice + "\n"
                  + " Found:\n" + _existingdevice);
        }
        // report expects twenty-one columns and one secondary index.
        final HashMap<String, TableInfo.Column> _columnsreport = new HashMap<String, TableInfo.Column>(21);
        // reportId is notNull true with key position 1, because the DDL declares it INTEGER NOT
        // NULL.
        _columnsreport.put("reportId", new TableInfo.Column("reportId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsreport.put("assetId", new TableInfo.Column("assetId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsreport.put("deviceId", new TableInfo.Column("deviceId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsreport.put("altitude", new TableInfo.Column("altitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsreport.put("course", new TableInfo.Column("course", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // dop has INTEGER affinity here, while beacon_report stores its dop as REAL. Each table is
        // validated against its own definition.
        _columnsreport.put("dop", new TableInfo.Column("dop", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsreport.put("gateway", new TableInfo.Column("gateway", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsreport.put("latitude", new TableInfo.Column("latitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsreport.put("logged", new TableInfo.Column("logged", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsreport.put("longitude", new TableInfo.Column("longitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsreport.put("reportPackage", new TableInfo.Column("reportPackage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsreport.put("received", new TableInfo.Column("received", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsreport.put("sarState", new TableInfo.Column("sarState", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsreport.put("speed", new TableInfo.Column("speed", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsreport.put("text", new TableInfo.Column("text", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsreport.put("transmitted", new TableInfo.Column("transmitted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // events is TEXT NOT NULL, so every report row must carry a non-null events value.
        _columnsreport.put("events", new TableInfo.Column("events", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsreport.put("battery", new TableInfo.Column("battery", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsreport.put("fixQuality", new TableInfo.Column("fixQuality", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsreport.put("isDerived", new TableInfo.Column("isDerived", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsreport.put("isValid", new TableInfo.Column("isValid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysreport = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesreport = new HashSet<TableInfo.Index>(1);
        // Expects a non-unique index over received, assetId and isValid, all ascending. Column
        // order is part of the comparison, so reordering the index columns in createAllTables
        // without changing this list fails validation.
        _indicesreport.add(new TableInfo.Index("index_report_received_assetId_isValid", false, Arrays.asList("received", "assetId", "isValid"), Arrays.asList("ASC", "ASC", "ASC")));
        final TableInfo _inforeport = new TableInfo("report", _columnsreport, _foreignKeysreport, _indicesreport);
        final TableInfo _existingreport = TableInfo.read(_db, "report");
        // A report mismatch returns here, so report_summary and everything after it are not
        // checked on that open.
        if (!_inforeport.equals(_existingreport)) {
          return new RoomOpenHelper.ValidationResult(false, "report(com.mivilio.android.data.local.database.model.ReportEntity).\n"
                  + " Expected:\n" + _inforeport + "\n"
                  + " Found:\n" + _existingreport);
        }
        // report_summary expects four columns, all non-null.
        final HashMap<String, TableInfo.Column> _columnsreport_summary = new HashMap<String, TableInfo.Column>(4);
        // deviceId at key position 1 and day at position 2 encode PRIMARY KEY(`deviceId`, `day`).
        // Swapping the order in the DDL changes these positions and fails validation.
        _columnsreport_summary.put("deviceId", new TableInfo.Column("deviceId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsreport_summary.put("day", new TableInfo.Column("day", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsreport_summary.put("first", new TableInfo.Column("first", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsreport_summary.put("last", new TableInfo.Column("last", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysreport_summary = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesreport_summary = new HashSet<TableInfo.Index>(0);
        final TableInfo _inforeport_summary = new TableInfo("report_summary", _columnsreport_summary, _foreignKeysreport_summary, _indicesreport_summary);
        final TableInfo _existingreport_summary = TableInfo.read(_db, "report_summary");
        if (!_inforeport_summary.equals(_existingreport_summary)) {
          return new RoomOpenHelper.ValidationResult(false, "report_summary(com.mivilio.android.data.local.database.model.ReportSummaryEntity).\n"
                  + " Expected:\n" + _inforeport_summary + "\n"
                  + " Found:\n" + _existingreport_summary);
        }
        // org_beacon_ids expects two text columns, with orgId as the sole key column.
        final HashMap<String, TableInfo.Column> _columnsorg_beacon_ids = new HashMap<String, TableInfo.Column>(2);
        _columnsorg_beacon_ids.put("orgId", new TableInfo.Column("orgId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsorg_beacon_ids.put("beaconId", new TableInfo.Column("beaconId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysorg_beacon_ids = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesorg_beacon_ids = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoorg_beacon_ids = new TableInfo("org_beacon_ids", _columnsorg_beacon_ids, _foreignKeysorg_beacon_ids, _indicesorg_beacon_ids);
        final TableInfo _existingorg_beacon_ids = TableInfo.read(_db, "org_beacon_ids");
        if (!_infoorg_beacon_ids.equals(_existingorg_beacon_ids)) {
          return new RoomOpenHelper.ValidationResult(false, "org_beacon_ids(com.mivilio.android.data.local.database.model.BeaconsEntity).\n"
                  + " Expected:\n" + _infoorg_beacon_ids + "\n"
                  + " Found:\n" + _existingorg_beacon_ids);
        }
        // org_features expects a single column that is also the whole primary key.
        final HashMap<String, TableInfo.Column> _columnsorg_features = new HashMap<String, TableInfo.Column>(1);
        _columnsorg_features.put("feature", new TableInfo.Column("feature", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysorg_features = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesorg_features = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoorg_features = new TableInfo("org_features", _columnsorg_features, _foreignKeysorg_features, _indicesorg_features);
        final TableInfo _existingorg_features = TableInfo.read(_db, "org_features");
        if (!_infoorg_features.equals(_existingorg_features)) {
          return new RoomOpenHelper.ValidationResult(false, "org_features(com.mivilio.android.data.local.database.model.FeaturesEntity).\n"
                  + " Expected:\n" + _infoorg_features + "\n"
                  + " Found:\n" + _existingorg_features);
        }
        // beacon_report expects ten columns, and only received carries notNull true.
        final HashMap<String, TableInfo.Column> _columnsbeacon_report = new HashMap<String, TableInfo.Column>(10);
        _columnsbeacon_report.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsbeacon_report.put("event", new TableInfo.Column("event", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsbeacon_report.put("latitude", new TableInfo.Column("latitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsbeacon_report.put("longitude", new TableInfo.Column("longitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsbeacon_report.put("altitude", new TableInfo.Column("altitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsbeacon_report.put("speed", new TableInfo.Column("speed", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsbeacon_report.put("track", new TableInfo.Column("track", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsbeacon_report.put("dop", new TableInfo.Column("dop", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsbeacon_report.put("received", new TableInfo.Column("received", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // battery here has REAL affinity and is nullable, unlike report.battery, which is INTEGER
        // NOT NULL.
        _columnsbeacon_report.put("battery", new TableInfo.Column("battery", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysbeacon_report = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesbeacon_report = new HashSet<TableInfo.Index>(0);
        final TableInfo _infobeacon_report = new TableInfo("beacon_report", _columnsbeacon_report, _foreignKeysbeacon_report, _indicesbeacon_report);
        final TableInfo _existingbeacon_report = TableInfo.read(_db, "beacon_report");
        if (!_infobeacon_report.equals(_existingbeacon_report)) {
          return new RoomOpenHelper.ValidationResult(false, "beacon_report(com.mivilio.android.data.local.database.model.BeaconReportEntity).\n"
                  + " Expected:\n" + _infobeacon_report + "\n"
                  + " Found:\n" + _existingbeacon_report);
        }
        // beacon_report_sync_time expects orgId as key position 1 and a non-null INTEGER
        // timestamp.
        final HashMap<String, TableInfo.Column> _columnsbeacon_report_sync_time = new HashMap<String, TableInfo.Column>(2);
        _columnsbeacon_report_sync_time.put("orgId", new TableInfo.Column("orgId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsbeacon_report_sync_time.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysbeacon_report_sync_time = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesbeacon_report_sync_time = new HashSet<TableInfo.Index>(0);
        final TableInfo _infobeacon_report_sync_time = new TableInfo("beacon_report_sync_time", _columnsbeacon_report_sync_time, _foreignKeysbeacon_report_sync_time, _indicesbeacon_report_sync_time);
        final TableInfo _existingbeacon_report_sync_time = TableInfo.read(_db, "beacon_report_sync_time");
        if (!_infobeacon_report_sync_time.equals(_existingbeacon_report_sync_time)) {
          return new RoomOpenHelper.ValidationResult(false, "beacon_report_sync_time(com.mivilio.android.data.local.database.model.BeaconsReportLastSyncEntity).\n"
                  + " Expected:\n" + _infobeacon_report_sync_time + "\n"
                  + " Found:\n" + _existingbeacon_report_sync_time);
        }
        // A view is validated by its stored SQL text rather than by columns. Any whitespace
        // difference from the CREATE VIEW statement in createAllTables counts as a mismatch.
        final ViewInfo _viewDeviceWithCapabilities = new ViewInfo("DeviceWithCapabilities", "CREATE VIEW `DeviceWithCapabilities` AS select device.*, capability.* from device \n    inner join capability on device.scriptId = capability.scriptId");
        // Reads the CREATE statement that the file stores for the view, to compare with the
        // expected text.
        final ViewInfo _existingDeviceWithCapabilities = ViewInfo.read(_db, "DeviceWithCapabilities");
        if (!_viewDeviceWithCapabilities.equals(_existingDeviceWithCapabilities)) {
          return new RoomOpenHelper.ValidationResult(false, "DeviceWithCapabilities(com.mivilio.android.data.local.database.model.DeviceWithCapabilities).\n"
                  + " Expected:\n" + _viewDeviceWithCapabilities + "\n"
                  + " Found:\n" + _existingDeviceWithCapabilities);
        }
        // Reached only after every table and the view match, so the helper can finish opening the
        // database.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "7622293cd627341b80ed205e3d190fa5", "7ef19fd87e4c7bed15228a51b8f995d4");
    // Builds the open-helper configuration from the Room configuration's context and name, with
    // the RoomOpenHelper above as its callback. Creation, migration and validation all run through
    // that callback.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory from the configuration creates the helper. It does not open the file by itself;
    // opening waits for a readable or writable database to be requested, as clearAllTables does.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * Lists the tables that change notifications cover. The view maps to the tables it reads, so
   * observers of DeviceWithCapabilities are notified when device or capability changes. The
   * shadow-table map is empty.
   */
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(1);
    // The capacity of 2 matches the two tables the view joins.
    HashSet<String> _tables = new HashSet<String>(2);
    _tables.add("device");
    _tables.add("capability");
    // The view is keyed by its name in lower case, while createAllTables uses the mixed-case name.
    _viewTables.put("devicewithcapabilities", _tables);
    // The names here must match the tables in createAllTables. A table left out would be written
    // without notifying its observers.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "asset","organisation","capability","device","report","report_summary","org_beacon_ids","org_features","beacon_report","beacon_report_sync_time");
  }

  /**
   * Removes all rows from every table while keeping the tables, the index and the view. It must
   * not be called on the main thread, and it ends by compacting the file when no outer transaction
   * is open.
   */
  @Override
  public void clearAllTables() {
    // The base class check rejects calls from the main thread before any SQL runs.
    super.assertNotMainThread();
    // Requesting the writable database opens the file if needed, which can trigger creation or
    // migration through the callback above.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Starts the transaction through the base class rather than on _db directly, so the base
      // class's transaction handling and change tracking apply to these deletes.
      super.beginTransaction();
      // The DELETE statements run in the same table order as createAllTables. There are no foreign
      // keys declared, so that order does not matter to SQLite.
      if ((Object) _db instanceof SQLiteDatabase) { SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `asset`"); } else { _db.execSQL("DELETE FROM `asset`"); }
      if ((Object) _db instanceof SQLiteDatabase) { SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `organisation`"); } else { _db.execSQL("DELETE FROM `organisation`"); }
      if ((Object) _db instanceof SQLiteDatabase) { SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `capability`"); } else { _db.execSQL("DELETE FROM `capability`"); }
      if ((Object) _db instanceof SQLiteDatabase) { SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `device`"); } else { _db.execSQL("DELETE FROM `device`"); }
      if ((Object) _db instanceof SQLiteDatabase) { SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `report`"); } else { _db.execSQL("DELETE FROM `report`"); }
      if ((Object) _db instanceof SQLiteDatabase) { SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `report_summary`"); } else { _db.execSQL("DELETE FROM `report_summary`"); }
      if ((Object) _db instanceof SQLiteDatabase) { SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `org_beacon_ids`"); } else { _db.execSQL("DELETE FROM `org_beacon_ids`"); }
      if ((Object) _db instanceof SQLiteDatabase) { SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `org_features`"); } else { _db.execSQL("DELETE FROM `org_features`"); }
      if ((Object) _db instanceof SQLiteDatabase) { SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `beacon_report`"); } else { _db.execSQL("DELETE FROM `beacon_report`"); }
      if ((Object) _db instanceof SQLiteDatabase) { SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `beacon_report_sync_time`"); } else { _db.execSQL("DELETE FROM `beacon_report_sync_time`"); }
      // Without this call, endTransaction rolls back every DELETE above, for example when one
      // statement throws partway through.
      super.setTransactionSuccessful();
    } finally {
      // Always ends the transaction, committing or rolling back, even if a DELETE threw.
      super.endTransaction();
      // A FULL WAL checkpoint writes logged changes into the main database file before VACUUM. The
      // returned cursor is closed at once because only the side effect is needed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction. If the caller already held an outer
      // transaction, the space is left unreclaimed instead of raising an error.
      if (!_db.inTransaction()) {
        if ((Object) _db instanceof SQLiteDatabase) { SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "VACUUM"); } else { _db.execSQL("VACUUM"); }
      }
    }
  }

  /**
   * Maps each DAO interface to the converter classes its implementation reports as required, so
   * the base class can check that those converters were supplied.
   */
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(OrganisationDao.class, OrganisationDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AssetDao.class, AssetDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DeviceDao.class, DeviceDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CapabilitiesDao.class, CapabilitiesDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ReportDao.class, ReportDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ReportSummaryDao.class, ReportSummaryDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(FeaturesDao.class, FeaturesDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(BeaconsDao.class, BeaconsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(BeaconReportDao.class, BeaconReportDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(BeaconsReportLastSyncDao.class, BeaconsReportLastSyncDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  /**
   * No auto-migration specs are required, so an empty set is returned.
   */
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  /**
   * Contributes no automatic migrations. Any upgrade from an older schema version has to come from
   * migrations or fallback settings in the configuration.
   */
  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    return new ArrayList<Migration>();
  }

  /**
   * Double-checked lazy creation. The first null check avoids locking once the DAO exists, and the
   * second check inside synchronized(this) stops two threads that both saw null from building two
   * instances. Each DAO receives this database, so all DAOs share one open helper.
   */
  @Override
  public OrganisationDao getOrganisationDao() {
    // Fast path: once the field is set, it is returned with no lock taken.
    if (_organisationDao != null) {
      return _organisationDao;
    } else {
      synchronized(this) {
        // Rechecks under the lock, because another thread may have created the instance after the
        // first check.
        if(_organisationDao == null) {
          _organisationDao = new OrganisationDao_Impl(this);
        }
        return _organisationDao;
      }
    }
  }

  /**
   * Same lazy, locked creation as getOrganisationDao, for AssetDao_Impl.
   */
  @Override
  public AssetDao getAssetDao() {
    if (_assetDao != null) {
      return _assetDao;
    } else {
      synchronized(this) {
        if(_assetDao == null) {
          _assetDao = new AssetDao_Impl(this);
        }
        return _assetDao;
      }
    }
  }

  /**
   * Same lazy, locked creation as getOrganisationDao, for DeviceDao_Impl.
   */
  @Override
  public DeviceDao getDeviceDao() {
    if (_deviceDao != null) {
      return _deviceDao;
    } else {
      synchronized(this) {
        if(_deviceDao == null) {
          _deviceDao = new DeviceDao_Impl(this);
        }
        return _deviceDao;
      }
    }
  }

  /**
   * Same lazy, locked creation as getOrganisationDao. It returns the cached CapabilitiesDao, built
   * as CapabilitiesDao_Impl.
   */
  @Override
  public CapabilitiesDao getCapabilitiesDto() {
    if (_capabilitiesDao != null) {
      return _capabilitiesDao;
    } else {
      synchronized(this) {
        if(_capabilitiesDao == null) {
          _capabilitiesDao = new CapabilitiesDao_Impl(this);
        }
        return _capabilitiesDao;
      }
    }
  }

  /**
   * Same lazy, locked creation as getOrganisationDao, for ReportDao_Impl.
   */
  @Override
  public ReportDao getReportDao() {
    if (_reportDao != null) {
      return _reportDao;
    } else {
      synchronized(this) {
        if(_reportDao == null) {
          _reportDao = new ReportDao_Impl(this);
        }
        return _reportDao;
      }
    }
  }

  /**
   * Same lazy, locked creation as getOrganisationDao, for ReportSummaryDao_Impl.
   */
  @Override
  public ReportSummaryDao getReportSummaryDao() {
    if (_reportSummaryDao != null) {
      return _reportSummaryDao;
    } else {
      synchronized(this) {
        if(_reportSummaryDao == null) {
          _reportSummaryDao = new ReportSummaryDao_Impl(this);
        }
        return _reportSummaryDao;
      }
    }
  }

  /**
   * Same lazy, locked creation as getOrganisationDao, for FeaturesDao_Impl, stored in
   * _featuresDao.
   */
  @Override
  public FeaturesDao getFeatureDao() {
    if (_featuresDao != null) {
      return _featuresDao;
    } else {
      synchronized(this) {
        if(_featuresDao == null) {
          _featuresDao = new FeaturesDao_Impl(this);
        }
        return _featuresDao;
      }
    }
  }

  /**
   * Same lazy, locked creation as getOrganisationDao, for BeaconsDao_Impl, stored in _beaconsDao.
   */
  @Override
  public BeaconsDao getBeaconDao() {
    if (_beaconsDao != null) {
      return _beaconsDao;
    } else {
      synchronized(this) {
        if(_beaconsDao == null) {
          _beaconsDao = new BeaconsDao_Impl(this);
        }
        return _beaconsDao;
      }
    }
  }

  /**
   * Same lazy, locked creation as getOrganisationDao, for BeaconReportDao_Impl.
   */
  @Override
  public BeaconReportDao getBeaconReportDao() {
    if (_beaconReportDao != null) {
      return _beaconReportDao;
    } else {
      synchronized(this) {
        if(_beaconReportDao == null) {
          _beaconReportDao = new BeaconReportDao_Impl(this);
        }
        return _beaconReportDao;
      }
    }
  }

  /**
   * Same lazy, locked creation as getOrganisationDao, for BeaconsReportLastSyncDao_Impl, stored in
   * _beaconsReportLastSyncDao.
   */
  @Override
  public BeaconsReportLastSyncDao getBeaconReportLastSyncDao() {
    if (_beaconsReportLastSyncDao != null) {
      return _beaconsReportLastSyncDao;
    } else {
      synchronized(this) {
        if(_beaconsReportLastSyncDao == null) {
          _beaconsReportLastSyncDao = new BeaconsReportLastSyncDao_Impl(this);
        }
        return _beaconsReportLastSyncDao;
      }
    }
  }
}
