/*
 * Builds stored reports from remote data, converts stored reports to full or minimal domain
 * reports and minimal ones back to full, and makes map points. toReportMinimal returns null for
 * invalid reports, and AssetWithLatestReport.toAsset relies on that to leave latestReport empty.
 * Minimal reports fill missing numbers with zeros, so they always give a point, while a full
 * report may not.
 */
package com.mivilio.android.data.mapper

import com.mapbox.geojson.Point
import com.mivilio.android.data.local.database.model.ReportEntity
import com.mivilio.android.data.remote.dto.ReportData
import com.mivilio.android.domain.model.Report
import com.mivilio.android.domain.model.ReportMinimal

/**
 * The remote field named package needs backticks because package is a Kotlin keyword, and it is
 * stored as reportPackage.
 */
internal fun ReportData.toReportEntity(): ReportEntity = ReportEntity(
    reportId = id,
    assetId = assetId,
    deviceId = deviceId,
    altitude = altitude,
    course = course,
    dop = dop,
    gateway = gateway,
    latitude = latitude,
    logged = logged,
    longitude = longitude,
    reportPackage = `package`,
    received = received,
    sarState = sarState,
    speed = speed,
    text = text,
    transmitted = transmitted,
    events = events,
    battery = battery,
    fixQuality = fixQuality,
    isDerived = isDerived,
    isValid = isValid
)

/**
 * Mapbox points take longitude first, then latitude.
 */
internal fun ReportMinimal.toPoint(): Point = Point.fromLngLat(longitude, latitude)

/**
 * For a valid report, a missing latitude, longitude, altitude or speed becomes 0.0 and a missing
 * course becomes 0. A missing gateway becomes "IRIDIUM.SBD.SQS". A valid report with no fix
 * therefore plots at 0,0.
 */
internal fun ReportEntity.toReportMinimal(): ReportMinimal? {
    return if (!this.isValid) null
    else ReportMinimal(
        reportId = reportId,
        assetId = assetId,
        deviceId = deviceId,
        events = events,
        received = received,
        latitude = latitude ?: 0.0,
        longitude = longitude ?: 0.0,
        gateway = gateway ?: "IRIDIUM.SBD.SQS",
        altitude = altitude ?: 0.0,
        speed = speed ?: 0.0,
        course = course ?: 0,
        logged = logged,
        text = text,
    )

}

/**
 * The minimal form has no battery, validity or package, so these become 0, true and null.
 * transmitted reuses received.
 */
internal fun ReportMinimal.toReport(): Report {
    return Report(
        reportId = reportId,
        assetId = assetId,
        deviceId = deviceId,
        battery = 0,
        isValid = true,
        events = events,
        course = course,
        latitude = latitude,
        longitude = longitude,
        speed = speed,
        altitude = altitude,
        gateway = gateway,
        received = received,
        logged = logged,
        transmitted = received,
        text = text,
        reportPackage = null
    )
}

/**
 * Every field comes from the stored report; a missing gateway becomes "IRIDIUM.SBD.SQS".
 */
internal fun ReportEntity.toReport(): Report {
    return Report(
        reportId = reportId,
        assetId = assetId,
        deviceId = deviceId,
        battery = battery,
        isValid = isValid,
        events = events,
        course = course,
        latitude = latitude,
        longitude = longitude,
        speed = speed,
        altitude = altitude,
        gateway = gateway ?: "IRIDIUM.SBD.SQS",
        received = received,
        logged = logged,
        transmitted = transmitted,
        text = text,
        reportPackage = reportPackage
    )
}

/**
 * This returns null unless both coordinates are present. The null checks also let Kotlin
 * smart-cast them to the non-null values that fromLngLat needs.
 */
internal fun Report.toPoint(): Point? {
    return if (longitude != null && latitude != null) {
        Point.fromLngLat(longitude, latitude)
    } else null
}
