/*
 * Stores devices, replacing conflicting rows, and reads them by id, all at once, or through the
 * asset that references them; clearDevices empties the table.
 */
package com.mivilio.android.data.local.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.mivilio.android.data.local.database.model.DeviceEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface DeviceDao{


    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertDevices(device: List<DeviceEntity>)

    @Query("select * from device where deviceId = :deviceId limit 1")
    fun getDeviceById(deviceId: Int): DeviceEntity?

    @Query("select * from device")
    fun getDevices(): List<DeviceEntity>



    /**
     * Null when the asset is absent or its deviceId matches no device; the Flow re-emits on
     * changes to either asset or device.
     */
    @Query("select * from device where deviceId in (select d.deviceId from asset a,device d where a.assetId = :assetId and d.deviceId = a.deviceId)")
    fun getDeviceByAssetId(assetId: Long): Flow<DeviceEntity?>

    @Query("DELETE FROM device")
    suspend fun clearDevices()

}
