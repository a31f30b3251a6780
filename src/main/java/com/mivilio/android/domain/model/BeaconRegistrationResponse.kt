/*
 * Carries a device key and a flag saying whether another device is registered.
 */
package com.mivilio.android.domain.model

data class BeaconRegistrationResponse (
    val deviceKey: String,
    val anotherDeviceRegistered: Boolean
)
