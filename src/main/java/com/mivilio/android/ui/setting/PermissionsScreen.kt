/*
 * Renders a settings screen that shows the app's background data sync and its device permissions
 * as a column of status cards. PermissionsScreen creates Accompanist permission states for the
 * location and notification groups. It passes them, with the sync setting and callbacks, to
 * generatePermissionsList, which builds one PermissionType per applicable row. PermissionBlock
 * then draws each row under a top bar. Only rows not yet granted show a button, and that button
 * runs the row's action: a setting change, a bottom sheet state, a system permission request or
 * the app settings page.
 */
package com.mivilio.android.ui.setting

import android.content.Context
import android.os.Build
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.MultiplePermissionsState
import com.google.accompanist.permissions.rememberMultiplePermissionsState
import com.mivilio.android.R
import com.mivilio.android.designsystem.component.AutoSizeText
import com.mivilio.android.designsystem.component.MiviLioPrimaryButton
import com.mivilio.android.designsystem.component.backgroundLocationPermissions
import com.mivilio.android.designsystem.component.locationPermissions
import com.mivilio.android.designsystem.component.notificationPermissions
import com.mivilio.android.designsystem.component.rememberPermissionsGranted
import com.mivilio.android.designsystem.component.shouldShowRequestPermissionRationale
import com.mivilio.android.designsystem.theme.TpTheme
import com.mivilio.android.ui.navigation.BottomSheetStates
import com.mivilio.android.utils.common.DataSyncOptions
import com.mivilio.android.utils.common.openAppSettings

/**
 * Holds no setting or navigation state of its own. The sync value and sheet state come from the
 * caller, and every change goes back out through onSettingChange, setBottomSheetState, hideSheet
 * or onBack.
 */
@OptIn(ExperimentalMaterial3Api::class, ExperimentalPermissionsApi::class)
@Composable
fun PermissionsScreen(
  onBack: () -> Unit = {},
  onSettingChange: (key: String, value: String) -> Unit,
  settingOptions: String,
  isUserCode: Boolean,
  hideSheet: () -> Unit,
  setBottomSheetState: (BottomSheetStates) -> Unit,
) {
  val scrollState = rememberScrollState()
  val context = LocalContext.current

  // These states are created here, inside composition, because rememberMultiplePermissionsState is
  // composable. They are passed down so the row actions can launch the system permission dialog
  // later.
  val locationPermissionsState = rememberMultiplePermissionsState(locationPermissions)
  val notificationPermissionsState = rememberMultiplePermissionsState(notificationPermissions)

  val permissions = generatePermissionsList(settingOptions, isUserCode, context, locationPermissionsState, notificationPermissionsState, onSettingChange, setBottomSheetState)

  Surface(color = MaterialTheme.colorScheme.surface) {
    Box(modifier = Modifier.fillMaxSize()) {
      // The close action is remembered with hideSheet as its key, so the same lambda is kept
      // across recompositions until hideSheet changes.
      TopAppBar(
        title = { Text("Permissions") },
        modifier = Modifier.align(Alignment.TopCenter),
        navigationIcon = { IconButton(onClick = onBack) { Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = null) } },
        actions = { IconButton(onClick = remember(hideSheet) { { hideSheet() } }) { Icon(imageVector = Icons.Filled.Close, contentDescription = null) } },
        colors = TopAppBarDefaults.topAppBarColors(containerColor = MaterialTheme.colorScheme.surface)
      )
      Column(
        modifier = Modifier
          .fillMaxSize()
          // Keeps the content below the top app bar
          .padding(top = 56.dp)
          .padding(horizontal = 16.dp)
          .verticalScroll(scrollState)
      ) {
        // The description sits above the rows and scrolls with them.
        AutoSizeText(stringResource(R.string.permissions_desc))

        // Draws one card per entry, in the order generatePermissionsList returns them.
        permissions.forEach {  PermissionBlock(permissionType = it) }
      }
    }
  }
}

/**
 * Composable because it reads string resources and remembers lambdas, so it can only be called
 * during composition. Rows are rebuilt on each recomposition of the screen.
 */
