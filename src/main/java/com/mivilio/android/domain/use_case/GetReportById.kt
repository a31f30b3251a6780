/*
 * Invocable use case that reads one report by id through SharedRepository's reports repository and
 * returns its nullable ReportEntity as is.
 */
package com.mivilio.android.domain.use_case

import com.mivilio.android.data.local.database.model.ReportEntity
import com.mivilio.android.domain.repository.SharedRepository
import javax.inject.Inject

class GetReportById @Inject constructor(
    val repository: SharedRepository
) {
    suspend operator fun invoke(reportId: Long): ReportEntity? {
        return repository.reports().getReportById(reportId)
    }
}
