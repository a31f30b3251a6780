/*
 * Adds two colors to Material Colors as composable extension properties. Each is read from a color
 * resource whenever it is accessed, so it follows the current configuration.
 */
package com.mivilio.android.ui.theme

import androidx.compose.material.Colors
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import com.mivilio.android.R

val Colors.textGray: Color
    @Composable
    get() = colorResource(R.color.textGray)

val Colors.thoughtful: Color
    @Composable
    get() = colorResource(R.color.thoughtful)
