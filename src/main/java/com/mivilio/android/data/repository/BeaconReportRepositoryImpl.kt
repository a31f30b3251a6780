/*
 * Stores beacon reports, last-sync records and per-organisation beacon registration ids in the
 * local database, and uses two remote APIs for beacon registration, report upload and seat status.
 * Registration starts in registerOrgBeacon, which emits Loading and hands off to
 * processRegistration. That step either returns the id already stored for the selected
 * organisation or calls registerNewBeacon, which registers on the server, fetches assets, saves
 * the returned key and reads it back. Several operations depend on a selected organisation row and
 * do nothing or yield null without one. The only mutable in-memory state is the last known seat
 * flag.
 */
package com.mivilio.android.data.repository

import com.mivilio.android.data.local.database.MiviLioDatabase
import com.mivilio.android.data.local.database.model.BeaconsEntity
import com.mivilio.android.data.mapper.toBeaconRegistrationResponse
import com.mivilio.android.data.mapper.toBeaconReport
import com.mivilio.android.data.mapper.toBeaconReportEntity
import com.mivilio.android.data.mapper.toBeaconReportLastSync
import com.mivilio.android.data.mapper.toBeaconReportLastSyncEntity
import com.mivilio.android.data.mapper.toOrganisation
import com.mivilio.android.data.remote.BeaconApi
import com.mivilio.android.data.remote.SerenityApi
import com.mivilio.android.data.remote.dto.BeaconRegistrationRequest
import com.mivilio.android.data.remote.dto.BeaconRegistrationResponseDto
import com.mivilio.android.data.remote.dto.BeaconReportRequest
import com.mivilio.android.data.remote.dto.BeaconReportsResponse
import com.mivilio.android.domain.model.BeaconRegistrationResponse
import com.mivilio.android.domain.model.BeaconReport
import com.mivilio.android.domain.model.BeaconReportLastSync
import com.mivilio.android.domain.model.Organisation
import com.mivilio.android.domain.repository.AssetsRepository
import com.mivilio.android.domain.repository.BeaconReportRepository
import com.mivilio.android.utils.Resource
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import timber.log.Timber
import javax.inject.Inject

