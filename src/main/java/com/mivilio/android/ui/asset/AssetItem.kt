/*
 * Renders one row of an asset list: a coloured circle with the asset's icon, the asset name, and
 * then either a "No activity today" note or a view of the asset's latest report. The trail colour
 * becomes a colour int, then a Color, and then goes through rememberSafeAssetColor, so the circle
 * and the name share one adjusted colour. Tapping anywhere in the outer column passes the asset to
 * onAssetSelect. The settings, tickFlow and isToday arguments are handed unchanged to ReportView.
 */
package com.mivilio.android.ui.asset

import android.content.Context

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex

import com.mivilio.android.data.mapper.toReport
import com.mivilio.android.designsystem.component.AutoSizeText
import com.mivilio.android.designsystem.icon.getAssetIconCategoryKey
import com.mivilio.android.domain.model.Asset
import com.mivilio.android.ui.common.ReportView
import com.mivilio.android.ui.map.layers.toColourInt
import com.mivilio.android.utils.model.SettingData

import kotlinx.coroutines.flow.Flow

@Composable
fun AssetItem(
    asset: Asset,
    onAssetSelect: (Asset) -> Unit = { _ -> },
    settings: SettingData,
    tickFlow: Flow<Unit>? = null,
    isToday: Boolean = true
) {
    // The context is read here only for the icon key lookup in the Image below.
    val context: Context = LocalContext.current
    val assetTrailColor = asset.trailColour
    // The conversion is remembered with trailColour as the key, so it runs again only when that
    // colour changes, not on every recomposition.
    val assetColour = remember(assetTrailColor) { asset.trailColour.toColourInt() }
    val assetFontColourLong = Color(assetColour)
    // This adjusted colour is the only one drawn: it fills the icon circle and colours the name,
    // so both change together when the fallback applies.
    val adjustedAssetColour = rememberSafeAssetColor(assetFontColourLong)
    Surface(
        color = MaterialTheme.colorScheme.surface
    ) {
        Column(
            modifier = Modifier
                .clickable { onAssetSelect(asset) }
                .fillMaxWidth()
        ) {
            // The header row has a fixed height of 70dp and a zIndex of 1. The report row below
            // uses zIndex 2, so it draws on top where the two overlap.
            Row(
                modifier = Modifier
                    .height(70.dp)
                    .fillMaxWidth()
                    .zIndex(1f),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Box(
                    modifier = Modifier.fillMaxHeight(),
                    contentAlignment = Alignment.Center
                ) {
                    Box(
                        modifier = Modifier
                            .padding(horizontal = 10.dp)
                            .width(50.dp)
                            .aspectRatio(1f)
                            .background(adjustedAssetColour, CircleShape),
                        contentAlignment = Alignment.Center
                    ) {
                        // Tinting the icon with the surface colour makes it show in the background
                        // colour against the coloured circle.
                        Image(
                            painter = painterResource(getAssetIconCategoryKey(context, asset.iconId, false)),
                            contentDescription = "Image from drawable",
                            modifier = Modifier.padding(6.dp),
                            contentScale = ContentScale.FillBounds,
                            colorFilter = ColorFilter.tint(MaterialTheme.colorScheme.surface)
                        )
                    }
                }
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .fillMaxHeight()
                        .padding(start = 10.dp, top = 10.dp)
                ) {
                    AutoSizeText(
                        text = asset.name,
                        color = adjustedAssetColour,
                        fontSize = 16.sp,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                    )
                    // This check and the one below test latestReport in opposite ways, so each row
                    // shows exactly one of the note or the report view.
                    if (asset.latestReport == null) {
                        Text(
                            text = "No activity today",
                            color = Color.DarkGray
                        )
                    }
                }
            }
            if (asset.latestReport != null) {
                // The negative offset shifts the report row up by 20dp into the lower part of the
                // header row. Offset does not change the measured size, so the column still
                // reserves the full 50dp height for this row.
                Row(
                    modifier = Modifier
                        .padding(start = 35.dp, end = 10.dp)
                        .offset(y = (-20).dp)
                        .fillMaxWidth()
                        .size(50.dp)
                        .zIndex(2f)
                ) {
                    ReportView(
                        report = asset.latestReport.toReport(),
                        settings = settings,
                        blockView = false,
                        relativeTime = isToday,
                        tickFlow = tickFlow
                    )
                }
            }
        }
    }
}

// Falls back to the theme's onSurface colour when the asset colour would be hard to see on the background.
@Composable
fun rememberSafeAssetColor(assetFontColor: Color, isDark: Boolean = isSystemInDarkTheme()): Color {
    // The luminance thresholds work like this. In the dark theme, pure black has luminance 0,
    // which is below 0.2, so onSurface is returned. In the light theme, white has luminance 1,
    // which is above 0.8, so onSurface is returned. A mid grey at 0.5 per channel has luminance of
    // about 0.21, so it is kept in both themes. isDark defaults to the system setting, but a
    // caller can force either branch.
    return if (isDark) {
        if (assetFontColor.luminance() < 0.2) MaterialTheme.colorScheme.onSurface else assetFontColor
    } else {
        if (assetFontColor.luminance() > 0.8) MaterialTheme.colorScheme.onSurface else assetFontColor
    }
}
