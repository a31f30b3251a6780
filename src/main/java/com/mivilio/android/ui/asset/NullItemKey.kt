/*
 * Returns null for every argument, ignoring the argument entirely.
 */
package com.mivilio.android.ui.asset

object NullItemKey : Function1<Any?, Void?> {
    override fun invoke(it: Any?): Void? = null
}
