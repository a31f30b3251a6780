package com.mivilio.android.ui.common

import android.content.res.Configuration
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import com.mivilio.android.data.mapper.toReport
import com.mivilio.android.domain.model.Report
import com.mivilio.android.domain.model.ReportMinimal
import com.mivilio.android.utils.model.Dummy
import com.mivilio.android.utils.model.SettingData
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import java.time.LocalDateTime
import java.time.ZoneId

/** What the ReportView previews use: the sheet ticks once a second, so does the preview ticker. */
const val TICK_DELAY_MS = 1000L

/** Light and dark previews in one annotation. */
@Preview(name = "Light")
@Preview(name = "Dark", uiMode = Configuration.UI_MODE_NIGHT_YES)
annotation class TpPreview

@Composable
fun FixedWidthPreview(width: Dp, content: @Composable () -> Unit) {
    Box(modifier = Modifier.width(width)) { content() }
}

/** Emits every delayMs for as long as it is collected. */
fun ticker(delayMs: Long): Flow<Unit> = flow {
    while (true) {
        emit(Unit)
        delay(delayMs)
    }
}

/**
 * The sample report of the ReportView previews, 15 s old; received (ISO local date-time) sets
 * another time, and text that doesn't parse gives epoch 0.
 */
fun previewReport(events: List<String> = listOf("EVT_STANDARD"), received: String? = null): Report {
    val seconds = received?.let {
        runCatching { LocalDateTime.parse(it).atZone(ZoneId.systemDefault()).toEpochSecond() }.getOrDefault(0L)
    } ?: (System.currentTimeMillis() / 1000 - 15)
    return ReportMinimal(0L, 0L, 0L, events, 10, -45.0, 170.5, 150.0, 10.0, "GSM.TCP.ROCKSEVEN", seconds, seconds)
        .toReport()
}

fun previewSettingData(): SettingData = Dummy.dummySetting
