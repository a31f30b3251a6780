/*
 * Tests OrganisationViewModel's search against an in-memory repository whose listing flow emits
 * loading true, success with three organisations, then loading false. Before each test the main
 * dispatcher is replaced by an UnconfinedTestDispatcher, and it is reset afterwards, so the
 * model's coroutines run eagerly and its state can be read right after each onEvent. The test
 * shows that the filter matches either orgId or name, ignoring case, and that a blank query
 * returns the whole list in its original order.
 */
package com.mivilio.android.ui.organisation

import androidx.test.ext.junit.runners.AndroidJUnit4
import com.mivilio.android.domain.model.Organisation
import com.mivilio.android.domain.repository.OrganisationRepository
import com.mivilio.android.utils.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith

// Under Robolectric: outside it the Compose runtime touches the bare android.jar and breaks later tests in the fork
@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(AndroidJUnit4::class)
class OrganisationViewModelTest {

    /**
     * The query "help" hits the first entry by orgId and name and the third by name only; "res1"
     * hits only the second entry's orgId.
     */
    private val orgs = listOf(
        Organisation(1, "HELP", "Demo Helpdesk", false),
        Organisation(2, "res1", "Sample Aviation", true),
        Organisation(3, "air", "Air Help Rescue", false),
    )

    /**
     * getSelectedOrg and getSelectedOrgByFlow both return the second organisation, and
     * updateSelectedOrg does nothing.
     */
    private val repository = object : OrganisationRepository {
        override fun getOrganisationListing(fetchFromRemote: Boolean): Flow<Resource<List<Organisation>>> =
            flowOf(Resource.Loading(true), Resource.Success(orgs), Resource.Loading(false))
        override suspend fun getOrganisationFeatures(organisation: String) = true
        override fun getSelectedOrg() = orgs[1]
        override fun getSelectedOrgByFlow(): Flow<Organisation?> = flowOf(orgs[1])
        override suspend fun updateSelectedOrg(org: Organisation) = Unit
    }

    /**
     * Must run before the view model is built, so that its main-dispatcher work has a dispatcher
     * to run on.
     */
    @Before
    fun setUp() = Dispatchers.setMain(UnconfinedTestDispatcher())

    @After
    fun tearDown() = Dispatchers.resetMain()

    @Test
    fun searchMatchesOrgIdOrNameIgnoringCase() {
        val viewModel = OrganisationViewModel(repository)

        viewModel.onEvent(OrganisationEvent.OnSearchQueryChange("help"))
        // The expected result keeps list order: first, then third.
        assertEquals(listOf("HELP", "air"), viewModel.state.filteredOrganisations.map { it.orgId })
        viewModel.onEvent(OrganisationEvent.OnSearchQueryChange("RES1"))
        assertEquals(listOf("res1"), viewModel.state.filteredOrganisations.map { it.orgId })
        // A single space counts as an empty query and gives back the full list.
        viewModel.onEvent(OrganisationEvent.OnSearchQueryChange(" "))
        assertEquals(orgs, viewModel.state.filteredOrganisations)
    }

}
