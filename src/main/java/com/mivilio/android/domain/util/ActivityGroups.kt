/*
 * Buckets for how recently an asset last reported, each with a display label, declared from most
 * recent down to never.
 */
package com.mivilio.android.domain.util

enum class ActivityGroups(val label: String) {
    ACTIVE_NOW("Active Now"),
    ACTIVE_LAST_HOUR("Active In The Last Hour"),
    ACTIVE_LAST_DAY("Active In The Last Day"),
    ACTIVE_LAST_WEEK("Active In The Last Week"),
    ACTIVE_LAST_MONTH("Active In The Last Month"),
    ACTIVE_OVER_MONTH("Active Over A Month Ago"),
    NEVER("Active Never")
}
