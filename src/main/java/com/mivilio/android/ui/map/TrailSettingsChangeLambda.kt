/*
 * Private singleton function object whose invoke does nothing, a no-op callback.
 */
package com.mivilio.android.ui.map

private object TrailSettingsChangeLambda  : () -> Unit {
    override fun invoke() { }
}
