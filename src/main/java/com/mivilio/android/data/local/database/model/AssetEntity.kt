/*
 * Defines the Room row for an asset: identity and descriptive fields, an optional device link, and
 * the latest report id and received time, which the asset DAO fills from the report table or
 * resets to null. The archived field is an integer flag defaulting to 0, which the asset queries
 * compare against to hide archived rows.
 */
package com.mivilio.android.data.local.database.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * The unique assetId index matches the schema of MiviLioDatabase_Impl.
 */
@Entity(
    tableName = "asset",
    indices = [Index(value = ["assetId"], unique = true)]
)
/**
 * assetId is the primary key, so inserts and updates match rows by it; each nullable property maps
 * to a nullable column.
 */
data class AssetEntity(

    @PrimaryKey
    @ColumnInfo(name = "assetId")
    var assetId: Long,

    @ColumnInfo(name = "category")
    var category: String,

    @ColumnInfo(name = "deviceId")
    var deviceId: Long?,

    @ColumnInfo(name = "iconId")
    var iconId: String,

    @ColumnInfo(name = "make")
    var make: String?,

    @ColumnInfo(name = "messagingHandle")
    var messagingHandle: String?,

    @ColumnInfo(name = "model")
    var model: String?,

    @ColumnInfo(name = "name")
    var name: String,

    @ColumnInfo(name = "ownerId")
    var ownerId: String?,

    @ColumnInfo(name = "ownerName")
    var ownerName: String?,

    @ColumnInfo(name = "registration")
    var registration: String?,

    @ColumnInfo(name = "tailNumber")
    var tailNumber: String?,

    @ColumnInfo(name = "trailColour")
    var trailColour: String,

    @ColumnInfo(name = "variant")
    var variant: String?,

    @ColumnInfo(name = "colour")
    var colour: String?,

    @ColumnInfo(name = "latestReportId")
    var latestReportId: Long?,

    @ColumnInfo(name = "latestReceived")
    var latestReceived: Long?,

    @ColumnInfo(name = "archived",defaultValue = "0")
    var archived: Int = 0
)
