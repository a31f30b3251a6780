/*
 * Converts beacon reports between stored entities and domain models; the stored received field is
 * the domain receivedTimestamp.
 */
package com.mivilio.android.data.mapper

import com.mivilio.android.data.local.database.model.BeaconReportEntity
import com.mivilio.android.domain.model.BeaconReport

fun BeaconReportEntity.toBeaconReport(): BeaconReport = BeaconReport(
    event = event,
    latitude = latitude,
    longitude = longitude,
    altitude = altitude,
    speed = speed,
    track = track,
    dop = dop,
    receivedTimestamp = received,
    battery = battery,
    id = id
)

/**
 * The domain id is not passed, so the entity takes its constructor default for id.
 */
fun BeaconReport.toBeaconReportEntity(): BeaconReportEntity = BeaconReportEntity(
    event = event,
    latitude = latitude,
    longitude = longitude,
    altitude = altitude,
    speed = speed,
    track = track,
    dop = dop,
    received = receivedTimestamp,
    battery = battery,
)
