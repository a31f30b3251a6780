/*
 * Holds a device's make, model and optional serial as mutable fields.
 */
package com.mivilio.android.data.local.database.model

data class DeviceMinimal (
 var make :String,
 var model :String,
 var miviLioSerial : String?
) {
}
