package com.mivilio.android.data.local.database.model

/**
 * Pairs one device with its capabilities; the list may be empty.
 */
data class DeviceWithCapabilities (
   val device : DeviceEntity,
   val capability : List<CapabilityEntity>
) {
}
