/*
 * Copies the device key and the another-device-registered flag from the remote registration
 * response into the domain model.
 */
package com.mivilio.android.data.mapper

import com.mivilio.android.data.remote.dto.BeaconRegistrationResponseDto
import com.mivilio.android.domain.model.BeaconRegistrationResponse

fun BeaconRegistrationResponseDto.toBeaconRegistrationResponse() = BeaconRegistrationResponse(
    deviceKey = deviceKey,
    anotherDeviceRegistered = anotherDeviceRegistered
)
