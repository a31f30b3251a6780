/*
 * Draws a placeholder that is centred both ways: a full-width logo, a bold title and a
 * description, separated by fixed spacers. The title and description come from string resources.
 * The only theme-dependent choice is the logo tint, read from LocalTintTheme.
 */
package com.mivilio.android.ui.asset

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

@Composable
fun EmptyAssetState(modifier: Modifier = Modifier) {
	// fillMaxSize is added after the caller's modifier, so padding or size limits the caller sets
	// still bound the centred area.
	Column(
		modifier = modifier.fillMaxSize(),
		verticalArrangement = Arrangement.Center,
		horizontalAlignment = Alignment.CenterHorizontally,
	) {
		// A null content description marks the logo as decorative for accessibility services.
		Image(
			painterResource(R.drawable.logo),
			null,
			modifier = Modifier.fillMaxWidth(),
			// Logo is tinted only when the theme provides an icon tint
			colorFilter = LocalTintTheme.current.iconTint?.let { ColorFilter.tint(it) }
		)

		// Wide gap separating the logo from the text below it.
		val spacing = 48.dp

		Spacer(modifier = Modifier.height(spacing))
		Text(
			stringResource(R.string.assets_empty_error),
			modifier = Modifier.fillMaxWidth(),
			style = MaterialTheme.typography.titleMedium,
			fontWeight = FontWeight.Bold,
			textAlign = TextAlign.Center,
		)

		// Smaller gap than the 48.dp one above, so the title and description read as one block.
		Spacer(modifier = Modifier.height(8.dp))

		// Uses the same width and centring as the title but a lighter style, with no bold weight.
		Text(
			stringResource(R.string.assets_empty_description),
			modifier = Modifier.fillMaxWidth(),
			style = MaterialTheme.typography.bodyMedium,
			textAlign = TextAlign.Center,
		)
	}
}
