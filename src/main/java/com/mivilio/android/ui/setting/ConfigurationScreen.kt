/*
 * Builds the settings sheet as a Compose screen: a title row with a close button, a scrollable
 * list of setting sections, and a footer naming the selected organisation. Each setting section
 * reads its current value from settingOptions by a fixed key and reports changes through
 * collectTheConfig, which forwards them to onSettingChange and then gives haptic feedback. One
 * remembered checkedIndex decides which section is expanded, so at most one section is open at a
 * time. The footer's change button scrolls the caller's pager to page 1, so that pager needs at
 * least two pages, as the preview supplies.
 */
package com.mivilio.android.ui.setting

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import com.mivilio.android.R
import com.mivilio.android.designsystem.component.MiviLioIconButton
import com.mivilio.android.designsystem.component.MiviLioPrimaryButton
import com.mivilio.android.designsystem.icon.MiviLioIcons
import com.mivilio.android.designsystem.theme.TpTheme
import com.mivilio.android.domain.model.Organisation
import com.mivilio.android.ui.setting.components.ConfigAltitude
import com.mivilio.android.ui.setting.components.ConfigLocation
import com.mivilio.android.ui.setting.components.ConfigLogout
import com.mivilio.android.ui.setting.components.ConfigMap
import com.mivilio.android.ui.setting.components.ConfigPermissions
import com.mivilio.android.ui.setting.components.ConfigSpeed
import com.mivilio.android.ui.setting.components.ConfigSupportURL
import com.mivilio.android.ui.setting.components.ConfigTime
import com.mivilio.android.ui.setting.components.ConfigTrails
import com.mivilio.android.ui.setting.components.ConfigVersion
import com.mivilio.android.utils.common.SettingOpenByDefault
import com.mivilio.android.utils.common.defaultSettings
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import kotlinx.coroutines.launch

