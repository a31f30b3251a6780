package com.mivilio.android.domain.use_case

/**
 * Groups together all of the use cases related to calendar features.
 *
 * @param getDatesAssetActiveForMonth A use case to get the dates in the month when the asset was active
 */
data class CalendarUseCases(
    val getDatesAssetActiveForMonth: GetDatesAssetActiveForMonth,
)
