/*
 * Compose UI for choosing an organisation from a searchable list, shown either full screen or
 * inside a sheet. OrganisationScreen reads viewModel.state and forwards search text and taps to
 * the view model as OrganisationEvent values through onEvent. OrganisationLazyColumn holds no
 * state of its own: it draws whatever list and query it is given and reports changes through
 * callbacks. While state.isLoading is true a shimmer is shown, cross-faded with the list when the
 * flag flips. The bottom OrganisationButton is enabled by state.isButtonEnabled; when tapped it
 * calls updateOrg, then hides the sheet if there is one, then navigates on.
 */
package com.mivilio.android.ui.organisation

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.mivilio.android.R
import com.mivilio.android.designsystem.component.EmptyScreenState
import com.mivilio.android.designsystem.component.SearchBar
import com.mivilio.android.designsystem.component.MiviLioPrimaryButton
import com.mivilio.android.designsystem.component.toDp
import com.mivilio.android.designsystem.theme.TpTheme
import com.mivilio.android.domain.model.Organisation

/**
 * Root screen; isSheet switches the height rule, the inset padding and whether the back and close
 * icons appear, so callers showing it full screen can leave hideSheet and onBack at their no-op
 * defaults.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Suppress("ktlint:standard:function-naming")
@Composable
fun OrganisationScreen(
    viewModel: OrganisationViewModel = hiltViewModel(),
    onNavigateMapOverview: () -> Unit = {},
    isSheet: Boolean = false,
    hideSheet: () -> Unit = {},
    onBack: () -> Unit = {},
) {
    val density = LocalDensity.current
    // The loading flag, the list (filteredOrganisations, not an unfiltered set) and the search
    // query shown below all come from this state object.
    val state = viewModel.state

    Surface(color = MaterialTheme.colorScheme.background) {
        Scaffold(
            // As a sheet the screen leaves a gap at the top; full screen it keeps clear of the system bars
            modifier = if (isSheet) {
                // With a 800dp tall container the scaffold takes 760dp here; no inset padding is
                // added because the sheet is not drawn under the system bars in the same way.
                Modifier.fillMaxHeight(0.95F)
            } else {
                // WindowInsets report pixel counts, so each inset is converted with the current
                // density before being used as dp padding at the top and bottom.
                Modifier
                    .fillMaxHeight()
                    .padding(
                        top = toDp(density, WindowInsets.statusBars.getTop(density)),
                        bottom = toDp(density, WindowInsets.navigationBars.getBottom(density))
                    )
            },
            topBar = {
                TopAppBar(
                    title = {
                        Text(text = stringResource(R.string.heading_organisation))
                    },
                    navigationIcon = {
                        if (isSheet) {
                            // Only in sheet mode; full screen has no navigation icon, so onBack is
                            // never invoked from this screen there.
                            IconButton(onClick = { onBack() }) {
                                Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = null)
                            }
                        }
                    },
                    actions = {
                        if (isSheet) {
                            // Closing dismisses the sheet through hideSheet without calling
                            // updateOrg or navigating, unlike the bottom button.
                            IconButton(onClick = { hideSheet() }) {
                                Icon(imageVector = Icons.Filled.Close, contentDescription = null)
                            }
                        }
                    },
                    colors = TopAppBarDefaults.topAppBarColors(
                        containerColor = MaterialTheme.colorScheme.background
                    )
                )
            },
            bottomBar = { OrganisationButton(viewModel, hideSheet, isSheet, onNavigateMapOverview) },
            content = { padding ->
                AnimatedContent(
                    targetState = state.isLoading,
                    transitionSpec = { fadeIn() togetherWith fadeOut() },
                    label = ""
                ) { isLoading ->
                    if (isLoading) {
                        // Shown while loading, so the search bar and list are absent until the
                        // flag turns false.
                        OrganisationShimmer()
                    } else {
                        Surface(color = MaterialTheme.colorScheme.background) {
                            // Search edits and row taps become view model events; the view model,
                            // not this composable, decides the filtered list and the button state.
                            OrganisationLazyColumn(
                                organisations = state.filteredOrganisations,
                                padding = padding,
                                isLoading = state.isLoading,
                                searchQuery = state.searchQuery,
                                onSearchQueryChange = {
                                    viewModel.onEvent(OrganisationEvent.OnSearchQueryChange(it))
                                },
                                onOrganisationSelect = {
                                    viewModel.onEvent(OrganisationEvent.OnOrganisationSelection(it))
                                }
                            )
                        }
                    }
                }
            }
        )
    }
}

/**
 * Bottom action bar of the screen, drawn with a shadow so it reads as separate from the scrolling
 * list.
 */
