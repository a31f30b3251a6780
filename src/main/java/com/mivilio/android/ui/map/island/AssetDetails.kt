/*
 * Renders the map island's detail panel for one selected asset: a coloured name header with a
 * close button, then either the asset's latest report (when the selected day is today) or a report
 * count for a past day, then a footer of actions. AssetDetails lays out the panel and passes plain
 * flags and callbacks down. AssetDetailsFooter and ReportCountView each read their own data from a
 * Hilt view model, which they point at the asset id through a LaunchedEffect. Closing the panel
 * also turns tracking off, and the track button appears only for today when a latest report
 * exists.
 */
package com.mivilio.android.ui.map.island

import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.spring
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.hilt.navigation.compose.hiltViewModel
import com.mivilio.android.R
import com.mivilio.android.data.mapper.toReport
import com.mivilio.android.designsystem.component.AutoSizeText
import com.mivilio.android.designsystem.component.MiviLioIconButton
import com.mivilio.android.designsystem.icon.MiviLioIcons
import com.mivilio.android.designsystem.theme.shimmerEffect
import com.mivilio.android.designsystem.theme.mivilioColors
import com.mivilio.android.domain.model.Asset
import com.mivilio.android.ui.asset.rememberSafeAssetColor
import com.mivilio.android.ui.common.ReportView
import com.mivilio.android.ui.map.layers.toColourInt
import com.mivilio.android.ui.shared.isToday
import com.mivilio.android.utils.model.SettingData
import java.time.LocalDate

/**
 * Renders an empty column when asset is null or its assetId is -1 or lower. The loader flag is
 * only read for past days.
 */
@Composable
fun AssetDetails(
    asset: Asset?,
    onClose: () -> Unit = {},
    isTrackingAsset: Boolean,
    onTrackAssetEnabled : (Boolean) -> Unit = {},

    onNavigateReports: () -> Unit,
    onNavigateMessaging: () -> Unit,
    setting: SettingData,
    goToLastAnnotation:(Long) -> Unit,
    selectedDay : LocalDate,
    loader: Boolean = false,
) {
    // A damping ratio of 1 gives no bounce, so the height change is smooth when the content
    // switches between the shimmer, the count and a report.
    Column(modifier = Modifier
            .fillMaxWidth()
        .padding(horizontal = 10.dp)
        .animateContentSize(animationSpec = spring(dampingRatio = 1f, stiffness = 400f))) {
        asset?.let {
            if (asset.assetId > -1) {
                val assetColor = rememberSafeAssetColor(Color(asset.trailColour.toColourInt()))
                Row(modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 5.dp), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
                    AutoSizeText(
                        text = it.name,
                        color = assetColor,
                        fontSize = 20.sp,
                        fontWeight = FontWeight.Bold,
                        maxLines = 1,
                        modifier = Modifier.weight(1f)
                    )
                    // Closing the panel also calls onTrackAssetEnabled(false), so tracking never
                    // outlives the panel.
                    MiviLioIconButton(icon = MiviLioIcons.close, contentDescription = "close", onClick = {
                        onClose()
                        onTrackAssetEnabled(false)
                    })
                }
                // The lambda reads latestReport at click time. The modifier is attached only in
                // the branch that has already checked latestReport is non-null.
                val modifier = Modifier.clickable {
                    goToLastAnnotation(asset.latestReport!!.reportId)
                }
                // For a past day, this slot shows the shimmer or the report count. For today, it
                // shows the latest report, or nothing when there is none.
                if (!selectedDay.isToday()){
                    // This half-width, 15dp shimmer bar stands in for the count caption while the
                    // loader is true.
                    if (loader) {
                        Column(
                            modifier = Modifier
                                .height(15.dp)
                                .fillMaxWidth(0.5f)
                                .shimmerEffect()
                        ) {
                        }
                    } else {
                        ReportCountView(asset.assetId)
                    }
                } else if (asset.latestReport != null) {
                    Box(modifier = modifier) {
                        // relativeTime is always true here, because this branch runs only when
                        // selectedDay is today.
                        ReportView(
                            report = asset.latestReport!!.toReport(),
                            settings = setting,
                            relativeTime = selectedDay.isToday()
                        )
                    }
                }
                // For example, a past day with a latest report gives allowTrackingAsset = false,
                // so the footer hides the track button.
                AssetDetailsFooter(
                    assetId = asset.assetId,
                    isTrackingAsset = isTrackingAsset,
                    onTrackAssetEnabled = onTrackAssetEnabled,
                    allowTrackingAsset = asset.latestReport != null && selectedDay.isToday(),
                    onNavigateMessaging = onNavigateMessaging,
                    onNavigateReports = onNavigateReports
                )
            }
        }
    }
}

