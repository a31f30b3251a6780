/*
 * Converts an organisation's last beacon sync timestamp between its stored entity and its domain
 * form, field for field, in both directions, so a round trip keeps it unchanged.
 */
package com.mivilio.android.data.mapper

import com.mivilio.android.data.local.database.model.BeaconsReportLastSyncEntity
import com.mivilio.android.domain.model.BeaconReportLastSync

fun BeaconsReportLastSyncEntity.toBeaconReportLastSync(): BeaconReportLastSync = BeaconReportLastSync(
    orgId = orgId,
    timestamp = timestamp
)

fun BeaconReportLastSync.toBeaconReportLastSyncEntity(): BeaconsReportLastSyncEntity = BeaconsReportLastSyncEntity(
    orgId = orgId,
    timestamp = timestamp
)
