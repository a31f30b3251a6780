/*
 * Aggregates the per-domain repositories behind accessor methods, so use cases reach assets,
 * organisations, capabilities, devices, reports, beacon reports and messages through one injected
 * object. fetchAll takes a caller's CoroutineScope and an organisation id and returns a Flow of
 * Resource of String.
 */
package com.mivilio.android.domain.repository

import com.mivilio.android.domain.model.BeaconRegistrationResponse
import com.mivilio.android.utils.Resource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

interface SharedRepository {

    fun fetchAll(
        coroutineScope: CoroutineScope,
        orgId: String
    ): Flow<Resource<String>>

    suspend fun clear()

    fun assets(): AssetsRepository

    fun organisations(): OrganisationRepository

    fun capabilities(): CapabilitiesRepository

    fun devices(): DevicesRepository

    fun reports(): ReportsRepository

    fun beaconReportRepository(): BeaconReportRepository

    fun messages(): MessageRepository

    suspend fun getRegistrationIdForBeacon(
        model: String,
        allowDeviceTransfer: Boolean,
        deviceId: String
    ): Flow<Resource<BeaconRegistrationResponse>>
}
