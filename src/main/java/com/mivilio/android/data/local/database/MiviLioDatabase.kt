/*
 * Declares the Room database at schema version 5 over ten tables and one view, with one abstract
 * DAO accessor per table that Room implements in generated code. The companion holds hand-written
 * migrations for 2→3, 3→4 and 4→5. Once they are handed to the database builder, Room chains them,
 * so a version 2 file runs all three in order. Room then checks each table against its entity, so
 * the SQL here must produce exactly the columns, nullability, keys and indices the entities
 * declare.
 */
package com.mivilio.android.data.local.database

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.mivilio.android.data.local.database.dao.AssetDao
import com.mivilio.android.data.local.database.dao.BeaconReportDao
import com.mivilio.android.data.local.database.dao.BeaconsDao
import com.mivilio.android.data.local.database.dao.BeaconsReportLastSyncDao
import com.mivilio.android.data.local.database.dao.CapabilitiesDao
import com.mivilio.android.data.local.database.dao.DeviceDao
import com.mivilio.android.data.local.database.dao.FeaturesDao
import com.mivilio.android.data.local.database.dao.OrganisationDao
import com.mivilio.android.data.local.database.dao.ReportDao
import com.mivilio.android.data.local.database.dao.ReportSummaryDao
import com.mivilio.android.data.local.database.model.AssetEntity
import com.mivilio.android.data.local.database.model.BeaconReportEntity
import com.mivilio.android.data.local.database.model.BeaconsEntity
import com.mivilio.android.data.local.database.model.BeaconsReportLastSyncEntity
import com.mivilio.android.data.local.database.model.CapabilityEntity
import com.mivilio.android.data.local.database.model.DeviceEntity
import com.mivilio.android.data.local.database.model.DeviceWithCapabilities
import com.mivilio.android.data.local.database.model.FeaturesEntity
import com.mivilio.android.data.local.database.model.OrganisationEntity
import com.mivilio.android.data.local.database.model.ReportEntity
import com.mivilio.android.data.local.database.model.ReportSummaryEntity

/**
 * Raising this number needs a new migration ending at the new version; without one, or a fallback
 * set on the builder, Room refuses to open an older file.
 */
@Database(
    entities = [
        AssetEntity::class,
        OrganisationEntity::class,
        CapabilityEntity::class,
        DeviceEntity::class,
        ReportEntity::class,
        ReportSummaryEntity::class,
        BeaconsEntity::class,
        FeaturesEntity::class,
        BeaconReportEntity::class,
        BeaconsReportLastSyncEntity::class],
    views = [
        DeviceWithCapabilities::class],
    version = 5,
)
/**
 * The converter class applies to every DAO and entity in this database.
 */
@TypeConverters(TypeConverter::class)
abstract class MiviLioDatabase : RoomDatabase() {

    /**
     * Room generates each getter, and callers reach the tables through these names, so renaming
     * one breaks them.
     */
    abstract val assetDao: AssetDao
    abstract val deviceDao: DeviceDao
    abstract val reportDao: ReportDao
    abstract val reportSummaryDao: ReportSummaryDao
    abstract val organisationDao: OrganisationDao
    abstract val featureDao: FeaturesDao
    abstract val capabilitiesDto: CapabilitiesDao
    abstract val beaconDao: BeaconsDao
    abstract val beaconReportDao: BeaconReportDao
    abstract val beaconReportLastSyncDao: BeaconsReportLastSyncDao

