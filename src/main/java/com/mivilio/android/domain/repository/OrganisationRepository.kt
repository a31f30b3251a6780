/*
 * Declares organisation listing, optionally fetched from remote, as a Flow of Resource. The
 * selected organisation is read as non-null through getSelectedOrg or as a nullable flow, and
 * replaced through updateSelectedOrg.
 */
package com.mivilio.android.domain.repository

import com.mivilio.android.domain.model.Organisation
import com.mivilio.android.utils.Resource
import kotlinx.coroutines.flow.Flow

interface OrganisationRepository {
    fun getOrganisationListing(fetchFromRemote: Boolean) : Flow<Resource<List<Organisation>>>

    suspend fun getOrganisationFeatures(organisation: String): Boolean

    fun getSelectedOrg() : Organisation

    fun getSelectedOrgByFlow(): Flow<Organisation?>

    suspend fun updateSelectedOrg(org: Organisation)
}
