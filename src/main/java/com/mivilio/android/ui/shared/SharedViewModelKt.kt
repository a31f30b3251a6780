/*
 * Declares a private file-level constant holding a loader key string.
 */
package com.mivilio.android.ui.shared

private const val SHARED_LOADER = "sharedLoader"
