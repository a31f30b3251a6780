/*
 * Draws a settings row with a localized title and a caret; a tap asks Android to open the url
 * through an ACTION_VIEW intent, so whatever app handles that URI opens it. The title is a string
 * resource id resolved during composition, and the context used for the launch is also taken from
 * the composition.
 */
package com.mivilio.android.ui.setting.components

import android.content.Intent
import android.net.Uri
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
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat

/**
 * title must be a string resource id because it goes to stringResource; url has a default, so
 * callers may pass only the title.
 */
@Composable
fun ConfigSupportURL (
    title: Int,
    url: String = "https://www.support.example",
){
    // Read here because LocalContext can only be read in composable code, and the click lambda is
    // not composable.
    val context = LocalContext.current
    Surface(
        color = MaterialTheme.colors.surface
    ) {
        // The intent is built on each tap from the url in effect at that time; startActivity gets
        // null options, so no extra start options are passed.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(40.dp)
                .clickable(onClick = {
                    val intent = Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(url)
                    )
                    ContextCompat.startActivity(context, intent, null)
                }),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                modifier = Modifier.padding(start = 10.dp),
                text = stringResource(id = title),
                color = MaterialTheme.colors.onSurface
            )
            // Uses the same caret as ConfigPermissions, so both rows look alike.
            Icon(
                imageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight,
                contentDescription = "Caret",
                tint = MaterialTheme.colors.onSurface
            )
        }
    }
}
