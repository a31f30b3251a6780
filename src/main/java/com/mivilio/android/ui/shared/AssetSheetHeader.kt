/*
 * Draws the header at the top of an asset sheet. The header shows the asset name in a colour
 * derived from its trail colour, an optional make/model line and a close button. When the asset
 * has a device id and capabilities are supplied, a second row shows the device's make and model
 * and, if it has one, its serial. The previews render the composable inside TpTheme with dummy
 * asset and device data for the device, no-device and no-serial cases.
 */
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
import com.mivilio.android.data.local.database.model.DeviceWithCapabilities
import com.mivilio.android.designsystem.component.MiviLioIconButton
import com.mivilio.android.designsystem.icon.MiviLioIcons
import com.mivilio.android.designsystem.theme.TpTheme
import com.mivilio.android.domain.model.Asset
import com.mivilio.android.ui.asset.rememberSafeAssetColor
import com.mivilio.android.ui.common.TpPreview
import com.mivilio.android.ui.map.layers.toColourInt
import com.mivilio.android.utils.common.formatMakeModel
import com.mivilio.android.utils.model.Dummy

/**
 * The capabilities argument is read only for its device. Closing the sheet is left to the caller
 * through hideSheet.
 */
@Composable
fun AssetSheetHeader(
    asset: Asset,
    capabilities: DeviceWithCapabilities?,
    hideSheet: () -> Unit
) {
    // The colour is parsed once per trail colour and reused across recompositions.
    val trailColour = remember(asset.trailColour) { Color(asset.trailColour.toColourInt()) }
    // The name text uses the colour returned by rememberSafeAssetColor for the parsed trail
    // colour, not the raw trail colour.
    val safeTrailColour = rememberSafeAssetColor(trailColour)
    Column(Modifier.padding(top = 5.dp)) {
        Row(Modifier.padding(horizontal = 10.dp, vertical = 5.dp)) {
            Column(Modifier.weight(1f)) {
                Text(
                    text = asset.name,
                    style = MaterialTheme.typography.displayLarge,
                    color = safeTrailColour
                )
                // The line appears if any of the three fields is neither null nor empty. For
                // example, make "Laird" with a null model and an empty variant still shows the
                // line.
                if (!asset.make.isNullOrEmpty() || !asset.model.isNullOrEmpty() || !asset.variant.isNullOrEmpty())
                    Text(
                        text = formatMakeModel(asset.make, asset.model, asset.variant),
                        style = MaterialTheme.typography.labelMedium,
                        fontWeight = FontWeight.SemiBold
                    )
            }

            // The content description is a fixed literal, not a string resource.
            MiviLioIconButton(MiviLioIcons.close, contentDescription = "close", onClick = { hideSheet() })
        }

        // Both conditions are needed. A null deviceId hides the whole device section even when
        // capabilities are passed, so the no-device preview never shows its serial "998877".
        if (asset.deviceId != null && capabilities != null) {
            HorizontalDivider(modifier = Modifier.padding(start = 5.dp, end = 5.dp))
            // The device row takes make and model from the capabilities' device, not from the
            // asset's own make and model shown above.
            val device = capabilities.device

            Row(
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 10.dp, vertical = 5.dp),
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                // Only make and model are passed here, so no variant is shown for the device.
                Text(
                    text = formatMakeModel(device.make, device.model),
                    style = MaterialTheme.typography.labelMedium,
                    fontWeight = FontWeight.SemiBold
                )
                // A null serial drops this text, leaving only make and model in the row.
                device.miviLioSerial?.let {
                    // The label comes from a string resource followed by ": " and the serial. For
                    // example, serial "998877" gives the resource text plus ": 998877".
                    val serialText = stringResource(R.string.mivilio_serial) + ": $it"

                    Text(
                        text = serialText,
                        style = MaterialTheme.typography.labelMedium,
                        fontWeight = FontWeight.SemiBold
                    )
                }
            }

        }
        // This divider is drawn in every case, closing the header whether or not the device
        // section appeared.
        HorizontalDivider()
    }
}

/**
 * The asset has a device id and the device has no serial, so the device row shows make and model
 * only.
 */
@TpPreview
@Composable
fun AssetSheetHeaderPreview() {
    TpTheme {
        // The trailing lambda is hideSheet and is left empty, so the close button does nothing in
        // previews.
        AssetSheetHeader(
            Dummy.dummyAsset.copy(assetId = 1L, name = "125H1", deviceId = 8976L),
            DeviceWithCapabilities(
                Dummy.dummyDevice.copy(deviceId = 6565L, make = "Laird", model = "NEXT", miviLioSerial = null),
                listOf()
            )
        ) {

        }
    }

}

/**
 * The deviceId is null, so the supplied device and its serial are never drawn.
 */
@TpPreview
@Composable
fun AssetSheetNoDeviceHeaderPreview() {
    TpTheme {
        AssetSheetHeader(
            Dummy.dummyAsset.copy(assetId = 1L, name = "125H1", deviceId = null),
            DeviceWithCapabilities(
                Dummy.dummyDevice.copy(deviceId = 6565L, make = "Laird", model = "NEXT", miviLioSerial = "998877"),
                listOf()
            )
        ) {

        }
    }

}

/**
 * The device has no miviLioSerial, so the device row shows make and model only.
 */
@TpPreview
@Composable
fun AssetSheetNoTpSerialHeaderPreview() {
    TpTheme {
        AssetSheetHeader(
            Dummy.dummyAsset.copy(assetId = 1L, name = "125H1", deviceId = 8976L),
            DeviceWithCapabilities(
                Dummy.dummyDevice.copy(deviceId = 6565L, make = "Laird", model = "NEXT", miviLioSerial = null),
                listOf()
            )
        ) {

        }
    }

}
