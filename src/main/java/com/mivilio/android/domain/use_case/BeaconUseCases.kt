/*
 * Wraps beacon operations as one injected singleton. The last-sync and seat methods look up the
 * selected organisation through SharedRepository on every call, then delegate to its beacon report
 * repository. The device beacon id and the startup flag come from SharedPreferenceRepository.
 * Storing, reading, sending and deleting reports pass straight through with the caller's
 * arguments.
 */
package com.mivilio.android.domain.use_case

import com.mivilio.android.domain.model.BeaconRegistrationResponse
import com.mivilio.android.utils.Resource
import com.mivilio.android.data.remote.dto.BeaconReportRequest
import com.mivilio.android.data.remote.dto.BeaconReportsResponse
import com.mivilio.android.domain.model.BeaconReport
import com.mivilio.android.domain.model.BeaconReportLastSync
import com.mivilio.android.domain.repository.SharedPreferenceRepository
import com.mivilio.android.domain.repository.SharedRepository
import kotlinx.coroutines.flow.Flow
import java.time.Instant
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
data class BeaconUseCases @Inject constructor(
    val repository: SharedRepository,
    val sharedPreferenceRepository: SharedPreferenceRepository
) {
    suspend fun saveBeaconReportsLastSync() {
        val org = repository.organisations().getSelectedOrg()

        repository.beaconReportRepository().storeLastSync(
            BeaconReportLastSync(
                orgId = org.orgId,
                timestamp = Instant.now().epochSecond
            )
        )
    }

    suspend fun getBeaconReportsLastSync(): Flow<BeaconReportLastSync?> {
        val org = repository.organisations().getSelectedOrg()
        // The flow is bound to the org id at call time; selecting another organisation later does
        // not switch it.
        return repository.beaconReportRepository().getLastSync(orgId = org.orgId)
    }

    /**
     * Has no backing field, so every read and write goes to SharedPreferenceRepository and nothing
     * is cached here.
     */
    var emittedStartup: Boolean
        get() = sharedPreferenceRepository.getEmittedStartup()
        set(value) { sharedPreferenceRepository.setEmittedStartup(value) }

    suspend fun getBeaconHasSeat(): Boolean {
        val org = repository.organisations().getSelectedOrg()
        return repository.beaconReportRepository().getBeaconHasSeat(org.orgId)
    }

    suspend fun getOrgRegisterForBeacon(
        model: String,
        allowDeviceTransfer: Boolean = false
    ): Flow<Resource<BeaconRegistrationResponse>> {
        // The stored beacon id is sent as deviceId; allowDeviceTransfer is false when callers omit
        // it.
        val beaconId = sharedPreferenceRepository.getBeaconId()
        return repository.getRegistrationIdForBeacon(model, allowDeviceTransfer, beaconId)
    }

    suspend fun getBeaconReports(): Flow<List<BeaconReport>> {
        return repository.beaconReportRepository().getBeaconReports()
    }

    suspend fun sendBeaconReport(
        orgId: String,
        regId: String,
        data: List<BeaconReportRequest>
    ): BeaconReportsResponse {
        // The caller supplies orgId here, unlike the last-sync methods, which use the selected
        // organisation.
        return repository.beaconReportRepository().sendBeaconReport(orgId, regId, data)
    }

    suspend fun storeBeaconReport(beaconReport: BeaconReport) {
        repository.beaconReportRepository().storeBeaconReport(beaconReport)
    }

    suspend fun deleteBeaconReports(ids: List<Long>) {
        repository.beaconReportRepository().deleteSelectedBeaconReports(ids)
    }
}
