/*
 * Holds fixed composable lambdas that render ReportView with sample reports. All but one build the
 * same hard-coded ReportMinimal values and pass them through toReport. The other constructs a
 * Report directly. The variants differ only in event type, report age, setting format, the extra
 * arguments given to ReportView, and whether they are wrapped in a Surface. Timestamps are read
 * from the system clock each time a lambda runs, so the report age shown is relative to that
 * composition, not to app start.
 */
package com.mivilio.android.ui.common

import androidx.compose.foundation.layout.u
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.mivilio.android.data.mapper.toReport
import com.mivilio.android.domain.model.Report
import com.mivilio.android.domain.model.ReportMinimal
import com.mivilio.android.utils.common.MeasurementUnit
import com.mivilio.android.utils.model.Dummy

/**
 * Lambdas sit in a nested object, so callers reach them as
 * ComposableSingletons.ReportViewKt.lambda_N.
 */
internal object ComposableSingletons {
    // Sample content used by the ReportView previews.
    object ReportViewKt {
        /**
         * Dividing currentTimeMillis by 1000 gives epoch seconds, and subtracting 15 places both
         * timestamp fields 15 seconds before the lambda runs; for example, at 1,000,000,000 ms
         * both values become 999,985.
         */
        internal val lambda_1: @Composable () -> Unit = {
            ReportView(
                report = toReport(
                    ReportMinimal(
                        0L, 0L, 0L, listOf("EVT_STANDARD"), 10, -45.0, 170.5, 150.0, 10.0, "GSM.TCP.ROCKSEVEN",
                        System.currentTimeMillis() / 1000 - 15,
                        System.currentTimeMillis() / 1000 - 15
                    )
                ),
                setting = Dummy.dummySetting
            )
        }

        /**
         * Builds the same report and setting as lambda_1, and lambda_3 uses it as its Surface
         * content.
         */
        internal val lambda_2: @Composable () -> Unit = {
            ReportView(
                report = toReport(
                    ReportMinimal(
                        0L, 0L, 0L, listOf("EVT_STANDARD"), 10, -45.0, 170.5, 150.0, 10.0, "GSM.TCP.ROCKSEVEN",
                        System.currentTimeMillis() / 1000 - 15,
                        System.currentTimeMillis() / 1000 - 15
                    )
                ),
                setting = Dummy.dummySetting
            )
        }

        /**
         * lambda_2 is read only when this lambda is invoked, so the Surface always shows the
         * current value of that property with Modifier.u(300.dp) applied.
         */
        internal val lambda_3: @Composable () -> Unit = {
            Surface(
                modifier = Modifier.u(300.dp),
                content = lambda_2
            )
        }

        /**
         * Matches lambda_1 except for a third positional argument of false passed to ReportView
         * after setting.
         */
        internal val lambda_4: @Composable () -> Unit = {
            ReportView(
                report = toReport(
                    ReportMinimal(
                        0L, 0L, 0L, listOf("EVT_STANDARD"), 10, -45.0, 170.5, 150.0, 10.0, "GSM.TCP.ROCKSEVEN",
                        System.currentTimeMillis() / 1000 - 15,
                        System.currentTimeMillis() / 1000 - 15
                    )
                ),
                setting = Dummy.dummySetting,
                false
            )
        }

        /**
         * Unlike lambda_3, this Surface gets no modifier, so it uses the Surface defaults around
         * lambda_4.
         */
        internal val lambda_5: @Composable () -> Unit = {
            Surface(
                content = lambda_4
            )
        }

        /**
         * Combines the positional false of lambda_4 with a named color taken from Color.f().
         */
        internal val lambda_6: @Composable () -> Unit = {
            ReportView(
                report = toReport(
                    ReportMinimal(
                        0L, 0L, 0L, listOf("EVT_STANDARD"), 10, -45.0, 170.5, 150.0, 10.0, "GSM.TCP.ROCKSEVEN",
                        System.currentTimeMillis() / 1000 - 15,
                        System.currentTimeMillis() / 1000 - 15
                    )
                ),
                setting = Dummy.dummySetting,
                false,
                color = Color.f()
            )
        }

        /**
         * Supplies a color from Color.b() but leaves the third positional argument at its default,
         * unlike lambda_6.
         */
        internal val lambda_7: @Composable () -> Unit = {
            ReportView(
                report = toReport(
                    ReportMinimal(
                        0L, 0L, 0L, listOf("EVT_STANDARD"), 10, -45.0, 170.5, 150.0, 10.0, "GSM.TCP.ROCKSEVEN",
                        System.currentTimeMillis() / 1000 - 15,
                        System.currentTimeMillis() / 1000 - 15
                    )
                ),
                setting = Dummy.dummySetting,
                color = Color.b()
            )
        }

        /**
         * Swaps the event list to EVT_TAKEOFF; everything else, including the positional false,
         * matches lambda_4.
         */
        internal val lambda_8: @Composable () -> Unit = {
            ReportView(
                report = toReport(
                    ReportMinimal(
                        0L, 0L, 0L, listOf("EVT_TAKEOFF"), 10, -45.0, 170.5, 150.0, 10.0, "GSM.TCP.ROCKSEVEN",
                        System.currentTimeMillis() / 1000 - 15,
                        System.currentTimeMillis() / 1000 - 15
                    )
                ),
                setting = Dummy.dummySetting,
                false
            )
        }

        /**
         * Passes two positional false values after setting, together with the EVT_TAKEOFF event.
         */
        internal val lambda_9: @Composable () -> Unit = {
            ReportView(
                report = toReport(
                    ReportMinimal(
                        0L, 0L, 0L, listOf("EVT_TAKEOFF"), 10, -45.0, 170.5, 150.0, 10.0, "GSM.TCP.ROCKSEVEN",
                        System.currentTimeMillis() / 1000 - 15,
                        System.currentTimeMillis() / 1000 - 15
                    )
                ),
                setting = Dummy.dummySetting,
                false,
                false
            )
        }

        /**
         * Ages both timestamps by 3600 seconds (one hour) and copies the dummy setting, replacing
         * only format with the DEGREES_DECIMAL_SECONDS_HEMISPHERE label so all other setting
         * fields keep their dummy values.
         */
        internal val lambda_10: @Composable () -> Unit =
            {
                ReportView(
                    report = toReport(
                        ReportMinimal(
                            0L, 0L, 0L, listOf("EVT_STANDARD"), 10, -45.0, 170.5, 150.0, 10.0, "GSM.TCP.ROCKSEVEN",
                            System.currentTimeMillis() / 1000 - 3600,
                            System.currentTimeMillis() / 1000 - 3600
                        )
                    ),
                    setting = Dummy.dummySetting.copy(
                        format = MeasurementUnit.DEGREES_DECIMAL_SECONDS_HEMISPHERE.label
                    )
                )
            }

        /**
         * Skips toReport and builds a Report with its nullable fields left null and three
         * timestamps set 1200 seconds (20 minutes) before the lambda runs.
         */
        internal val lambda_11: @Composable () -> Unit =
            {
                ReportView(
                    report = Report(
                        0L, 0L, 0L, 0, false, listOf("EVT_STANDARD"), null, null, null, null, null,
                        "GSM.TCP.ROCKSEVEN",
                        System.currentTimeMillis() / 1000 - 1200,
                        System.currentTimeMillis() / 1000 - 1200,
                        System.currentTimeMillis() / 1000 - 1200,
                        null,
                        null
                    ),
                    setting = Dummy.dummySetting
                )
            }
    }
}
