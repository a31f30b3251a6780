/*
 * Organisation record whose orgCount defaults to zero; hasData ignores every field except
 * selected.
 */
package com.mivilio.android.domain.model

data class Organisation(
    val id: Int?,
    val orgId: String,
    val name: String,
    val selected: Boolean,
    val orgCount: Int = 0
){
    // Reports the selection flag.
    fun hasData(): Boolean {
        return selected
    }
}
