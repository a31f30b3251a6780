/*
 * Holds fixed composable lambdas that render AssetItem, AssetScaffold and a dialog title, with
 * their inputs built from Dummy. Each lambda rebuilds its arguments every time it is invoked, so
 * none keeps state between calls. The AssetItem variants start from Dummy.dummyAsset and use copy
 * to change a single field (latest report, colour or name), so each one differs from the base
 * asset only in that field.
 */
package com.mivilio.android.ui.asset

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.mivilio.android.R
import com.mivilio.android.domain.model.AssetGrouped
import com.mivilio.android.domain.model.Organisation
import com.mivilio.android.utils.model.Dummy
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Only lambda-1 passes an events flow; the other variants leave AssetItem's events argument at its
 * default.
 */
internal object `ComposableSingletons$AssetItemKt` {
	// Asset without a latest report
	internal val `lambda-1`: @Composable () -> Unit = {
		val dummy = Dummy
		AssetItem(
			dummy.dummyAsset.copy(latestReport = null),
			setting = dummy.dummySetting,
			events = MutableSharedFlow(),
		)
	}

	// Asset whose latest report is a takeoff
	internal val `lambda-2`: @Composable () -> Unit = {
		val dummy = Dummy
		val dummyAsset = dummy.dummyAsset
		val latestReport = dummy.dummyAsset.latestReport
		AssetItem(
			dummyAsset.copy(latestReport = latestReport?.copy(events = listOf("EVT_TAKEOFF"))),
			setting = dummy.dummySetting,
		)
	}

	/**
	 * Passes the base asset unchanged, the reference the modified copies differ from.
	 */
	internal val `lambda-3`: @Composable () -> Unit = {
		val dummy = Dummy
		AssetItem(dummy.dummyAsset, setting = dummy.dummySetting)
	}

	/**
	 * The colour is written as six hex digits with no leading '#'.
	 */
	internal val `lambda-4`: @Composable () -> Unit = {
		val dummy = Dummy
		AssetItem(
			dummy.dummyAsset.copy(colour = "fff0ff"),
			setting = dummy.dummySetting,
		)
	}

	/**
	 * Only the name differs from the base asset, so any layout change here comes from its length
	 * alone.
	 */
	internal val `lambda-5`: @Composable () -> Unit = {
		val dummy = Dummy
		AssetItem(
			dummy.dummyAsset.copy(name = "Something that's really really really long reaaaaly"),
			setting = dummy.dummySetting,
		)
	}
}

/**
 * Renders AssetScaffold in a populated state and in a loading state.
 */
object `ComposableSingletons$AssetScreenKt` {
	/**
	 * Three groups cover a long title, an empty asset list and an asset copied with id 2L; the
	 * trailing empty lambda is a no-op for AssetScaffold's last parameter.
	 */
	internal val `lambda-1`: @Composable () -> Unit = {
		val dummy = Dummy
		AssetScaffold(
			assets = listOf(
				AssetGrouped("Test Group (Example Aviation Co and more text)", listOf(dummy.dummyAsset)),
				AssetGrouped("empty group", emptyList()),
				AssetGrouped("Test Group 2 (less long name)", listOf(dummy.dummyAsset.copy(id = 2L))),
			),
			organisation = Organisation(0, "testorg", "Test Org", true, 0),
			setting = dummy.dummySetting,
		) {}
	}

	// Loading state
	internal val `lambda-2`: @Composable () -> Unit = {
		AssetScaffold(
			isLoading = true,
			setting = Dummy.dummySetting,
		) {}
	}
}

/**
 * Title text for the assets dialog, taken from a string resource and set in the titleLarge style.
 */
object `ComposableSingletons$AssetsDialogKt` {
	// Dialog title
	internal val `lambda-1`: @Composable () -> Unit = {
		Text(
			stringResource(R.string.asset_dialog_heading),
			style = MaterialTheme.typography.titleLarge,
		)
	}
}
