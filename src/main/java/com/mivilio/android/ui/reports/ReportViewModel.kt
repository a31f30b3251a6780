package com.mivilio.android.ui.reports

/**
 * File-private keys, so code outside this file cannot reference them.
 */
private const val ASSET_ID_QUERY = "assetIdQuery"
private const val SWITCH_QUERY = "switchQuery"
