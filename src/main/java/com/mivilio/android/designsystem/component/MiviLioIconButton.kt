/*
 * A clickable icon from a drawable resource: a 32dp icon button that holds a 28dp icon tinted with
 * iconColor, which defaults to the theme's textGray. onClick runs on each tap.
 */
package com.mivilio.android.designsystem.component

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.mivilio.android.ui.theme.textGray

/**
 * icon is a drawable resource id that is handed straight to painterResource, so it must name a
 * drawable that can be painted.
 */
@Composable
fun MiviLioIconButton(
    icon: Int,
    modifier: Modifier = Modifier,
    contentDescription: String = "",
    iconColor: Color = MaterialTheme.colors.textGray,
    onClick: () -> Unit
) {
    // The caller's modifier is applied to the 32dp button only; the 28dp icon inside it
    // uses its own modifier.
    IconButton(
        onClick = onClick,
        modifier = modifier.size(32.dp)
    ) {
        // The painter is drawn with iconColor as its tint.
        Icon(
            painter = painterResource(id = icon),
            contentDescription = contentDescription,
            modifier = Modifier.size(28.dp),
            tint = iconColor
        )
    }
}
