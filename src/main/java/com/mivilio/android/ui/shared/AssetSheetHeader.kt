package com.mivilio.android.ui.shared

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.mivilio.android.R
import com.mivilio.android.data.local.database.model.DeviceEntity
import com.mivilio.android.data.local.database.model.DeviceWithCapabilities
import com.mivilio.android.designsystem.component.MiviLioIconButton
import com.mivilio.android.designsystem.icon.MiviLioIcons
import com.mivilio.android.designsystem.theme.TpTheme
import com.mivilio.android.domain.model.Asset
import com.mivilio.android.ui.asset.rememberSafeAssetColor
import com.mivilio.android.ui.map.layers.toColourInt
import com.mivilio.android.utils.common.formatMakeModel

/**
 * Header for the asset sheet: the asset's name and type, plus a device row when the asset has a
 * device and its capabilities are loaded.
 */
@Composable
fun AssetSheetHeader(
    asset: Asset,
    capabilities: DeviceWithCapabilities?,
    hideSheet: () -> Unit
) {
    // The colour is parsed once and reused across recompositions.
    val trailColour = remember { Color(asset.trailColour.toColourInt()) }
    // The name is drawn in the colour returned by rememberSafeAssetColor, not the raw trail
    // colour.
    val safeTrailColour = rememberSafeAssetColor(trailColour)
    Column(Modifier.padding(top = 5.dp)) {
        Row(Modifier.padding(horizontal = 10.dp, vertical = 5.dp)) {
            Column(Modifier.weight(1f)) {
                Text(
                    text = asset.name,
                    style = MaterialTheme.typography.displayLarge,
                    color = safeTrailColour
                )
                // The make/model line is shown only if at least one of make, model or variant is
                // non-empty, so no blank line appears.
                if (!asset.make.isNullOrEmpty() || !asset.model.isNullOrEmpty() || !asset.variant.isNullOrEmpty())
                    Text(
                        text = formatMakeModel(asset.make, asset.model, asset.variant),
                        style = MaterialTheme.typography.labelMedium,
                        fontWeight = FontWeight.SemiBold
                    )
            }

            MiviLioIconButton(MiviLioIcons.close, contentDescription = "close", onClick = { hideSheet() })
        }

        // Both values are required. Capabilities alone do not show the device row if the asset has
        // no deviceId.
        if (asset.deviceId != null && capabilities != null) {
            HorizontalDivider(modifier = Modifier.padding(start = 5.dp, end = 5.dp))
            val device = capabilities.device

            Row(
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 10.dp, vertical = 5.dp),
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                // The device line uses only make and model; no variant is passed.
                Text(
                    text = formatMakeModel(device.make, device.model),
                    style = MaterialTheme.typography.labelMedium,
                    fontWeight = FontWeight.SemiBold
                )
                // With no serial, only the make/model text is shown in this row.
                device.miviLioSerial?.let {
                    // The label comes from a string resource, followed by ": " and the serial,
                    // e.g. "<label>: 998877".
                    val serialText = stringResource(R.string.mivilio_serial) + ": $it"

                    Text(
                        text = serialText,
                        style = MaterialTheme.typography.labelMedium,
                        fontWeight = FontWeight.SemiBold
                    )
                }
            }

        }
        // This closing divider is drawn whether or not the device row is shown.
        HorizontalDivider()
    }
}

@ThemePreviews
@Composable
fun AssetSheetHeaderPreview() {
    TpTheme {
        AssetSheetHeader(
            Asset(
                1L,
                "125H1",
                latitude = 55.0,
                longitude = 55.0,
                tenantId = 56L,
                deviceId = "8976",

                ),
            DeviceWithCapabilities(

                DeviceEntity(
                    id = "6565",
                    name = "UC3",
                    tenantId = 4L,
                    make = "Laird",
                    model = "NEXT"
                ), listOf()
            )
        ) {

        }
    }

}

/**
 * Capabilities are given but deviceId is not, so the device row, including the serial, stays
 * hidden.
 */
@ThemePreviews
@Composable
fun AssetSheetNoDeviceHeaderPreview() {
    TpTheme {
        AssetSheetHeader(
            Asset(
                1L,
                "125H1",
                latitude = 55.0,
                longitude = 55.0,
                tenantId = 56L

            ),
            DeviceWithCapabilities(

                DeviceEntity(
                    id = "6565",
                    name = "UC3",
                    tenantId = 4L,
                    miviLioSerial = "998877",
                    make = "Laird",
                    model = "NEXT"
                ), listOf()
            )
        ) {

        }
    }

}

/**
 * The device has no miviLioSerial, so the device row shows make and model only.
 */
@ThemePreviews
@Composable
fun AssetSheetNoTpSerialHeaderPreview() {
    TpTheme {
        AssetSheetHeader(
            Asset(
                1L,
                "125H1",

                latitude = 55.0,
                longitude = 55.0,
                tenantId = 56L,
                deviceId = "8976",
            ),
            DeviceWithCapabilities(

                DeviceEntity(
                    id = "6565",
                    name = "UC3",
                    tenantId = 4L,
                    make = "Laird",
                    model = "NEXT"
                ), listOf()
            )
        ) {

        }
    }

}
