/*
 * The events the organisation screen can send: a refresh, a changed search query, or a chosen
 * organisation.
 */
package com.mivilio.android.ui.organisation

import com.mivilio.android.domain.model.Organisation

sealed class OrganisationEvent {
    object Refresh : OrganisationEvent()

    data class OnSearchQueryChange(val query: String) : OrganisationEvent()

    data class OnOrganisationSelection(val org: Organisation) : OrganisationEvent()
}
