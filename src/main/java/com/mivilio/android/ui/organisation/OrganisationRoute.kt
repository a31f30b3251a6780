/*
 * Passes the navigation and sheet callbacks unchanged to OrganisationScreen; they default to
 * no-ops and isSheet defaults to false.
 */
package com.mivilio.android.ui.organisation

import androidx.compose.runtime.Composable

@Composable
fun OrganisationRoute(
    onNavigateMapOverview: () -> Unit = {},
    isSheet: Boolean = false,
    hideSheet: () -> Unit = {},
    onBack: () -> Unit = {},
) {
    OrganisationScreen(
        onNavigateMapOverview = onNavigateMapOverview,
        isSheet = isSheet,
        hideSheet = hideSheet,
        onBack = onBack,
    )
}