@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun generatePermissionsList(
  settingOptions: String,
  isUserCode: Boolean,
  context: Context,
  locationPermissionsState: MultiplePermissionsState,
  notificationPermissionsState: MultiplePermissionsState,
  onSettingChange: (key: String, value: String) -> Unit,
  setBottomSheetState: (BottomSheetStates) -> Unit
): List<PermissionType> {

  // Only an exact match with the allowed label counts as allowed. Any other string, including the
  // not-allowed label, gets the Start button, which writes the allowed label under the "DataSync"
  // key.
  val dataSyncAllowed = settingOptions == DataSyncOptions.DATA_SYNC_ALLOWED.label

  // Rows that do not apply are built as null and removed at the end. The order is background
  // services, background location, location, then notification. For example, an API 28 device
  // keeps 2 rows. An API 33 device with isUserCode false keeps 4, and with isUserCode true it
  // keeps 3.
  val permissions = listOf(
    PermissionType(
      title = stringResource(R.string.background_services_title),
      description = if (dataSyncAllowed) stringResource(R.string.start_service_text_no_start) else stringResource(R.string.start_service_text),
      isPermission = dataSyncAllowed,
      action = remember(onSettingChange) { { onSettingChange("DataSync", DataSyncOptions.DATA_SYNC_ALLOWED.label) } },
      btnTitle = stringResource(R.string.start)
    ),
    if (!isUserCode && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
      // Shown only when isUserCode is false and the API level is 29 (Q) or higher. Its button does
      // not request anything directly; it switches the bottom sheet to
      // PERMISSION_BACKGROUND_LOCATION_SKIP.
      PermissionType(
        title = stringResource(R.string.background_location_services_title),
        description = stringResource(R.string.background_location_services_desc),
        isPermission = rememberPermissionsGranted(*backgroundLocationPermissions.toTypedArray()),
        action = remember(setBottomSheetState) { { setBottomSheetState(BottomSheetStates.PERMISSION_BACKGROUND_LOCATION_SKIP) } },
        btnTitle = stringResource(R.string.enable_in_app_settings)
      )
    } else null,
    PermissionType(
      title = stringResource(R.string.location_services_title),
      description = stringResource(R.string.location_services_desc),
      isPermission = rememberPermissionsGranted(*locationPermissions.toTypedArray()),
      action = {
        if (!locationPermissionsState.allPermissionsGranted && !shouldShowRequestPermissionRationale(context, locationPermissions)) { locationPermissionsState.launchMultiplePermissionRequest() }
        else { openAppSettings(context) }
      },
      btnTitle = if (!locationPermissionsState.allPermissionsGranted && !shouldShowRequestPermissionRationale(context, locationPermissions)) stringResource(R.string.permission_enable) else stringResource(R.string.enable_in_app_settings),
    ),
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
      // Shown only on API 33 (TIRAMISU) or higher. isRationale is true when the group is not fully
      // granted and shouldShowRequestPermissionRationale returns false. In that case the button
      // launches the system request; otherwise it opens the app settings. The location row above
      // makes the same choice, but evaluates the condition inline twice.
      val isRationale = !notificationPermissionsState.allPermissionsGranted && !shouldShowRequestPermissionRationale(context, notificationPermissions)
      PermissionType(
        title = stringResource(R.string.notification_title),
        description = stringResource(R.string.notification_desc),
        isPermission = rememberPermissionsGranted(*notificationPermissions.toTypedArray()),
        action = {
          if (isRationale) { notificationPermissionsState.launchMultiplePermissionRequest() }
          else { openAppSettings(context) }
        },
        btnTitle = if (isRationale) stringResource(R.string.permission_enable) else stringResource(R.string.enable_in_app_settings)
      )
    } else { null }
  )

  // Drops the rows skipped above, so the screen shows between 2 and 4 cards.
  return permissions.filterNotNull()
}

@Preview(showBackground = true)
@Composable
fun PermissionsScreenPreview() {
  // Uses the not-allowed sync label, so the Start button appears. This preview is not wrapped in
  // TpTheme.
  PermissionsScreen(
    onBack = {},
    onSettingChange = { _, _ ->  },
    settingOptions = DataSyncOptions.DATA_SYNC_NOT_ALLOWED.label,
    isUserCode = false,
    hideSheet = { },
    setBottomSheetState = {  },
  )
}

/**
 * The card's look depends only on isPermission. True shows the check icon and no button. False
 * shows the error icon and a button labelled btnTitle that runs action.
 */
@Composable
fun PermissionBlock(permissionType: PermissionType) {
  Surface(
    modifier = Modifier
      .padding(vertical = 10.dp),
    color = MaterialTheme.colorScheme.surface
  ) {
    Column(
      modifier = Modifier
        .background(MaterialTheme.colorScheme.surface, RoundedCornerShape(12.dp))
        .fillMaxWidth()
        .border(BorderStroke(1.dp, MaterialTheme.colorScheme.onSurface), RoundedCornerShape(12.dp))
        .padding(12.dp),
      verticalArrangement = Arrangement.Top
    ) {

      Row {
        Column {
          // Picks a status icon, and the same content description is used in both states.
          val icon = if (permissionType.isPermission) R.drawable.check_circle else R.drawable.error
          Image(painter = painterResource(icon), contentDescription = "permission status")
        }

        Column(modifier = Modifier.padding(horizontal = 8.dp)) {
          // The title is uppercased for display only; the stored PermissionType keeps its original
          // case.
          AutoSizeText(permissionType.title.uppercase(), fontWeight = FontWeight.Bold)
          AutoSizeText(permissionType.description)
        }
      }

      // Granted rows offer no action, so a permission cannot be revoked from this screen.
      if (!permissionType.isPermission) {
        MiviLioPrimaryButton(
          permissionType.action,
          permissionType.btnTitle
        )
      }
    }
  }
}

@Preview(showBackground = true)
@Composable
fun PermissionBlockPreview() {
  // Wrapped in TpTheme, unlike the screen preview. Because isPermission is true, the preview shows
  // the check icon and no button.
  TpTheme {
    PermissionBlock(
      permissionType = PermissionType(
        title = "Title",
        description = "Description",
        isPermission = true,
        action = { },
        btnTitle = "Permissions",
      )
    )
  }
}
