/*
 * Turns an index into a content type by applying contentType to the item at that index.
 */
package com.mivilio.android.ui.asset

import com.mivilio.android.domain.model.Asset

class ItemContentTypeAt(
    private val contentType: (Asset) -> Any?,
    private val items: List<Asset>,
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
