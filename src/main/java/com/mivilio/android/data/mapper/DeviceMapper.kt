/*
 * Builds stored devices from remote data and converts between entities and domain models, copying
 * every field as is; the identifier is id on the remote and domain side and deviceId in the
 * entity.
 */
package com.mivilio.android.data.mapper

import com.mivilio.android.data.local.database.model.DeviceEntity
import com.mivilio.android.data.remote.dto.DeviceData
import com.mivilio.android.domain.model.Device

internal fun DeviceData.toDeviceEntity(): DeviceEntity = DeviceEntity(
    deviceId = id,
    assetId = assetId,
    systemAssetId = systemAssetId,
    make = make,
    model = model,
    miviLioSerial = miviLioSerial,
    imei = imei,
    manufacturerSerial = manufacturerSerial,
    deviceKey = deviceKey,
    scriptId = scriptId,
    ownerId = ownerId,
    ownerName = ownerName
)

/**
 * The named arguments are in a different order from the entity mapper, but each field lands in its
 * like-named slot, so Device and DeviceEntity round-trip without loss.
 */
internal fun DeviceEntity.toDevice() = Device(
    assetId = assetId,
    deviceKey = deviceKey,
    id = deviceId,
    imei = imei,
    make = make,
    manufacturerSerial = manufacturerSerial,
    model = model,
    ownerId = ownerId,
    ownerName = ownerName,
    scriptId = scriptId,
    systemAssetId = systemAssetId,
    miviLioSerial = miviLioSerial
)

internal fun Device.toDeviceEntity(): DeviceEntity = DeviceEntity(
    assetId = assetId,
    deviceKey = deviceKey,
    deviceId = id,
    imei = imei,
    make = make,
    manufacturerSerial = manufacturerSerial,
    model = model,
    ownerId = ownerId,
    ownerName = ownerName,
    scriptId = scriptId,
    systemAssetId = systemAssetId,
    miviLioSerial = miviLioSerial
)
