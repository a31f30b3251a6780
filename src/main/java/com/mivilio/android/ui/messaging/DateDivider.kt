/*
 * Shows a dated divider above a chat message when that message falls on a different local calendar
 * day from the message received just before it. Both epoch-second timestamps are turned into dates
 * in the device's default time zone. Nothing is drawn when the dates match or no earlier message
 * exists.
 */
package com.mivilio.android.ui.messaging

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.mivilio.android.data.remote.dto.MessageDto
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter

@Composable
fun DateDivider(message: MessageDto, messages: List<MessageDto>) {
    // With zero or one message there can be no earlier one, so the first message of a conversation
    // never gets a divider.
    if (messages.isEmpty() || messages.size == 1) return

    // The earlier message is found by timestamp rather than list position, so list order does not
    // matter. Messages with the same received value are excluded, so equal timestamps never
    // produce a divider.
    val previousMessage = messages
        .filter { it.received < message.received }
        .maxByOrNull { it.received }

    previousMessage?.let {
        val messageDate =
            LocalDateTime.ofInstant(
                Instant.ofEpochSecond(message.received.toLong()),
                ZoneId.systemDefault()
            ).toLocalDate()
        val previousMessageDate =
            LocalDateTime.ofInstant(
                Instant.ofEpochSecond(it.received.toLong()),
                ZoneId.systemDefault()
            ).toLocalDate()
        val dateFormatter = DateTimeFormatter.ofPattern("dd MMM yyyy")
        // Only the calendar date is compared, not the time of day. For example, messages at 23:50
        // and 00:10 the next local day differ, so the row is shown with the later message's date.
        if (!messageDate.isEqual(previousMessageDate)) {
            // Giving each of the three children weight 1 splits the row into equal thirds: line,
            // label, line.
            Row(
                modifier = Modifier.padding(
                    top = 5.dp,
                    bottom = 5.dp
                ),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                Divider(
                    modifier = Modifier
                        .weight(1f)
                )
                Text(
                    text = dateFormatter.format(messageDate),
                    modifier = Modifier
                        .padding(top = 5.dp, bottom = 5.dp)
                        .weight(1f),
                    color = MaterialTheme.colorScheme.onSurface,
                    fontSize = 10.sp,
                    textAlign = TextAlign.Start
                )
                Divider(
                    modifier = Modifier
                        .weight(1f)
                )
            }
        }
    }
}
