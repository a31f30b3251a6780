/*
 * Turns an index into a key by applying key to the item at that index.
 */
package com.mivilio.android.ui.asset

import com.mivilio.android.domain.model.Asset

class ItemKeyAt(
    private val key: (Asset) -> Any?,
    private val items: List<Asset>,
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? = key(items[index])
}
