/*
 * Shows one asset's reports in a sheet, driven by ReportViewModel. ReportsScreen collects five
 * view-model flows, asks the model to load data for the asset, and hands that state plus callbacks
 * to ReportListView, which only renders and never changes state itself. Picking a report tells the
 * model to go to its annotation and then closes the sheet. The switch sends the new hide-standard
 * value to the model, and the header's close action calls the caller's onCloseTheSheet. Until
 * reportData arrives, a shimmer placeholder stands in for the list.
 */
package com.mivilio.android.ui.reports

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.Switch
import androidx.compose.material3.Scaffold
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Divider
import androidx.compose.material3.SwitchDefaults
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.graphics.Color
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.mivilio.android.R
import com.mivilio.android.data.local.database.model.DeviceWithCapabilities
import com.mivilio.android.designsystem.theme.TpTheme
import com.mivilio.android.domain.model.Asset
import com.mivilio.android.domain.model.Report
import com.mivilio.android.ui.asset.rememberSafeAssetColor
import com.mivilio.android.ui.common.ReportView
import com.mivilio.android.ui.map.layers.toColourInt
import com.mivilio.android.ui.map.layers.conditionalModifier
import com.mivilio.android.ui.shared.AssetSheetHeader
import com.mivilio.android.designsystem.component.toDp
import com.mivilio.android.utils.model.SettingData

@Composable
fun ReportsScreen(
    assetId: Long,
    onCloseTheSheet: () -> Unit,
    viewModel: ReportViewModel = hiltViewModel()
) {
    val device by viewModel.device.collectAsStateWithLifecycle()
    // Starts as null, so the header is left out until the asset first emits.
    val asset by viewModel.asset.collectAsStateWithLifecycle(initialValue = null)
    val reportData by viewModel.reportData.collectAsStateWithLifecycle()
    val settingOptions by viewModel.settingOptions.collectAsStateWithLifecycle()
    val hideStandard by viewModel.hideStandard.collectAsStateWithLifecycle()

    // Keyed on assetId, so the fetch runs once when the screen enters composition and again only
    // when assetId changes. Recomposition alone never starts it, and a change cancels the previous
    // run.
    LaunchedEffect(assetId) {
        viewModel.fetchDataForAsset(assetId)
    }

    // The trailing lambda is the onDismiss handler used by the header's close action.
    ReportListView(
        asset = asset,
        device = device,
        hideStandard = hideStandard,
        reportData = reportData,
        settingState = settingOptions,
        onReportSelect = { id ->
            onReportSelect(viewModel, onCloseTheSheet, id)
        },
        onHideStandardChanged = { viewModel.onHideStandardChanged(it) }
    ) {
        // Only closes the sheet; the model is not told anything on a plain dismiss.
        onCloseTheSheet()
    }
}

private fun onReportSelect(
    model: ReportViewModel,
    onClose: () -> Unit,
    id: Long
) {
    // Runs before onClose, so the model has the selected id before the sheet is dismissed.
    model.goToAnnotation(id)
    onClose()
}

@Preview
@Composable
fun ReportsViewPreview() {
    TpTheme {

    }
}

@Composable
private fun ReportListView(
    asset: Asset?,
    device: DeviceWithCapabilities?,
    hideStandard: Boolean,
    reportData: List<Report>?,
    settingState: SettingData,
    onReportSelect: (Long) -> Unit,
    onHideStandardChanged: (Boolean) -> Unit,
    onDismiss: () -> Unit
) {
    val primaryBackgroundColor = Color.White
    // Recomputed only when trailColour changes. A null trail colour gives a null themeColor rather
    // than a default colour.
    val themeColor = remember(asset?.trailColour) {
        asset?.trailColour?.let { Color(it.toColourInt()) }
    }
    // With no trail colour, Color.Unspecified is passed on. The result is the one accent used for
    // both the switch track and every report row.
    val safeColor: Color =
        rememberSafeAssetColor(assetFontColor = themeColor ?: Color.Unspecified)
    // Needed to turn the navigation bar inset, which is in pixels, into the dp value the list
    // padding takes.
    val density = LocalDensity.current

    // The sheet takes 95% of the available height instead of all of it.
    Scaffold(
        modifier = Modifier
            .fillMaxHeight(0.95f),
        topBar = {
            Surface(color = MaterialTheme.colorScheme.background) {
                Column {
                    // The header is drawn only once the asset is known.
                    asset?.let { AssetSheetHeader(it, device) { onDismiss() } }
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 10.dp, vertical = 0.dp),
                        horizontalArrangement = Arrangement.spacedBy(10.dp, Alignment.End),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            text = stringResource(R.string.hide_standard_reports),
                            style = MaterialTheme.typography.bodyMedium
                        )
                        // The switch shows hideStandard from the model. Toggling only reports the
                        // new value, so the switch moves when the model emits, not on the tap
                        // itself.
                        Switch(
                            checked = hideStandard,
                            onCheckedChange = { onHideStandardChanged(it) },
                            colors = SwitchDefaults.colors(checkedTrackColor = safeColor)
                        )
                    }
                    Divider()
                }
            }
        },
        containerColor = primaryBackgroundColor
    ) { padding ->
        Surface(
            modifier = Modifier.padding(padding),
            color = MaterialTheme.colorScheme.background
        ) {
            // Null means not yet loaded. An empty list is a loaded result and shows an empty
            // LazyColumn, not the shimmer.
            if (reportData == null) {
                ReportShimmer()
            } else {
                // Keep the last items clear of the navigation bar
                LazyColumn(
                    modifier = Modifier
                        .fillMaxWidth()
                        .fillMaxHeight(),
                    contentPadding = PaddingValues(
                        bottom = density.toDp(WindowInsets.navigationBars.getBottom(density))
                    )
                ) {
                    // Keys must be unique within the list, since LazyColumn rejects duplicate
                    // keys. Each row's clickable is passed to conditionalModifier together with
                    // report.isValid.
                    items(reportData, key = { r -> r.reportId }) { report ->
                        Column(
                            modifier = Modifier
                                .conditionalModifier(
                                    report.isValid,
                                    Modifier.clickable { onReportSelect(report.reportId) }
                                )
                        ) {
                            // Every row gets the same settingState and safeColor, so rows match
                            // the switch's accent.
                            ReportView(
                                report,
                                settingState,
                                false,
                                false,
                                null,
                                safeColor
                            )
                            // The divider sits inside the row's Column, so it lies within the
                            // row's clickable area.
                            Divider()
                        }
                    }
                }
            }
        }
    }
}
