/*
 * Room view that pairs a device with its capability rows.
 */
package com.mivilio.android.data.local.database.model

import androidx.room.DatabaseView

/**
 * The inner join drops devices that have no capability sharing their scriptId.
 */
@DatabaseView("""select device.*, capability.* from device 
    inner join capability on device.scriptId = capability.scriptId""")
data class DeviceWithCapabilities (
   val device : DeviceEntity,
   val capability : List<CapabilityEntity>
) {
}
