/*
 * Draws the header row of the asset sheet: a title column on the left and a close button on the
 * right. The column shows the heading string, with the selected organisation's name below it when
 * one is set. Invoking the class inside composition emits the row. The close button runs hideSheet
 * through a remembered AssetScaffoldHideSheetAction.
 */
package com.mivilio.android.ui.asset

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.mivilio.android.R
import com.mivilio.android.designsystem.component.MiviLioIconButton
import com.mivilio.android.designsystem.icon.MiviLioIcons
import com.mivilio.android.domain.model.Organisation

internal class AssetScaffoldTopBarContent(
    private val hideSheet: () -> Unit,
    private val selectedOrg: Organisation?
) {
    @Composable
    operator fun invoke() {
        // SpaceBetween pushes the title column to the start and the close button to the end,
        // whatever the title's width.
        Row(
            modifier = Modifier.fillMaxWidth().padding(10.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Column {
                val title = stringResource(R.string.heading_assets)
                Text(
                    text = title,
                    style = MaterialTheme.typography.titleLarge
                )

                // When selectedOrg is null the subtitle is skipped and only the heading stays in
                // the column.
                selectedOrg?.let {
                    Text(
                        text = it.name,
                        style = MaterialTheme.typography.labelMedium
                    )
                }
            }

            // Close button
            val closeIcon = MiviLioIcons.close
            // Keyed on hideSheet, so the click handler is rebuilt only when a different callback
            // instance arrives. This keeps onClick stable across recompositions.
            val closeHandler = remember(hideSheet) { AssetScaffoldHideSheetAction(hideSheet) }
            MiviLioIconButton(
                icon = closeIcon,
                contentDescription = "close",
                onClick = closeHandler
            )
        }
    }
}