/**
 * Stateless except for checkedIndex. keepOpenByDefault seeds checkedIndex only on first
 * composition, because the remember call has no key, so a later change to the argument does not
 * move the expanded section. Every setting change leaves through onSettingChange, and closing
 * leaves through hideSheet.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun ConfigurationScreen(
    pagerState: PagerState,
    onSettingChange: (String, String) -> Unit,
    organisation: Organisation?,
    onLogoutCall: () -> Unit,
    onPermissionCall: () -> Unit,
    settingOptions: Map<String, String>,
    keepOpenByDefault: Int = SettingOpenByDefault.MAP.code,
    isOffline: Boolean,
    hideSheet: () -> Unit
) {
    // The scope is bound to this composition, which lets a click handler run the suspending pager
    // animation. Any running animation is cancelled when the screen leaves composition.
    val scope = rememberCoroutineScope()
    // Read once per composition from the local provider and used only in collectTheConfig.
    val haptic: HapticFeedback = LocalHapticFeedback.current

    // Passed by reference to every setting section, so all of them share this path. The value is
    // handed to the caller first, then the phone gives a short haptic tick.
    fun collectTheConfig(key: String, value: String) {
        onSettingChange(key, value)
        haptic.performHapticFeedback(HapticFeedbackType.TextHandleMove)
    }

    // Track Open by default
    var checkedIndex by remember { mutableIntStateOf(keepOpenByDefault) }
    // Clicking the section that is already open sets checkedIndex to -1 and closes it, while
    // clicking any other section opens that one instead. For example, with checkedIndex 2,
    // toggleChecked(2) gives -1 and toggleChecked(3) gives 3.
    fun toggleChecked(index: Int) {
        checkedIndex = if ((checkedIndex == index)) {
            -1
        } else {
            index
        }
    }

    Surface(color = MaterialTheme.colorScheme.background) {
        // The scaffold takes 95% of the height it is offered, so in an 800dp container it is 760dp
        // tall.
        Scaffold(
            modifier = Modifier
                .fillMaxHeight(0.95f),
            topBar = {
                Surface(color = MaterialTheme.colorScheme.background) {
                    Row(
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.SpaceBetween,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 10.dp)
                            .padding(bottom = 10.dp)
                    ) {
                        // Wrapped in a Column so the title is one child of the row, with the close
                        // button pushed to the far end by SpaceBetween.
                        Column {
                            Text(
                                text = stringResource(R.string.heading_settings),
                                style = MaterialTheme.typography.titleLarge
                            )
                        }
                        // Closing does no saving of its own. Any change has already been sent
                        // through onSettingChange.
                        MiviLioIconButton(
                            onClick = { hideSheet() },
                            icon = MiviLioIcons.close,
                            contentDescription = "close"
                        )
                    }
                }
            },
            bottomBar = {
                Surface(color = MaterialTheme.colorScheme.background) {
                    Column {
                        HorizontalDivider()
                        Row(
                            verticalAlignment = Alignment.CenterVertically,
                            horizontalArrangement = Arrangement.SpaceBetween,
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(10.dp)
                        ) {
                            // With no organisation the footer shows only the divider and an empty
                            // padded row.
                            if (organisation != null) {
                                // With the change button present, the weights 2f and 1f give the
                                // name two thirds of the row width and the button one third.
                                // Without the button, the name column is the only weighted child
                                // and takes all of the width.
                                Column(
                                    modifier = Modifier
                                        .padding(end = 5.dp)
                                        .weight(2f)
                                ) {
                                    Text(
                                        text = stringResource(R.string.selected_org),
                                        style = MaterialTheme.typography.bodySmall
                                    )
                                    // The text style is titleLarge, so a long name wraps within
                                    // its two-thirds share and does not push the button out.
                                    Text(
                                        text = organisation.name,
                                        style = MaterialTheme.typography.titleLarge
                                    )
                                }
                                // A change button appears only when the user belongs to more than
                                // one organisation. With orgCount 1 or less it is not built at
                                // all.
                                if (organisation.orgCount > 1) {
                                    Column(
                                        modifier = Modifier
                                            .weight(1f)
                                    ) {
                                        // The button is disabled while offline, so no page change
                                        // is started then.
                                        MiviLioPrimaryButton(
                                            onClick = {
                                                scope.launch {
                                                    // Scrolls to the second page of the caller's pager,
                                                    // with index 0 being the first. The pager must have
                                                    // a page at index 1.
                                                    pagerState.animateScrollToPage(1)
                                                }
                                            },
                                            text = stringResource(R.string.change),
                                            modifier = Modifier.height(30.dp),
                                            isEnabled = !isOffline
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            },
            content = { padding ->

                Box(
                    modifier = Modifier
                        .padding(padding)
                        .fillMaxSize()
                ) {
                    // The Box stacks its children at the top-start corner, so this divider and the
                    // Column below both begin at the top of the content area.
                    HorizontalDivider()
                    // The scroll state is remembered, so the list keeps its scroll position across
                    // recompositions.
                    Column(
                        modifier = Modifier.verticalScroll(rememberScrollState())
                    ) {
                        // Each section gets four arguments, in this order: whether it is expanded,
                        // the shared change callback, its stored value, and a toggle. A missing
                        // key in settingOptions gives an empty string, not null.
                        ConfigMap(
                            checkedIndex == SettingOpenByDefault.MAP.code,
                            ::collectTheConfig,
                            settingOptions["MAP"] ?: "",
                            { toggleChecked(SettingOpenByDefault.MAP.code) }
                        )
                        // Uses the same pattern as the map section, keyed by the TRAILS code and
                        // the "TRAILS" entry.
                        ConfigTrails(
                            checkedIndex == SettingOpenByDefault.TRAILS.code,
                            ::collectTheConfig,
                            settingOptions["TRAILS"] ?: "",
                            { toggleChecked(SettingOpenByDefault.TRAILS.code) }
                        )
                        // The settingOptions keys are uppercase literals that must match the keys
                        // the caller stores.
                        ConfigSpeed(
                            checkedIndex == SettingOpenByDefault.SPEED.code,
                            ::collectTheConfig,
                            settingOptions["SPEED"] ?: "",
                            { toggleChecked(SettingOpenByDefault.SPEED.code) }
                        )
                        // Expanding this section closes any other, because all sections compare
                        // against the single checkedIndex.
                        ConfigAltitude(
                            checkedIndex == SettingOpenByDefault.ALTITUDE.code,
                            ::collectTheConfig,
                            settingOptions["ALTITUDE"] ?: "",
                            { toggleChecked(SettingOpenByDefault.ALTITUDE.code) }
                        )
                        ConfigLocation(
                            checkedIndex == SettingOpenByDefault.LOCATION.code,
                            ::collectTheConfig,
                            settingOptions["LOCATION"] ?: "",
                            { toggleChecked(SettingOpenByDefault.LOCATION.code) }
                        )
                        // This is the last expandable section. The items after it are plain links
                        // and actions that do not take part in checkedIndex.
                        ConfigTime(
                            checkedIndex == SettingOpenByDefault.TIME.code,
                            ::collectTheConfig,
                            settingOptions["TIME"] ?: "",
                            { toggleChecked(SettingOpenByDefault.TIME.code) }
                        )

                        // Links
                        ConfigSupportURL(
                            R.string.contact,
                            url = "https://www.tracker.example/contact-us"
                        )
                        // Each support entry pairs a string resource label with a fixed address.
                        ConfigSupportURL(
                            R.string.support,
                            url = "https://support.tracker.example/support/home"
                        )
                        ConfigSupportURL(
                            R.string.platform_status,
                            url = "https://status.tracker.example/"
                        )
                        // Dividers separate the link group, permissions, logout and version
                        // blocks.
                        HorizontalDivider()
                        // Permissions
                        ConfigPermissions(onPermissionCall)
                        HorizontalDivider()
                        // Logout
                        ConfigLogout(onLogoutCall)
                        // The version row needs no arguments and sits last in the scroll list.
                        HorizontalDivider()
                        // Version
                        ConfigVersion()
                    } // Column
                } // Box

            }
        )
    }
}

/**
 * Renders the screen in light and dark themes with no-op callbacks.
 */
@PreviewLightDark
@Composable
fun ConfigurationScreenPreview() {
    // The default settings come from the preview's context, so each section shows a realistic
    // stored value.
    val defaultSettingsOptions = defaultSettings(LocalContext.current)
    // The page-count lambda returns 2, so the change button's scroll to page 1 has a target.
    val pagerState = rememberPagerState(
        initialPage = 0,
        initialPageOffsetFraction = 0.0F
    ) { 2 }

    TpTheme {
        // A fixed 500×600dp box stands in for the sheet's container, so the 0.95 height fraction
        // resolves to 570dp.
        Box(
            modifier = Modifier
                .height(600.dp)
                .width(500.dp)
        ) {
            // The organisation has an orgCount of 2, so the preview shows the change button. With
            // isOffline false, the button is enabled.
            ConfigurationScreen(
                pagerState,
                { _, _ -> },
                Organisation(0, "helpdesk", "Example Support With a long name", true, 2),
                {},
                {},
                settingOptions = defaultSettingsOptions,
                keepOpenByDefault = SettingOpenByDefault.MAP.code,
                hideSheet = {},
                isOffline = false
            )
        }
    }
}
