/*
 * Draws one collapsible group's header inside a raised surface: a weighted title column, then a
 * count badge and an arrow button. Both toggles write into the caller's expanded list at index, so
 * index must be in range for that list. While groupExpanded equals expanded[index], the row and
 * the button give the same result.
 */
package com.mivilio.android.ui.asset

import android.content.Context
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.spring
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Badge
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.mivilio.android.R
import com.mivilio.android.designsystem.component.AutoSizeText
import com.mivilio.android.designsystem.icon.MiviLioIcons
import com.mivilio.android.domain.model.AssetGrouped
import com.mivilio.android.utils.common.GetAssetHeaderFromResource

/**
 * Header of one asset group (the readable form of AssetGroupHeaderContent): the group title, the
 * item count and the expand toggle. The row click flips expanded[index]; the button stores the
 * negation of groupExpanded, the flag this header was built with.
 */
@Composable
internal fun AssetGroupHeader(
    expanded: MutableList<Boolean>,
    index: Int,
    context: Context,
    assetGroup: AssetGrouped,
    groupExpanded: Boolean,
) {
    Surface(tonalElevation = 10.dp) {
        // The click modifier comes first, so the whole row, badge and button area included, is the
        // tap target. A low damping ratio with very high stiffness makes size changes settle fast
        // with a visible bounce.
        Row(
            modifier = Modifier
                .clickable { expanded[index] = !expanded[index] }
                .fillMaxWidth()
                .animateContentSize(spring(dampingRatio = 0.2f, stiffness = 10000f)),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f, fill = true) gives the title all the width the badge and button leave
            // free, so a long title shrinks rather than pushing the button off the row.
            Column(
                modifier = Modifier
                    .padding(start = 12.dp, end = 5.dp)
                    .weight(1f, true)
            ) {
                // The title comes from GetAssetHeaderFromResource with the group name, and
                // maxLines = 1 keeps it on one line.
                AutoSizeText(
                    text = GetAssetHeaderFromResource(context, assetGroup.name),
                    maxLines = 1,
                    style = MaterialTheme.typography.titleMedium
                )
            }
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The badge shows only for groups with at least one item
                if (assetGroup.items.isNotEmpty()) {
                    Badge(containerColor = MaterialTheme.colorScheme.primary) {
                        Text(
                            assetGroup.items.size.toString(),
                            color = MaterialTheme.colorScheme.onPrimary,
                            fontSize = 14.sp
                        )
                    }
                }
                // Example: with expanded[index] true but groupExpanded false, a row tap sets false
                // while this button sets true.
                IconButton(onClick = { expanded[index] = !groupExpanded }) {
                    // The second argument is the content description: "show less" with the up
                    // arrow when expanded, "show more" with the down arrow when collapsed.
                    Icon(
                        if (groupExpanded) MiviLioIcons.ArrowDropUp else MiviLioIcons.ArrowDropDown,
                        if (groupExpanded) stringResource(R.string.show_less) else stringResource(R.string.show_more),
                        // Empty groups get an unspecified tint
                        tint = if (assetGroup.items.isEmpty()) Color.Unspecified else LocalContentColor.current
                    )
                }
            }
        }
    }
}