/**
 * Draws an "all reports" link on the left, and on the right an optional track toggle and an
 * optional message button. The buttons depend on allowTrackingAsset and on the capabilities of the
 * device that the view model loads for assetId.
 */
@Composable
fun AssetDetailsFooter(
    assetId: Long,
    isTrackingAsset: Boolean,
    onTrackAssetEnabled: (Boolean) -> Unit = {},
    viewModel: AssetDetailsFooterViewModel = hiltViewModel(),
    allowTrackingAsset: Boolean = true,
    onNavigateMessaging: () -> Unit,
    onNavigateReports: () -> Unit,
) {
    // hiltViewModel() without a key returns the same instance for this store owner, so it is reused
    // when the asset changes. Keying on the id re-runs initialiseModel for each new asset and
    // skips it when the same asset recomposes.
    LaunchedEffect(key1 = "asset_detail_$assetId",  block = {
        viewModel.initialiseModel(assetId)
    })
    val d by viewModel.device.collectAsStateWithLifecycle()
    // Copies the delegated state into a plain local, which the capability check below reads.
    val device = d
    Row(modifier = Modifier
        .fillMaxWidth()
        .height(50.dp), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
        // The whole label-and-caret row is the click target for opening reports.
        Row(modifier = Modifier.clickable {
            onNavigateReports()
        }, verticalAlignment = Alignment.CenterVertically) {
            Text(text = stringResource(R.string.asset_detail_all_report), color = MaterialTheme.colorScheme.onSurface, fontSize = 16.sp)
            Icon(imageVector = Icons.Default.KeyboardArrowRight, contentDescription = "Caret", tint = MaterialTheme.colorScheme.onSurface)
        }
        Row(modifier = Modifier,horizontalArrangement = Arrangement.spacedBy(10.dp, Alignment.End)) {
            if (allowTrackingAsset) {
                // The tint shows the current tracking state. A click passes the opposite value, so
                // tracking true sends onTrackAssetEnabled(false).
                val tint = if (isTrackingAsset) {
                    MaterialTheme.colorScheme.primary
                } else {
                    MaterialTheme.mivilioColors.inactive.colorContainer
                }
                MiviLioIconButton(
                    icon = MiviLioIcons.locateMe,
                    contentDescription = "track asset",
                    iconColor = tint,
                    onClick = {
                        onTrackAssetEnabled(!isTrackingAsset)
                    })
            }
            // The message button appears only when the device lists the capability "CP_SND_TEXT".
            // The == true check makes a null device or a null capability list count as false.
            if (device?.capability?.any { it.capability == "CP_SND_TEXT" } == true) {
                    MiviLioIconButton(
                        icon = MiviLioIcons.message,
                        contentDescription = "open chat",
                        onClick = {
                            onNavigateMessaging()
                        })
            }
        }
    }
}

/**
 * Shows how many reports the asset has on the selected day, as counted by ReportCountViewModel.
 */
@Composable
fun ReportCountView(assetId: Long, reportCountViewModel: ReportCountViewModel = hiltViewModel()) {
    // Keyed on assetId, so setAssetId runs again only when the asset changes, not on every
    // recomposition.
    LaunchedEffect(key1 = assetId, block = { reportCountViewModel.setAssetId(assetId)})
    val reportCount by reportCountViewModel.reportCount
    // The caption depends on the count. A count of 0 gives the "no activity" text. A count of 1
    // gives "1 " plus the singular text. A count of 3 gives "3 " plus the plural text. A null or
    // negative count falls through to "Loading".
    val caption = when {
        reportCount == 0 -> stringResource(R.string.no_activity_on_this_day)
        reportCount == 1 -> {
            "${reportCount} ${stringResource(R.string.report_on_this_day)}"
        }
         // The !! is needed because a delegated property cannot be smart-cast after the null
         // check.
         reportCount != null  && reportCount!! > 1 -> {
            "${reportCount} ${stringResource(R.string.reports_on_this_day)}"
        }
        else -> { "Loading"}
    }
    AutoSizeText(text = caption, fontSize = 12.sp)
}
