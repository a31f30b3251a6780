/*
 * A shared string handler that ignores every String value passed in.
 */
package com.mivilio.android.ui.asset

internal val assetScaffoldNoOpStringHandler: (String) -> Unit = {}
