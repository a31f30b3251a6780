/*
 * A shared asset handler that ignores every Asset value passed in.
 */
package com.mivilio.android.ui.asset

import com.mivilio.android.domain.model.Asset

internal val assetsLazyColumnNoOpAssetHandler: (Asset) -> Unit = {}
