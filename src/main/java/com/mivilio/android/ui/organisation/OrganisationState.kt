/*
 * Holds one immutable snapshot of the organisation screen: the full list, the subset matching the
 * search query, the loading and button flags, and the chosen organisation.
 */
package com.mivilio.android.ui.organisation

import com.mivilio.android.domain.model.Organisation

data class OrganisationState(

    val organisations: List<Organisation> = emptyList(),
    val filteredOrganisations: List<Organisation> = emptyList(),
    val isLoading: Boolean = false,
    val isRefreshing: Boolean = false,
    val isButtonEnabled: Boolean = false,
    val searchQuery: String = "",
    val selectedOrg: Organisation = Organisation(0, "", "", false)
)
