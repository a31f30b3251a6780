/*
 * Declares the string type of the messaging sheet's assetId argument.
 */
package com.mivilio.android.ui.navigation

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

internal val MessagingAssetIdArgument: NavArgumentBuilder.() -> Unit = { type = NavType.StringType }