class BeaconReportRepositoryImpl @Inject constructor(
    private val beaconApi: BeaconApi,
    private val serenityApi: SerenityApi,
    db: MiviLioDatabase,
    private val assetsRepository: AssetsRepository,
    private val defaultDispatcher: CoroutineDispatcher = Dispatchers.Default
) : BeaconReportRepository {

    private val beaconReportDao = db.beaconReportDao
    private val beaconDao = db.beaconDao
    private val orgDao = db.organisationDao
    private val lastSyncDao = db.beaconReportLastSyncDao

    /**
     * Starts false, so getBeaconHasSeat answers false until its first successful request; the
     * value lives only as long as this instance.
     */
    private var lastStateOfSeat = false

    override suspend fun storeBeaconReport(beaconReport: BeaconReport) {
        beaconReportDao.insertBeaconReport(
            listOf(beaconReport.toBeaconReportEntity())
        )
    }

    override suspend fun deleteSelectedOrgBeaconId() {
        return withContext(defaultDispatcher) {
            // With no selected organisation the call returns without deleting anything.
            val org = orgDao.getSelectedOrganisation() ?: return@withContext
            beaconDao.deleteSelectedBeacon(org.orgId)
        }
    }

    /**
     * The dispatcher switch covers only building the Flow; the DAO query and the mapping run when
     * and where the flow is collected, and an emission is null when the DAO has no record for
     * orgId.
     */
    override suspend fun getLastSync(orgId: String): Flow<BeaconReportLastSync?> =
        withContext(defaultDispatcher) {
            lastSyncDao.getOrgLastSync(orgId).map {
                it?.toBeaconReportLastSync()
            }
        }

    override suspend fun storeLastSync(beaconReportLastSync: BeaconReportLastSync) {
        withContext(defaultDispatcher) {
            lastSyncDao.insertReportLastSync(
                listOf(beaconReportLastSync.toBeaconReportLastSyncEntity())
            )
        }
    }

    override suspend fun deleteLastSync() {
        lastSyncDao.clearBeaconReportLastSync()
    }

    override suspend fun deleteSelectedBeaconReports(reportIds: List<Long>) {
        beaconReportDao.deleteSelectedBeaconReports(reportIds)
    }

    /**
     * As with getLastSync, each list the DAO emits is converted entity by entity at collection
     * time.
     */
    override suspend fun getBeaconReports(): Flow<List<BeaconReport>> =
        withContext(defaultDispatcher) {
            beaconReportDao.getBeaconReport().map {
                it.map { brEntity ->
                    brEntity.toBeaconReport()
                }
            }
        }

    /**
     * Null when no organisation is selected or no registration id is stored for it.
     */
    override suspend fun getOrgBeaconRegistrationId(): String? {
        val org = orgDao.getSelectedOrganisation()?.toOrganisation()
        return org?.let {
            beaconDao.getBeaconRegistrationId(it.orgId)?.beaconId
        }
    }

    /**
     * Emits Loading(true) first and then at most one further item; when processRegistration
     * returns null, for example with no selected organisation, collectors see only Loading.
     */
    override suspend fun registerOrgBeacon(
        model: String,
        allowDeviceTransfer: Boolean,
        deviceId: String
    ): Flow<Resource<BeaconRegistrationResponse>> = flow {
        emit(Resource.Loading(true))

        val result = withContext(Dispatchers.Default) {
            processRegistration(model, allowDeviceTransfer, deviceId)
        }
        result?.let { emit(it) }

    }.flowOn(Dispatchers.Main.immediate)

    private suspend fun processRegistration(
        model: String, allowTransfer: Boolean, deviceId: String
    ): Resource<BeaconRegistrationResponse>? {
        // A null here makes registerOrgBeacon stop after its Loading emission.
        val org = orgDao.getSelectedOrganisation()?.toOrganisation() ?: return null


        // Handle Device Transfer
        if (allowTransfer) {
            return registerNewBeacon(org, model, true, deviceId)
        }

        // Check Local Registration
        val existingId = beaconDao.getBeaconRegistrationId(org.orgId)?.beaconId
        // A stored id short-circuits registration: no network call is made and
        // anotherDeviceRegistered is reported as false.
        if (existingId != null) {
            return Resource.Success(
                BeaconRegistrationResponse(deviceKey = existingId, anotherDeviceRegistered = false)
            )
        }

        // Register with Server
        return registerNewBeacon(org, model, false, deviceId)
    }

    private suspend fun registerNewBeacon(
        org: Organisation, model: String, allowTransfer: Boolean, deviceId: String
    ): Resource<BeaconRegistrationResponse>? {
        return try {
            val response = registerBeaconOnServer(org, allowTransfer, model, deviceId) ?: return null

            // When the server reports another registered device, its answer is returned as is,
            // without fetching assets or saving the key.
            if (response.anotherDeviceRegistered) {
                return Resource.Success(response.toBeaconRegistrationResponse())
            }

            // Fetch Assets
            withContext(defaultDispatcher) {
                async { assetsRepository.fetchAssets(organisation = org.orgId) }.await()
            }

            // Save Locally
            beaconDao.insertBeaconRegistrationIds(
                listOf(BeaconsEntity(orgId = org.orgId, beaconId = response.deviceKey))
            )

            // Verify & Return
            val id = beaconDao.getBeaconRegistrationId(org.orgId)?.beaconId
            id?.let { Resource.Success(BeaconRegistrationResponse(deviceKey = it, false)) }

        } catch (e: Exception) {
            // Any exception from the API, the assets fetch or the DAO becomes an Error carrying
            // its message, or "Unknown error" when the message is null.
            Resource.Error(e.localizedMessage ?: "Unknown error")
        }
    }

    private suspend fun registerBeaconOnServer(
        org: Organisation, allowTransfer: Boolean, model: String, deviceId: String
    ): BeaconRegistrationResponseDto? {

        // The make field is always sent as "android".
        val body = BeaconRegistrationRequest(
            make = "android", model = model, allowDeviceTransfer = allowTransfer
        )
        return beaconApi.registerBeacon(
            organisation = org.orgId, uuidString = deviceId, request = body
        )
    }

    override suspend fun sendBeaconReport(
        orgId: String, regId: String, data: List<BeaconReportRequest>
    ): BeaconReportsResponse = withContext(defaultDispatcher) {
        // On an exception the error is logged and execution falls through to the default response
        // below, in which hasSeat, anotherDeviceRegistered and response are all false.
        try {
            return@withContext beaconApi.sendBeaconReports(orgId, regId, data)
        } catch (e: Exception) {
            Timber.e(e)
        }
        BeaconReportsResponse(hasSeat = false, anotherDeviceRegistered = false, response = false)
    }

    /**
     * A successful request overwrites lastStateOfSeat; a failed one returns the previous value,
     * e.g. true, then failure, gives true again.
     */
    override suspend fun getBeaconHasSeat(orgId: String): Boolean =
        withContext(defaultDispatcher) {
            try {
                lastStateOfSeat = serenityApi.getBeaconHasSeat(orgId)
            } catch (e: Exception) {
                // Keep the last known seat state when the request fails
            }
            lastStateOfSeat
        }
}
