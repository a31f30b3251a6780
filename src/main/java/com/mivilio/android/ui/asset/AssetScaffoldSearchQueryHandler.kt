/*
 * Forwards each search-query edit, unchanged, to the wrapped callback as a function object.
 */
package com.mivilio.android.ui.asset

internal class AssetScaffoldSearchQueryHandler(
    private val onSearchQueryChanged: (String) -> Unit
) : (String) -> Unit {
    override fun invoke(query: String) {
        onSearchQueryChanged(query)
    }
}
