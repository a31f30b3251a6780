/*
 * Keeps a local device table in step with the remote device list for an organisation, and reads
 * devices back from it. getDevices fetches the list and, when one arrives, replaces the whole
 * table with the mapped entities on the IO dispatcher. clear empties the table. getDeviceByAssetId
 * watches one device and adds the capabilities that share its scriptId.
 */
package com.mivilio.android.data.repository

import com.mivilio.android.data.local.database.MiviLioDatabase
import com.mivilio.android.data.local.database.dao.DeviceDao
import com.mivilio.android.data.local.database.model.DeviceEntity
import com.mivilio.android.data.local.database.model.DeviceWithCapabilities
import com.mivilio.android.data.mapper.toDeviceEntity
import com.mivilio.android.data.remote.SerenityApi
import com.mivilio.android.data.remote.dto.DevicesDto
import com.mivilio.android.domain.repository.DevicesRepository
import retrofit2.HttpException
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import javax.inject.Inject

class DevicesRepositoryImpl @Inject constructor(
    private val api: SerenityApi,
    db: MiviLioDatabase
) : DevicesRepository {

    private val dao: DeviceDao = db.deviceDao
    private val capabilitiesDao = db.capabilitiesDto

    override suspend fun clear() {
        dao.clearDevices()
    }

    override suspend fun getDeviceById(deviceId: Int): DeviceEntity? {
       return dao.getDeviceById(deviceId)
    }

    // The device with the capabilities of its script (the DeviceWithCapabilities view's join)
    override fun getDeviceByAssetId(assetId: Long): Flow<DeviceWithCapabilities?> {
        // Each emission reads all capabilities again and keeps those whose scriptId matches the
        // device. A null device stays null.
        return dao.getDeviceByAssetId(assetId).map { device ->
            device?.let { DeviceWithCapabilities(it, capabilitiesDao.getCapabilities().filter { c -> c.scriptId == it.scriptId }) }
        }
    }

    override suspend fun getDevices(
        orgId: String,
    ): Boolean {

        try {
            var devices: DevicesDto? = null

            // try to fetch device list
            try {
                // Network and HTTP errors are only printed, which leaves devices null. The stored
                // table then stays as it was, and the method still returns true.
                devices = api.getDevices(orgId)
            } catch (e: IOException) {
                e.printStackTrace()
            } catch (e: HttpException) {
                e.printStackTrace()
            }

            // check if devices list is not null
            devices?.devices?.let { listings ->
                withContext(Dispatchers.IO) {
                    // The table is cleared before the insert, so devices missing from the new list
                    // are dropped. An empty list empties the table.
                    dao.clearDevices()
                    val models = listings.map { it.toDeviceEntity() }
                    dao.insertDevices(models)
                }
            }

            // return response with success flag
            return true

        } catch (e: Exception) {
            println("hello error: $e")
            // Only failures outside the fetch, such as in mapping or database writes, reach this
            // point and give false.
            return false
        }
    }
}
