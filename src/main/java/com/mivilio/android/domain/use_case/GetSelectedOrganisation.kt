/*
 * Invocable singleton use case that returns the non-null selected organisation through
 * SharedRepository, reading it afresh on each call.
 */
package com.mivilio.android.domain.use_case

import com.mivilio.android.domain.model.Organisation
import com.mivilio.android.domain.repository.SharedRepository
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class GetSelectedOrganisation @Inject constructor(
    val repository: SharedRepository
) {
    suspend operator fun invoke(): Organisation {
        return repository.organisations().getSelectedOrg()
    }
}
