/*
 * Draws one tappable settings row showing the localized permissions label and a right-pointing
 * caret, and passes the tap to the caller through onPermissionCall; the row keeps no state and
 * does no navigation itself.
 */
package com.mivilio.android.ui.setting.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.mivilio.android.R

/**
 * With the default empty lambda the row still renders, as the preview does, and a tap then does
 * nothing.
 */
@Composable
fun ConfigPermissions (
    onPermissionCall: () -> Unit = {},
){
    Surface(
        color = MaterialTheme.colors.surface
    ) {
        // The click handler covers the whole full-width, 40 dp row, so tapping the label, the
        // caret or the gap between them fires the same callback.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(40.dp)
                .clickable(onClick = { onPermissionCall() }),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                modifier = Modifier.padding(start = 10.dp),
                text = stringResource(id = R.string.permissions),
                color = MaterialTheme.colors.onSurface

            )
            // No spacer comes before the caret, so it sits right after the label rather than at
            // the row's end.
            Icon(
                imageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight,
                contentDescription = "Caret",
                tint = MaterialTheme.colors.onSurface
            )
        }
    }
}

/**
 * Renders the row with its default no-op callback for the IDE preview.
 */
@Preview
@Composable
fun ConfigPermissionsPreview() {
    ConfigPermissions()
}
