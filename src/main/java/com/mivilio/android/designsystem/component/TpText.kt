/*
 * Lays out a row of an icon and a label whose text shrinks, when needed, to fit the width that is
 * left.
 */
package com.mivilio.android.designsystem.component

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * A map bar's label: the icon, then the text 10dp after it on one line.
 */
@Composable
fun TpText(text: String, @DrawableRes icon: Int, modifier: Modifier = Modifier) {
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        // The null contentDescription marks the icon as decorative, so only the text is announced;
        // the tint follows the theme's onSurface.
        Icon(painter = painterResource(id = icon), contentDescription = null, tint = MaterialTheme.colorScheme.onSurface)
        // The text starts at 14sp, and AutoSizeText steps it down 1sp at a time until the single
        // line fits beside the icon and the padding.
        AutoSizeText(text = text, modifier = Modifier.padding(start = 10.dp), fontSize = 14.sp, maxLines = 1)
    }
}
