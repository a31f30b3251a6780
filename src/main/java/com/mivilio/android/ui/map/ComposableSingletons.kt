/*
 * Holds composable lambdas as singleton values: an empty one, one that renders
 * ReportAnnotationView for a fixed sample report with Dummy.dummySetting, and one that places that
 * sample inside a 150 dp tall Surface.
 */
package com.mivilio.android.ui.map

import androidx.compose.foundation.layout.height
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.mivilio.android.domain.model.ReportMinimal
import com.mivilio.android.utils.model.Dummy

@Suppress("ktlint:standard:function-naming")
internal object `ComposableSingletons$ReportAnnotationViewKt` {
    val `lambda-1`: @Composable () -> Unit = {}

    // Sample report shown inside the preview surface
    val `lambda-2`: @Composable () -> Unit = {
        val events = listOf("EVT_STANDARD")
        ReportAnnotationView(
            ReportMinimal(
                0L,
                0L,
                0L,
                events,
                10,
                -45.0,
                170.5,
                150.0,
                10.0,
                "GSM.TCP.ROCKSEVEN",
                System.currentTimeMillis() / 1000,
                System.currentTimeMillis() / 1000,
                "Testing text",
            ),
            Dummy.dummySetting,
        ) {
            // The close callback only prints to standard output, so closing the sample changes no
            // state.
            println("Closed!")
        }
    }

    /**
     * Reuses lambda-2 as the Surface content, so the sample is laid out within a fixed 150 dp
     * height.
     */
    val `lambda-3`: @Composable () -> Unit = {
        Surface(
            modifier = Modifier.height(150.dp),
            content = `lambda-2`,
        )
    }
}
