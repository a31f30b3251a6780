/*
 * Holds the string route names for the screens reached from the map section of the app.
 */
package com.mivilio.android.ui.navigation

object MapDestinations {

    // Routes
    const val HOME_ROUTE = "home"

    const val MAP_ROUTE = "map"

    const val REPORTS_ROUTE = "reports"

    const val MESSAGING_ROUTE = "messaging"

    const val ASSET_ROUTE = "asset"

    const val BEACON_ROUTE = "beacon"

    const val SETTING_ROUTE = "setting"

    const val ORGANIZATION_ROUTE = "organization"

    const val ORGANIZATION_SHEET_ROUTE = "organization_sheet"

    const val MAP_OVERVIEW_ROUTE = "map_overview"

    const val MASTER_SEARCH_ROUTE = "master_search"
}
