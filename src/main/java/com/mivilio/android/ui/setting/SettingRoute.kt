/*
 * Entry composable for the settings sheet that forwards every argument unchanged and in order to
 * SettingScreen, adding no state or logic of its own.
 */
package com.mivilio.android.ui.setting

import androidx.compose.runtime.Composable
import com.mivilio.android.domain.model.Organisation
import com.mivilio.android.ui.navigation.BottomSheetStates

@Composable
fun SettingRoute(
    onCloseTheSheet: () -> Unit,
    onSettingChange: (key: String, value: String) -> Unit,
    selectedOrg: Organisation?,
    onLogoutCall: () -> Unit,
    settingOptions: Map<String, String>,
    keepOpenByDefault: Int,
    isOffline: Boolean,
    isUserCode: Boolean,
    setBottomSheetState: (BottomSheetStates) -> Unit,
    hideSheet: () -> Unit,
) {
    // Arguments are positional, so their order must match SettingScreen's parameter list.
    SettingScreen(
        onCloseTheSheet,
        onSettingChange,
        selectedOrg,
        onLogoutCall,
        settingOptions,
        keepOpenByDefault,
        isOffline,
        isUserCode,
        setBottomSheetState,
        hideSheet,
    )
}
