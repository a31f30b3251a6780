/*
 * Settings sheet content laid out as a two-page horizontal pager inside a surface. Page 0 is
 * always the configuration screen; page 1 shows the permissions screen when the saveable flag
 * isPermissionShow is true, and the organisation route otherwise. onPermissionCall sets the flag
 * before scrolling to page 1, while goBackScreen scrolls to page 0 before clearing it. The system
 * back key follows the same path: it returns to page 0, or closes the sheet from there. A preview
 * function renders the screen with default settings and a sample organisation.
 */
package com.mivilio.android.ui.setting

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.activity.compose.BackHandler
import com.mivilio.android.designsystem.component.toDp
import com.mivilio.android.designsystem.theme.TpTheme
import com.mivilio.android.domain.model.Organisation
import com.mivilio.android.ui.navigation.BottomSheetStates
import com.mivilio.android.ui.organisation.OrganisationRoute
import com.mivilio.android.utils.common.SettingOpenByDefault
import com.mivilio.android.utils.common.defaultSettings
import kotlinx.coroutines.launch

/**
 * Builds the two-page settings pager. ConfigurationScreen also receives the pager state, so page
 * changes can start on page 0 as well as through the two local helpers.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun SettingScreen(
        onCloseTheSheet: () -> Unit,
        onSettingChange: (String, String) -> Unit,
        selectedOrg: Organisation?,
        onLogoutCall:()->Unit,
        settingOptions: Map<String, String> = emptyMap(),
        keepOpenByDefault: Int,
        isOffline: Boolean,
        isUserCode: Boolean,
        setBottomSheetState: (BottomSheetStates) -> Unit,
        hideSheet: () -> Unit
) {
        // Scope used to run the suspending page animations from plain callbacks.
        val scope = rememberCoroutineScope()
        // Page count is fixed at 2, so only indices 0 and 1 can reach the when block below.
        val pagerState = rememberPagerState(pageCount = { 2 })
        val density = LocalDensity.current
        // Chooses what page 1 shows. It is kept with rememberSaveable, so it survives
        // configuration changes. If page 1 is reached without onPermissionCall, for example by
        // swiping, the flag stays false and page 1 shows the organisation route.
        val isPermissionShow = rememberSaveable { mutableStateOf(false) }
        // animateScrollToPage suspends until the animation ends, so the flag is cleared only after
        // page 0 is on screen. This keeps page 1 from switching to the organisation route while it
        // is still sliding out.
        fun goBackScreen() {
                scope.launch {
                        pagerState.animateScrollToPage(0)
                        isPermissionShow.value = false
                }
        }

        // Back returns to the first page, or closes the sheet when already there
        BackHandler(enabled = true) {
                if (pagerState.currentPage > 0) goBackScreen() else onCloseTheSheet()
        }

        // The flag is set before the scroll starts, so page 1 already shows the permissions screen
        // as it slides in.
        fun onPermissionCall() {
                scope.launch {
                        isPermissionShow.value = true
                        pagerState.animateScrollToPage(1)
                }
        }

        Surface(color = MaterialTheme.colorScheme.surface) {
                // Takes 95% of the width. The bottom padding is the navigation bar inset,
                // converted from pixels with the current density, so the last rows stay above the
                // system bar.
                HorizontalPager(
                        state = pagerState,
                        modifier =
                                Modifier.fillMaxWidth(0.95f)
                                        .padding(
                                                bottom = toDp(density, WindowInsets.navigationBars.getBottom(density))
                                        )
                ) { page ->
                        when (page) {
                                0 -> {
                                        // Named and positional arguments are mixed here, so each
                                        // positional argument must stay at its declared position
                                        // in ConfigurationScreen's parameter list.
                                        ConfigurationScreen(
                                                pagerState,
                                                onSettingChange = onSettingChange,
                                                selectedOrg,
                                                onLogoutCall,
                                                onPermissionCall = ::onPermissionCall,
                                                settingOptions,
                                                keepOpenByDefault,
                                                isOffline = isOffline,
                                                hideSheet
                                        )
                                }
                                1 -> {
                                        if (isPermissionShow.value)
                                                // Passes the "DataSync" setting value, or an empty
                                                // string when the map has no such key.
                                                PermissionsScreen(
                                                        onBack = ::goBackScreen,
                                                        onSettingChange = onSettingChange,
                                                        settingOptions["DataSync"]
                                                                ?: "",
                                                        isUserCode = isUserCode,
                                                        hideSheet = hideSheet,
                                                        setBottomSheetState = setBottomSheetState
                                                )
                                        else
                                                OrganisationRoute(
                                                        onNavigateMapOverview = onCloseTheSheet,
                                                        isSheet = true,
                                                        hideSheet = hideSheet,
                                                        onBack = ::goBackScreen
                                                )
                                }
                        }
                }
        }
}

/**
 * Renders SettingScreen in a fixed 1000 by 500 dp box with no-op callbacks, online, non-user-code
 * state.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun SettingScreenPreview() {
        // Settings map is built from the current context, as the real screen receives it through
        // settingOptions.
        val settings = defaultSettings(LocalContext.current)
        TpTheme() {
                Box(
                        modifier = Modifier.width(1000.dp).height(500.dp)
                ) {
                        SettingScreen(
                                onCloseTheSheet = {},
                                onSettingChange = { _: String, _: String -> },
                                selectedOrg =
                                        Organisation(
                                                0,
                                                "helpdesk",
                                                "Example Support",
                                                true
                                        ),
                                onLogoutCall = {},
                                settingOptions = settings,
                                keepOpenByDefault = SettingOpenByDefault.MAP.code,
                                isOffline = false,
                                isUserCode = false,
                                setBottomSheetState = {},
                                hideSheet = {}
                        )
                }
        }
}
