/*
 * Declares storage and sending of beacon reports. Reports and a per-organisation last-sync record
 * are stored, then read back as flows. Reports are sent with an organisation id and a registration
 * id, and are deleted by their ids. Registration is requested through registerOrgBeacon, which
 * wraps its response in Resource. The stored registration id and the last sync can each be
 * deleted.
 */
package com.mivilio.android.domain.repository

import com.mivilio.android.domain.model.BeaconRegistrationResponse
import com.mivilio.android.utils.Resource
import com.mivilio.android.data.remote.dto.BeaconReportRequest
import com.mivilio.android.data.remote.dto.BeaconReportsResponse
import com.mivilio.android.domain.model.BeaconReport
import com.mivilio.android.domain.model.BeaconReportLastSync
import kotlinx.coroutines.flow.Flow

interface BeaconReportRepository {
    suspend fun storeLastSync(beaconReportLastSync: BeaconReportLastSync)

    suspend fun storeBeaconReport(beaconReport: BeaconReport)

    suspend fun getLastSync(orgId: String): Flow<BeaconReportLastSync?>

    suspend fun getBeaconHasSeat(orgId: String): Boolean

    suspend fun getOrgBeaconRegistrationId(): String?

    suspend fun registerOrgBeacon(model: String, allowDeviceTransfer: Boolean, deviceId: String): Flow<Resource<BeaconRegistrationResponse>>

    suspend fun getBeaconReports(): Flow<List<BeaconReport>>

    suspend fun sendBeaconReport(orgId: String, regId: String, data: List<BeaconReportRequest>): BeaconReportsResponse

    suspend fun deleteSelectedBeaconReports(reportIds: List<Long>)

    suspend fun deleteSelectedOrgBeaconId()

    suspend fun deleteLastSync()
}
