package com.mivilio.android.data.mapper

import com.mivilio.android.data.local.database.model.AssetEntity
import com.mivilio.android.data.local.database.model.AssetEntityWithoutLatestInfo
import com.mivilio.android.data.local.database.model.AssetMinimal
import com.mivilio.android.data.local.database.model.AssetWithLatestReport
import com.mivilio.android.data.remote.dto.AssetsDto
import com.mivilio.android.designsystem.theme.ASSET_COLOURS
import com.mivilio.android.domain.model.Asset

/**
 * The trail colour is the asset's colour without its "#", or, when it has none, ASSET_COLOURS at
 * index id % 16 (id 35 uses index 3). colour keeps the value as sent.
 */
internal fun AssetsDto.toAssetsEntity(): AssetEntity = AssetEntity(
    assetId = id,
    category = category,
    deviceId = deviceId,
    iconId = assetIconId,
    make = make,
    messagingHandle = messagingHandle,
    model = model,
    name = name,
    ownerId = ownerId,
    ownerName = ownerName,
    registration = null,
    tailNumber = tailNumber,
    trailColour = colour?.replace("#", "") ?: ASSET_COLOURS[(id % 16).toInt()],
    variant = variant,
    colour = colour,
    latestReportId = null,
    latestReceived = null,
    archived = if (archived == true) 1 else 0
)


/**
 * Same mapping as toAssetsEntity, minus the latest-report fields and the archived flag. The asset
 * API sends no registration.
 */
internal fun AssetsDto.toAssetsEntityWithoutLatestInfo(): AssetEntityWithoutLatestInfo = AssetEntityWithoutLatestInfo(
    assetId = id,
    category = category,
    deviceId = deviceId,
    iconId = assetIconId,
    make = make,
    messagingHandle = messagingHandle,
    model = model,
    name = name,
    ownerId = ownerId,
    ownerName = ownerName,
    registration = null,
    tailNumber = tailNumber,
    trailColour = colour?.replace("#", "") ?: ASSET_COLOURS[(id % 16).toInt()],
    variant = variant,
    colour = colour,
)

/**
 * An empty name becomes "unknown asset". The trail colour uses the same id-based fallback.
 * latestReport is null when there is no report or it is invalid.
 */
internal fun AssetWithLatestReport.toAsset(): Asset = Asset(
    assetId = asset.assetId,
    iconId = asset.iconId,
    category = asset.category,
    deviceId = asset.deviceId,
    make = asset.make,
    messagingHandle = asset.messagingHandle,
    model = asset.model,
    name = asset.name.ifEmpty { "unknown asset" },
    ownerId = asset.ownerId,
    ownerName = asset.ownerName,
    registration = asset.registration,
    tailNumber = asset.tailNumber,
    trailColour = asset.colour?.replace("#", "") ?: ASSET_COLOURS[(asset.assetId % 16).toInt()],
    variant = asset.variant,
    colour = asset.colour,
    latestReport = report?.toReportMinimal(),
)

/**
 * trailColour is already resolved: "#" is stripped or the palette fallback is applied.
 */
internal fun Asset.toAssetMinimal(): AssetMinimal = AssetMinimal(
    assetId = assetId,
    iconId = iconId,
    trailColour = trailColour,
    name = name
)
