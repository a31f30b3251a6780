/*
 * Drives the organisation picker by replacing an immutable OrganisationState held in Compose state
 * whenever data or user input changes. Construction starts collecting the repository's
 * organisation listing, and each Success replaces the full list and recomputes the filtered list
 * from the current search query. onEvent handles refresh, search and selection. Selection moves
 * the selected mark in the full list and enables the button only when the choice differs from the
 * organisation the repository already stores. updateOrg then persists the chosen organisation.
 */
package com.mivilio.android.ui.organisation

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.mivilio.android.domain.repository.OrganisationRepository
import com.mivilio.android.utils.Resource
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.launch

@HiltViewModel
class OrganisationViewModel @Inject constructor(
    private val repository: OrganisationRepository
) : ViewModel() {

    /**
     * Every change assigns a new copy so Compose observers recompose, and reads inside a copy call
     * still see the previous snapshot.
     */
    var state by mutableStateOf(OrganisationState())

    init {
        getOrganisations()
    }

    /**
     * Returns true only when the tapped organisation differs from the one the repository reports
     * as selected. For example, if the stored orgId is "A1", tapping "A1" gives false.
     */
    private fun checkIfButtonEnabled(orgId: String): Boolean {
        return repository.getSelectedOrg().orgId != orgId
    }

    /**
     * Refresh passes fetchFromRemote as true. Each call launches a new collector on the listing
     * flow.
     */
    private fun getOrganisations(fetchFromRemote: Boolean = false) {
        viewModelScope.launch {
            repository
                .getOrganisationListing(
                    fetchFromRemote
                )
                .collect { result ->

                    when (result) {
                        is Resource.Success -> {
                            // A null payload leaves state unchanged. Success does not touch
                            // isLoading, which only Loading and Error results change.
                            result.data?.let { orgs ->
                                state = state.copy(
                                    organisations = orgs,
                                    filteredOrganisations = orgs.filter { org ->
                                        if (state.searchQuery.isBlank()) return@filter true
                                        // Matches orgId or name without regard to case, and a
                                        // blank query keeps every organisation.
                                        org.orgId.contains(
                                            state.searchQuery,
                                            ignoreCase = true
                                        ) || org.name
                                            .contains(
                                                state.searchQuery,
                                                ignoreCase =
                                                true
                                            )
                                    }
                                )
                            }
                        }

                        is Resource.Error -> {
                            println(result.message)
                            // Clears the loading flag so the screen does not stay in the loading
                            // state after a failure.
                            state = state.copy(isLoading = false)
                        }

                        is Resource.Loading -> {
                            state = state.copy(isLoading = result.isLoading)
                        }
                    }
                }
        }
    }

    fun onEvent(event: OrganisationEvent) {
        when (event) {
            is OrganisationEvent.Refresh -> {
                getOrganisations(fetchFromRemote = true)
            }

            is OrganisationEvent.OnSearchQueryChange -> {
                // The query is stored first because the filter below reads state.searchQuery and
                // must see the new value.
                state = state.copy(searchQuery = event.query)
                state = state.copy(
                    filteredOrganisations = state.organisations.filter { org ->
                        if (state.searchQuery.isBlank()) return@filter true
                        org.orgId.contains(
                            state.searchQuery,
                            ignoreCase = true
                        ) || org.name
                            .contains(
                                state.searchQuery,
                                ignoreCase =
                                true
                            )
                    }
                )
            }

            is OrganisationEvent.OnOrganisationSelection -> {
                viewModelScope.launch {
                    state = state.copy(
                        isButtonEnabled = checkIfButtonEnabled(event.org.orgId),
                        selectedOrg = event.org
                    )

                    // Move the selection mark from the previously selected organisation to the chosen one
                    val list = state.organisations.toMutableList()
                    // The old mark is cleared first. indexOf compares by value, so the unmarked
                    // copy replaces the matching element.
                    val selectedOrg = list.find { it.selected }
                    selectedOrg?.let {
                        list[list.indexOf(selectedOrg)] = selectedOrg.copy(selected = false)
                    }
                    // Looks up by id, so the list element is marked even if the event's object
                    // differs in other fields. For example, [A selected, B] with B chosen becomes
                    // [A, B selected].
                    val org = list.find { it.id == event.org.id }
                    org?.let {
                        list[list.indexOf(org)] = org.copy(selected = true)
                    }

                    // Filters the updated list with the current query so the visible list shows
                    // the new marks.
                    val searchedList = list.filter { org ->
                        if (state.searchQuery.isBlank()) return@filter true
                        org.orgId.contains(state.searchQuery, ignoreCase = true) || org.name
                            .contains(
                                state.searchQuery,
                                ignoreCase = true
                            )
                    }
                    state = state.copy(
                        organisations = list,
                        filteredOrganisations = searchedList
                    )
                }
            }
        }
    }

    fun updateOrg() {
        // The screen goes away right after the click and clears this model: the write must not be cancelled half done.
        viewModelScope.launch(NonCancellable) {
            // Writes whatever selectedOrg holds. Before any selection, that is still the default
            // from OrganisationState.
            repository.updateSelectedOrg(state.selectedOrg)
        }
    }
}
