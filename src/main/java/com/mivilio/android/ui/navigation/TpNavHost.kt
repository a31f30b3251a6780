/*
 * Picks the top-level screen from the activity UI state: nothing while the activity is loading,
 * the auth graph for unauthenticated or loading app state, and the map graph once authenticated.
 * The map graph sits inside a bottom sheet scaffold whose sheet starts hidden and cannot be peeked
 * or dragged. A BottomSheetManager built from that scaffold state and a composition coroutine
 * scope is handed to the view model, and the sheet renders whatever content that manager currently
 * holds.
 */
package com.mivilio.android.ui.navigation

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.BottomSheetScaffold
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetValue
import androidx.compose.material3.rememberBottomSheetScaffoldState
import androidx.compose.material3.rememberStandardBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.mivilio.android.designsystem.component.PermissionContentPager
import com.mivilio.android.ui.MainActivityUiState
import com.mivilio.android.ui.beacon.components.BeaconPermissionStateScreen
import com.mivilio.android.utils.model.AppViewState

@Composable
fun TpNavHost(uiState: MainActivityUiState, isOffline: Boolean) {
    when (uiState) {
        is MainActivityUiState.Loading -> Unit
        is MainActivityUiState.Success -> {
            when (uiState.userData.uiAppState) {
                AppViewState.UnAuthenticated -> MiviLioAuthNavHost()
                AppViewState.Authenticated -> MiviLioMapNavHostMain(isOffline = isOffline)
                // Loading app state also shows the auth graph rather than a blank screen.
                AppViewState.Loading -> { MiviLioAuthNavHost() }
                else -> {}
            }
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MiviLioMapNavHostMain(
    isOffline: Boolean,
    viewModel: MiviLioMapNavHostMainViewModel = hiltViewModel(),
) {
    // skipHiddenState must stay false, because Material3 rejects Hidden as the initial value when
    // the hidden state is skipped.
    val scaffoldState = rememberBottomSheetScaffoldState(
        bottomSheetState = rememberStandardBottomSheetState(
            initialValue = SheetValue.Hidden,
            skipHiddenState = false
        )
    )
    val coroutineScope = rememberCoroutineScope()

    // Keyed on scaffoldState, so the manager is rebuilt only when that state object changes; until
    // this effect runs, the manager is null and the sheet stays empty.
    LaunchedEffect(key1 = scaffoldState, block = {
        viewModel.bottomSheetManager.value = BottomSheetManager(coroutineScope, scaffoldState)
    })

    // Zero peek height, no drag handle and disabled swiping mean the sheet opens and closes only
    // from code, not by gesture.
    BottomSheetScaffold(
        sheetContent = {
            viewModel.bottomSheetManager.value?.bottomSheetContent?.value?.let { bottomSheetContent ->
                BottomSheetContentBox(bottomSheetContent, { viewModel.onDismissBottomSheet() })
            }
        },
        scaffoldState = scaffoldState,
        sheetPeekHeight = 0.dp,
        sheetShape = RoundedCornerShape(
            topStart = 16.dp,
            topEnd = 16.dp
        ),
        sheetDragHandle = null,
        sheetSwipeEnabled = false,
        content = {
            MiviLioMapNavHost(isOffline = isOffline)
        }
    )
}

@Composable
fun BottomSheetContentBox(content: BottomSheetContent, onDismiss: () -> Unit) {
    Box(
        modifier = Modifier.fillMaxWidth(.95f),
        contentAlignment = Alignment.Center
    ) {
        when (content) {
            // Same pager as the background-location case, but it starts past its first page.
            BottomSheetContent.PermissionLocationSkip -> PermissionContentPager(
                onDismiss = onDismiss,
                skipFirstContent = true
            )
            BottomSheetContent.PermissionBackgroundLocation -> PermissionContentPager(
                onDismiss = onDismiss
            )
            // Both beacon states share one screen; any other content value renders an empty box.
            BottomSheetContent.BeaconTransferredDevice,
            BottomSheetContent.BeaconSeatRevoked -> {
                BeaconPermissionStateScreen()
            }
            else -> {}
        }
    }
}
