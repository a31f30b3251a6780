/*
 * Shows a centered placeholder for a screen with nothing to display: an image, a bold message and
 * a smaller description, stacked vertically. Each of the three comes from a resource ID with a
 * default, so callers can use it bare or replace any part. The image tint is read from the theme's
 * composition local.
 */
package com.mivilio.android.designsystem.component

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.mivilio.android.R
import com.mivilio.android.designsystem.theme.LocalTintTheme

/**
 * Every parameter has a default, so calling EmptyScreenState() alone renders the logo with the
 * asset empty strings. fillMaxSize is appended to the caller's modifier, so the column always
 * takes all available space.
 */
@Composable
fun EmptyScreenState(
    modifier: Modifier = Modifier,
    @DrawableRes drawable: Int = R.drawable.logo,
    @StringRes stringMessage: Int = R.string.assets_empty_error,
    @StringRes stringDescription: Int = R.string.assets_empty_description
) {
    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // This is read inside the Column content, so a change in the provided tint recomposes this
        // content.
        val iconTint = LocalTintTheme.current.iconTint

        // With a null contentDescription, accessibility services treat the image as decorative.
        Image(
            painter = painterResource(id = drawable),
            contentDescription = null,
            modifier = Modifier.fillMaxWidth(),
            // Tint the image only when the theme provides an icon tint
            colorFilter = if (iconTint != null) ColorFilter.tint(iconTint) else null
        )

        // The 48dp gap sets the image apart from the text.
        Spacer(modifier = Modifier.height(48.dp))

        Text(
            text = stringResource(id = stringMessage),
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center,
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.bodyLarge
        )

        // The 8dp gap keeps the message and its description visually grouped.
        Spacer(modifier = Modifier.height(8.dp))

        Text(
            text = stringResource(id = stringDescription),
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyMedium
        )
    }
}
