package com.mivilio.android.domain.use_case

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Groups together all of the use cases related to calendar features.
 *
 * @param getDatesAssetActiveForMonth A use case to get the dates in the month when the asset was active
 */
@Singleton
data class CalendarUseCases @Inject constructor(
    val getDatesAssetActiveForMonth: GetDatesAssetActiveForMonth,
)
