/*
 * Splits assets into labelled groups, either by how long ago each latest report was received or by
 * owner name, then sorts each group by name or by activity. The activity path builds one group per
 * ActivityGroups entry by filtering the full list against cut-offs counted back from a reference
 * time.
 */
package com.mivilio.android.domain.util

import com.mivilio.android.domain.model.Asset
import com.mivilio.android.domain.model.AssetGrouped
import com.mivilio.android.ui.shared.isToday
import java.time.LocalDate
import java.time.ZoneId
import java.time.ZonedDateTime
import java.util.Date

/**
 * Keeps assets whose report time falls from end up to but not including start, so start is the
 * more recent cut-off; assets without a report are dropped.
 */
private fun filterByDateRange(
    assets: List<Asset>,
    start: Long,
    end: Long
): List<Asset> = assets.filter {
    it.latestReport?.received?.let { received -> received in end..<start } ?: false
}

/**
 * Returns exactly one group per bucket in declaration order, empty groups included.
 */
fun getSortedAssetsForActivity(
    assets: List<Asset>,
    orderType: OrderType,
    selectedDate: LocalDate
): List<AssetGrouped> = ActivityGroups.entries.map {
    getSortedAssetsForPeriod(
        assets = assets,
        activityGroups = it,
        orderType = orderType,
        selectedDate = selectedDate
    )
}

/**
 * Groups appear in order of each owner's first asset; assets with a null owner name are left out
 * entirely.
 */
fun getSortedAssetsForOperator(
    assets: List<Asset>,
    orderType: OrderType
): List<AssetGrouped> = assets
    .groupBy { it.ownerName }
    .mapNotNull { entry ->
        entry.key?.let {
            AssetGrouped(
                name = it,
                items = sortAssetsBySelection(entry.value, orderType)
            )
        }
    }

private fun getSortedAssetsForPeriod(
    assets: List<Asset>,
    activityGroups: ActivityGroups,
    orderType: OrderType,
    selectedDate: LocalDate
): AssetGrouped {
    val now = ZonedDateTime.now(ZoneId.systemDefault())
    // The reference is now when the selected date is today, otherwise midnight starting the
    // following day, so a past day is viewed as of its end.
    val currentDateAtStartOfDay = if (selectedDate.isToday()) {
        now
    } else {
        selectedDate.atStartOfDay(ZoneId.systemDefault()).plusDays(1)
    }

    // Cut-offs are epoch seconds before the reference: for a 12:00 reference, quarterHour is 11:45
    // and lastHour 11:00.
    val quarterHour = currentDateAtStartOfDay.minusMinutes(15).toInstant().epochSecond
    val lastHour = currentDateAtStartOfDay.minusHours(1).toInstant().epochSecond
    val lastDay = currentDateAtStartOfDay.minusDays(1).toInstant().epochSecond
    val lastWeek = currentDateAtStartOfDay.minusWeeks(1).toInstant().epochSecond
    val lastMonth = currentDateAtStartOfDay.minusMonths(1).toInstant().epochSecond

    return when (activityGroups) {
        ActivityGroups.ACTIVE_NOW -> AssetGrouped(
            ActivityGroups.ACTIVE_NOW.label,
            sortAssetsBySelection(
                assets.filter {
                    // No upper bound, so reports later than a past reference also count here.
                    it.latestReport?.received?.let { received -> received >= quarterHour } ?: false
                },
                orderType
            )
        )

        // Each threshold belongs to the more recent group: a report at exactly 11:45 is active
        // now, while one at 11:44 or 11:00 lands here.
        ActivityGroups.ACTIVE_LAST_HOUR -> AssetGrouped(
            ActivityGroups.ACTIVE_LAST_HOUR.label,
            sortAssetsBySelection(
                filterByDateRange(assets, quarterHour, lastHour),
                orderType
            )
        )

        ActivityGroups.ACTIVE_LAST_DAY -> AssetGrouped(
            ActivityGroups.ACTIVE_LAST_DAY.label,
            sortAssetsBySelection(
                filterByDateRange(assets, lastHour, lastDay),
                orderType
            )
        )

        ActivityGroups.ACTIVE_LAST_WEEK -> AssetGrouped(
            ActivityGroups.ACTIVE_LAST_WEEK.label,
            sortAssetsBySelection(
                filterByDateRange(assets, lastDay, lastWeek),
                orderType
            )
        )

        ActivityGroups.ACTIVE_LAST_MONTH -> AssetGrouped(
            ActivityGroups.ACTIVE_LAST_MONTH.label,
            sortAssetsBySelection(filterByDateRange(assets, lastWeek, lastMonth), orderType)
        )

        ActivityGroups.ACTIVE_OVER_MONTH -> AssetGrouped(
            ActivityGroups.ACTIVE_OVER_MONTH.label,
            sortAssetsBySelection(
                assets.filter {
                    it.latestReport?.received?.let { received -> received < lastMonth } ?: false
                },
                orderType
            )
        )

        ActivityGroups.NEVER -> AssetGrouped(
            ActivityGroups.NEVER.label,
            sortAssetsBySelection(
                assets.filter {
                    // Only assets with no latest report at all.
                    it.latestReport == null
                },
                orderType
            )
        )
    }
}

private fun sortAssetsBySelection(assets: List<Asset>, orderType: OrderType): List<Asset> =
    when (orderType) {
        OrderType.Activity -> assets.sortedByDescending {
            // Missing reports sort as the smallest possible value, placing them after every
            // reported asset.
            it.latestReport?.received ?: Date(Long.MIN_VALUE).time
        }

        // Ascending by name; sortedBy is stable, so equal names keep their input order.
        OrderType.Name -> assets.sortedBy { it.name }
    }
