/*
 * Runs under the Android test runner with a real application context, so resource ids and strings
 * resolve. It checks that each display value joins its parts with '~': a trail option gives label,
 * drawable id and string id, and the default speed gives label and text.
 */
package com.mivilio.android.utils.common

import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.mivilio.android.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class SettingsFunctionsTest {

    @Test
    fun eachTrailOptionShowsItsOwnIcon() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        // The drawable and string ids differ per option, so showing one option's icon for the
        // other fails here.
        assertEquals(
            "${TrailOptions.TRAILS_SELECTED_ASSETS_ALL.label}~${R.drawable.trails_selected_assets_all}~${R.string.trails_selected_asset_all_assets}",
            getDisplayValueForSetting(TrailOptions.TRAILS_SELECTED_ASSETS_ALL.label, context)
        )
        assertEquals(
            "${TrailOptions.TRAILS_SELECTED_ASSETS_SELECTED.label}~${R.drawable.trails_selected_assets_selected}~${R.string.trails_selected_asset_asset_icon_only}",
            getDisplayValueForSetting(TrailOptions.TRAILS_SELECTED_ASSETS_SELECTED.label, context)
        )
        assertEquals(
            "knots~${context.getString(R.string.speed_knots)}",
            defaultSettings(context)[SettingOptions.SPEED.name]
        )
        // The DataSync default is the bare label, with no '~' part.
        assertEquals(DataSyncOptions.DATA_SYNC_NOT_ALLOWED.label, defaultSettings(context)[SettingOptions.DataSync.name])
    }
}
