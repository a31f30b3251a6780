/*
 * Sort order for assets inside a group: by name or by latest activity.
 */
package com.mivilio.android.domain.util

sealed class OrderType {
    data object Name : OrderType()
    data object Activity : OrderType()
}
