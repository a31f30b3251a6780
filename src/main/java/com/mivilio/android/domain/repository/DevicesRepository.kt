/*
 * Declares device access. getDevices takes an organisation id but returns only a Boolean, so
 * device data is read through getDeviceById, which takes an Int id, or through the flow keyed by
 * asset id.
 */
package com.mivilio.android.domain.repository

import com.mivilio.android.data.local.database.model.DeviceEntity
import com.mivilio.android.data.local.database.model.DeviceWithCapabilities
import kotlinx.coroutines.flow.Flow

interface DevicesRepository {
    suspend fun getDevices(orgId: String): Boolean

    suspend fun getDeviceById(deviceId: Int): DeviceEntity?

    suspend fun clear()

    fun getDeviceByAssetId(assetId: Long): Flow<DeviceWithCapabilities?>
}
