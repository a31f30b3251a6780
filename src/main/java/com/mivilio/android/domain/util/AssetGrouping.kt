/*
 * Chooses whether assets are grouped by activity or by operator, with the order to apply inside
 * groups; copy keeps the kind and swaps the order.
 */
package com.mivilio.android.domain.util

sealed class AssetGrouping(
    val orderType: OrderType
) {
    fun copy(orderType: OrderType) = when (this) {
        is Activity -> Activity(orderType)
        is Operator -> Operator(orderType)
    }

    class Activity(orderType: OrderType) : AssetGrouping(orderType)
    class Operator(orderType: OrderType) : AssetGrouping(orderType)
}