@Suppress("ktlint:standard:function-naming")
@Composable
fun OrganisationButton(
    viewModel: OrganisationViewModel,
    hideSheet: () -> Unit = {},
    isSheet: Boolean = false,
    onNavigateMapOverview: () -> Unit = {}
) {
    // Only isButtonEnabled is read here; while it is false the button cannot be tapped, so none of
    // the steps below run.
    val state = viewModel.state
    Surface(
        color = MaterialTheme.colorScheme.background,
        shadowElevation = 7.dp
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 20.dp)
        ) {
            // Order on tap: viewModel.updateOrg runs first, then hideSheet only when isSheet, then
            // onNavigateMapOverview in both modes.
            MiviLioPrimaryButton(
                onClick = {
                    viewModel.updateOrg()
                    if(isSheet) {
                        hideSheet()
                    }
                    onNavigateMapOverview()
                },
                text = stringResource(R.string.org_continue),
                isEnabled = state.isButtonEnabled,
                modifier = Modifier
                    .padding(horizontal = 10.dp)
                    .defaultMinSize(minHeight = 50.dp)
                    .fillMaxWidth(),
            )
        }
    }
}

/**
 * Search bar on top, then one of three bodies: a no-match message, an empty-state illustration, or
 * the list of rows.
 */
@Suppress("ktlint:standard:function-naming")
@Composable
fun OrganisationLazyColumn(
    organisations: List<Organisation>,
    padding: PaddingValues,
    isLoading: Boolean,
    searchQuery: String,
    onSearchQueryChange: (String) -> Unit,
    onOrganisationSelect: (Organisation) -> Unit
) {
    // Kept so a row tap can clear focus from the search field after the selection is reported.
    val focusManager = LocalFocusManager.current
    Column(
        modifier = Modifier.padding(padding)
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 15.dp, end = 15.dp, bottom = 15.dp)
        ) {
            SearchBar(
                value = searchQuery,
                onValueChange = { onSearchQueryChange(it) },
                modifier = Modifier.height(60.dp),
                placeholder = stringResource(R.string.search)
            )
        }
        Surface(tonalElevation = 1.dp) {
            // An empty list with a non-empty query, such as "xyz" matching nothing, shows the
            // no-results text; with an empty query it shows the illustrated empty state instead.
            if (organisations.isEmpty()) {
                if (searchQuery.isNotEmpty()) {
                    Column(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(10.dp)
                    ) {
                        Text(
                            text = stringResource(R.string.no_organisations_search),
                            textAlign = TextAlign.Center
                        )
                    }
                } else {
                    EmptyScreenState(
                        drawable = R.drawable.no_orgs,
                        stringMessage = R.string.org_empty_error,
                        stringDescription = R.string.org_empty_description
                    )
                }
            } else {
                LazyColumn(
                    modifier = Modifier.fillMaxSize()
                ) {
                    // Items are built by index so the divider rule below can compare each position
                    // with the last one.
                    items(organisations.size) { index ->
                        val organisation = organisations[index]
                        OrganisationItem(
                            organisation,
                            Modifier
                                .fillMaxWidth()
                                .clickable {
                                    // Hand back the chosen organisation marked as selected and drop the search focus
                                    onOrganisationSelect(organisation.copy(selected = true))
                                    focusManager.clearFocus()
                                }
                                .padding(16.dp)
                        )
                        // Dividers go only between rows: with three organisations they follow
                        // indexes 0 and 1, and a single row gets none.
                        if (index != organisations.size - 1) {
                            HorizontalDivider()
                        }
                    }
                }
            }
        }
    }
}

/**
 * Preview of the list layout alone, with a plain top bar, no view model, no shimmer and no bottom
 * button; the callbacks do nothing.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Suppress("ktlint:standard:function-naming")
@Composable
@Preview(showBackground = true)
private fun OrganisationScreenPreview() {
    // Static sample data for the preview; the non-empty "Search" query passed below does not
    // filter it, since filtering is left to the view model.
    val sampleOrganisations = listOf(
        Organisation(id = 1, orgId = "helpdesk", name = "Demo Helpdesk Team", selected = true),
        Organisation(id = 2, orgId = "rescue1", name = "Sample Aviation Co", selected = false)
    )

    TpTheme {
        Scaffold(
            topBar = {
                TopAppBar(
                    title = {
                        Text(text = stringResource(R.string.heading_organisation))
                    }
                )
            },
            content = { padding ->
                Surface(color = MaterialTheme.colorScheme.background) {
                    OrganisationLazyColumn(
                        organisations = sampleOrganisations,
                        padding = padding,
                        isLoading = false,
                        searchQuery = "Search",
                        onSearchQueryChange = { _ -> },
                        onOrganisationSelect = { _ -> }
                    )
                }
            }
        )
    }
}