    companion object {
        /**
         * Rebuilds report by copy and rename instead of altering it in place: create report_new,
         * index it, copy rows, drop report, rename. The copy must come before the drop, and the
         * rename must come after it, since the name would otherwise clash; the index stays
         * attached across the rename.
         */
        val MIGRATION_2_3: Migration = object : Migration(2, 3) {
            // The INSERT and SELECT lists pair columns by position, not by name, so both must name
            // the same 21 columns in the same order. The old report table must have them all, and
            // a null in any column that report_new declares NOT NULL aborts the migration.
            override fun migrate(db: SupportSQLiteDatabase) {
                // Create the new table
                db.execSQL(
                    """
                    CREATE TABLE IF NOT EXISTS `report_new` (`altitude` REAL NOT NULL, `assetId` INTEGER NOT NULL, `course` INTEGER NOT NULL, `deviceId` INTEGER NOT NULL, `dop` INTEGER NOT NULL, `gateway` TEXT, `reportId` INTEGER NOT NULL, `latitude` REAL NOT NULL, `logged` INTEGER NOT NULL, `longitude` REAL NOT NULL, `reportPackage` TEXT, `fixQuality` TEXT, `received` INTEGER NOT NULL, `sarState` INTEGER NOT NULL, `speed` REAL NOT NULL, `text` TEXT, `transmitted` INTEGER NOT NULL, `events` TEXT NOT NULL, `battery` INTEGER NOT NULL, `isDerived` INTEGER NOT NULL, `isValid` INTEGER NOT NULL, PRIMARY KEY(`reportId`));
                    """.trimIndent()
                )

                // Create a new index
                db.execSQL(
                    """
                    CREATE INDEX IF NOT EXISTS index_report_received2 ON report_new (received ASC);
                    """.trimIndent()
                )

                // Transfer data from the old table to the new table
                db.execSQL(
                    """
                    INSERT INTO report_new (
                        altitude,
                        assetId,
                        course,
                        deviceId,
                        dop,
                        gateway,
                        reportId,
                        latitude,
                        logged,
                        longitude,
                        reportPackage,
                        received,
                        sarState,
                        speed,
                        text,
                        transmitted,
                        events,
                        battery,
                        fixQuality,
                        isDerived,
                        isValid
                    )
                    SELECT
                        altitude,
                        assetId,
                        course,
                        deviceId,
                        dop,
                        gateway,
                        reportId,
                        latitude,
                        logged,
                        longitude,
                        reportPackage,
                        received,
                        sarState,
                        speed,
                        text,
                        transmitted,
                        events,
                        battery,
                        fixQuality,
                        isDerived,
                        isValid
                    FROM report;
                    """.trimIndent()
                )
                // Drop the old table
                db.execSQL("DROP TABLE report")
                // Rename the new table to match the old table name
                db.execSQL("ALTER TABLE report_new RENAME TO report")
            }
        }

        /**
         * Unlike the previous step, this copies nothing: every stored row in report, asset and
         * device is discarded, those tables are recreated empty, and four new tables are added.
         */
        val MIGRATION_3_4: Migration = object : Migration(3, 4) {
            override fun migrate(db: SupportSQLiteDatabase) {
                // These drops assume all three tables exist; without IF EXISTS, a missing one
                // throws and the migration fails.
                db.execSQL("DROP TABLE report")
                db.execSQL("DROP TABLE asset")
                db.execSQL("DROP TABLE device")

                db.execSQL(
                    """
                    CREATE TABLE IF NOT EXISTS `asset` (`assetId` INTEGER NOT NULL, `category` TEXT NOT NULL, `deviceId` INTEGER, `iconId` TEXT NOT NULL, `make` TEXT, `messagingHandle` TEXT, `model` TEXT, `name` TEXT NOT NULL, `ownerId` TEXT, `ownerName` TEXT, `registration` TEXT, `tailNumber` TEXT, `trailColour` TEXT NOT NULL, `variant` TEXT, `colour` TEXT, `latestReportId` INTEGER, `latestReceived` INTEGER, PRIMARY KEY(`assetId`))
                    """.trimIndent()
                )

                // The index name must be the one Room derives for the entity, because its
                // post-migration check compares indices as well as columns.
                db.execSQL(
                    """
                    CREATE UNIQUE INDEX IF NOT EXISTS `index_asset_assetId` ON `asset` (`assetId`)
                    """.trimIndent()
                )

                // id is a nullable INTEGER PRIMARY KEY, which SQLite treats as the rowid alias, so
                // inserting a null id assigns the next rowid.
                db.execSQL(
                    """
                    CREATE TABLE IF NOT EXISTS `device` (`id` INTEGER, `deviceId` INTEGER NOT NULL, `assetId` INTEGER NOT NULL, `systemAssetId` INTEGER, `ownerId` TEXT, `ownerName` TEXT, `make` TEXT NOT NULL, `model` TEXT NOT NULL, `miviLioSerial` TEXT, `imei` TEXT, `manufacturerSerial` TEXT, `deviceKey` TEXT, `scriptId` INTEGER, PRIMARY KEY(`id`))
                    """.trimIndent()
                )

                // Position fields such as latitude, longitude, altitude, course and speed become
                // nullable here, where the version 3 layout declared them NOT NULL.
                db.execSQL(
                    """
                    CREATE TABLE IF NOT EXISTS `report` (`reportId` INTEGER NOT NULL, `assetId` INTEGER NOT NULL, `deviceId` INTEGER NOT NULL, `altitude` REAL, `course` INTEGER, `dop` INTEGER, `gateway` TEXT, `latitude` REAL, `logged` INTEGER NOT NULL, `longitude` REAL, `reportPackage` TEXT, `received` INTEGER NOT NULL, `sarState` INTEGER NOT NULL, `speed` REAL, `text` TEXT, `transmitted` INTEGER NOT NULL, `events` TEXT NOT NULL, `battery` INTEGER NOT NULL, `fixQuality` TEXT, `isDerived` INTEGER NOT NULL, `isValid` INTEGER NOT NULL, PRIMARY KEY(`reportId`))
                    """.trimIndent()
                )

                // The index leads with received, so it serves queries that filter or sort on
                // received; a query on assetId or isValid alone cannot use it as a prefix.
                db.execSQL(
                    """
                    CREATE INDEX IF NOT EXISTS `index_report_received_assetId_isValid` ON `report` (`received`, `assetId`, `isValid`)
                    """.trimIndent()
                )

                // IF NOT EXISTS keeps any existing table as it is, so a leftover with another
                // layout would survive and fail Room's check; as primary key, each feature name
                // can appear once.
                db.execSQL(
                    """
                    CREATE TABLE IF NOT EXISTS org_features (feature TEXT PRIMARY KEY NOT NULL)
                    """.trimIndent()
                )

                // orgId is the key, so each organisation maps to a single beaconId, and a second
                // row for it conflicts.
                db.execSQL(
                    """
                    CREATE TABLE IF NOT EXISTS org_beacon_ids (orgId TEXT PRIMARY KEY NOT NULL, beaconId TEXT NOT NULL)
                    """.trimIndent()
                )

                // id INTEGER PRIMARY KEY is the rowid alias, so rows inserted without an id get
                // one assigned; received is the only required column.
                db.execSQL(
                    """
                    CREATE TABLE IF NOT EXISTS beacon_report (id INTEGER PRIMARY KEY, event TEXT, latitude REAL, longitude REAL, altitude REAL, speed REAL, track REAL, dop REAL, received INTEGER NOT NULL, battery REAL)
                    """.trimIndent()
                )

                // orgId as primary key allows at most one timestamp per organisation.
                db.execSQL(
                    """
                    CREATE TABLE IF NOT EXISTS beacon_report_sync_time (orgId TEXT PRIMARY KEY NOT NULL, timestamp INTEGER NOT NULL)
                    """.trimIndent()
                )
            }
        }

        val MIGRATION_4_5: Migration = object : Migration(4, 5) {
            override fun migrate(db: SupportSQLiteDatabase) {
                // SQLite allows adding a NOT NULL column only with a default, so existing asset
                // rows get archived = 0 and keep their data.
                db.execSQL("ALTER TABLE asset ADD COLUMN archived INTEGER NOT NULL DEFAULT 0")
            }
        }
    }
}
