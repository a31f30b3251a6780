/*
 * Builds sample Asset, DeviceEntity and SettingData objects through getters, so each read
 * constructs a new instance. The device getter takes its asset ids from the sample asset, so both
 * share one asset id.
 */
package com.mivilio.android.utils.model

import com.mivilio.android.data.local.database.model.DeviceEntity
import com.mivilio.android.domain.model.Asset
import com.mivilio.android.domain.model.ReportMinimal

import kotlinx.datetime.Clock

/**
 * Placeholder sample objects.
 */
object Dummy {
    /**
     * Computed on each access, so the nested report gets fresh epoch-second timestamps every time.
     */
    val dummyAsset: Asset
        get() {
            // received and logged each read the clock (epoch seconds) separately, so they can
            // differ by a second.
            val dummyMinimal = ReportMinimal(
                reportId = 10,
                assetId = 0,
                deviceId = 0,
                events = listOf("EVT_STANDARD"),
                course = 5,
                latitude = -45.8,
                longitude = 170.5,
                speed = 0.0,
                altitude = 150.0,
                gateway = "GSM.TCP.ROCKSEVEN",
                received = Clock.System.now().epochSeconds,
                logged = Clock.System.now().epochSeconds
            )
            // Arguments are positional, so their order must match the Asset constructor's
            // parameter order.
            return Asset(
                0,
                "bk117",
                "Helicopter",
                0,
                "Kawasaki",
                "",
                "BK117",
                "ZK-HAI",
                "-",
                "-",
                "ZK-HAI",
                "-",
                "f1f0f0",
                "",
                "",
                dummyMinimal,
                0
            )
        }

    val dummyDevice: DeviceEntity
        get() {
            // Each dummyAsset read builds a whole new Asset; both ids here come from assetId, so
            // both are 0.
            val assetId = dummyAsset.assetId
            val assetNumericId = dummyAsset.assetId
            return DeviceEntity(
                null,
                0,
                assetId,
                assetNumericId,
                "helpdesk",
                "Acme Support",
                "Rock7",
                "RockAIR",
                "TP12346780",
                "300000",
                "ASD-BDF",
                null,
                17
            )
        }

    /**
     * Every field is an empty string, and each read returns a new instance.
     */
    val dummySetting: SettingData
        get() = SettingData("", "", "", "", "", "", "")

}
