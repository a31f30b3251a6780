/*
 * Holds shared composables that call SettingItem with varied arguments, each even lambda passing
 * the text lambda just before it as the fourth argument. All inner text lambdas render the same
 * line. The last two wrap the Trails call in a Surface of fixed width.
 */
package com.mivilio.android.ui.setting.components

import androidx.compose.foundation.layout.width
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.mivilio.android.R

/**
 * Shared composable content showing SettingItem in several configurations.
 */
internal object ComposableSingletonsSettingItemKt {
    val lambda1: @Composable () -> Unit = {
        Text("This is the inside item")
    }

    /**
     * Passes 0 as the second argument and empty strings for the last two; the later calls pass a
     * string resource id as the second argument instead.
     */
    val lambda2: @Composable () -> Unit = {
        SettingItem("Test Item", 0, false, lambda1, {}, "", false, "")
    }

    val lambda3: @Composable () -> Unit = {
        Text("This is the inside item")
    }

    val lambda4: @Composable () -> Unit = {
        SettingItem("Test Item", R.string.assets_empty_description, true, lambda3, {}, "", false, "")
    }

    val lambda5: @Composable () -> Unit = {
        Text("This is the inside item")
    }

    val lambda6: @Composable () -> Unit = {
        SettingItem("Test Item", R.string.assets_empty_description, true, lambda5, {}, "Current value", false, "")
    }

    val lambda7: @Composable () -> Unit = {
        Text("This is the inside item")
    }

    /**
     * toString turns the integer resource ids into decimal digit strings, so the string arguments
     * receive those numbers and not the resource text.
     */
    val lambda8: @Composable () -> Unit = {
        SettingItem("Trails", R.string.assets_empty_description, true, lambda7, {}, R.drawable.trails_on_assets_on.toString(), true, R.string.trails_selected_asset_all_assets.toString())
    }

    /**
     * A fixed width makes the row measure at 300 dp, while lambda12 repeats the same content at
     * 400 dp.
     */
    val lambda9: @Composable () -> Unit = {
        Surface(modifier = Modifier.width(width = 300.dp), content = lambda8)
    }

    val lambda10: @Composable () -> Unit = {
        Text("This is the inside item")
    }

    val lambda11: @Composable () -> Unit = {
        SettingItem("Trails", R.string.assets_empty_description, true, lambda10, {}, R.drawable.trails_on_assets_on.toString(), true, R.string.trails_selected_asset_all_assets.toString())
    }

    val lambda12: @Composable () -> Unit = {
        Surface(modifier = Modifier.width(width = 400.dp), content = lambda11)
    }
}
