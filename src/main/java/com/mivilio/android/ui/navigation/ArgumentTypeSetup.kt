/*
 * Configures a navigation argument so its value is parsed as a Long.
 */
package com.mivilio.android.ui.navigation

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

val ArgumentTypeSetup : NavArgumentBuilder.() -> Unit = {
    type = NavType.LongType
}
