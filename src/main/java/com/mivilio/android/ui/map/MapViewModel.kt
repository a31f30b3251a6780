package com.mivilio.android.ui.map

/**
 * Top-level const, so every user in this package shares this one value.
 */
const val TAP_BUFFER = 20.0 // buffer for querying
