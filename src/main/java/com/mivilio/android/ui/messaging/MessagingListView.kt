/*
 * Turns a list of messages into chat rows and hands them to EndlessLazyColumn for bottom-anchored
 * display that loads more on scroll. Each message becomes a column with a date divider, an
 * optional sender line, the chat bubble and a received time. Messages flagged isMO align to the
 * start and the rest align to the end. The loading flag, canLoadMore and loadMore pass straight
 * through to the list, which shows loadingMoreIndicator at its far end while loading.
 */
package com.mivilio.android.ui.messaging

import android.icu.text.DateFormat
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.mivilio.android.R
import com.mivilio.android.data.remote.dto.MessageDto
import com.mivilio.android.designsystem.theme.TpTheme
import com.mivilio.android.domain.model.Asset
import com.mivilio.android.utils.model.Dummy

// Shown at the end of the list while older messages are being loaded.
private val loadingMoreIndicator: @Composable () -> Unit = {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 10.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        CircularProgressIndicator()
        Text(stringResource(R.string.loading_more))
    }
}

@Composable
fun MessagingListView(
    asset: Asset,
    messages: List<MessageDto>,
    padding: PaddingValues,
    loading: Boolean,
    canLoadMore: Boolean,
    loadMore: () -> Unit,
) {

    // One row renderer, built per composition and shared by every message; it holds asset and the
    // full messages list, which DateDivider receives with each message.
    val itemContent = @Composable { message: MessageDto ->
        Column {
            DateDivider(message, messages)

            // Sender
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(5.dp, 5.dp, 5.dp)
                    .align(if (message.isMO) Alignment.Start else Alignment.End)
            ) {
                // The text depends on which of sender and recipient is set. An isMO message with
                // only a recipient reads as the asset name, then "to", then the recipient. A
                // non-isMO message with only a sender shows the sender. Any other mix gives null.
                // In the preview, the first message (isMO, sender null, recipient set) takes the
                // first case.
                val sender: String? =
                    when {
                        message.isMO && message.sender == null && message.recipient != null ->
                            "${asset.name} to ${message.recipient}"

                        !message.isMO && message.sender != null && message.recipient == null ->
                            message.sender

                        else -> null
                    }

                // When sender is null the Row is still laid out with its padding, but it holds no
                // text.
                sender?.let {
                    Text(
                        text = sender,
                        modifier = Modifier.fillMaxWidth(),
                        fontSize = 12.sp,
                        letterSpacing = 0.25.sp,
                        textAlign = if (message.isMO) TextAlign.Start else TextAlign.End
                    )
                }
            }

            // Chat Bubble
            Row(
                modifier = Modifier
                    .padding(vertical = 2.dp)
                    .height(IntrinsicSize.Max)
                    .align(if (message.isMO) Alignment.Start else Alignment.End)
            ) {
                ChatBubble(message.content, message.isMO)
            }

            // Time
            Row(
                modifier = Modifier
                    .padding(horizontal = 5.dp)
                    .padding(bottom = 5.dp)
            ) {
                // received is in seconds; the formatter expects milliseconds
                val receivedDate = DateFormat.getPatternInstance("hh:mm:ss a")
                    .format(message.received.toLong() * 1000)

                // toLong() drops any fraction before scaling, so 1.709629491E9 becomes 1709629491
                // and then 1709629491000 ms. The pattern gives a 12-hour time with seconds and an
                // AM/PM marker, with no date.
                Text(
                    text = receivedDate,
                    modifier = Modifier.fillMaxWidth(),
                    fontSize = 10.sp,
                    textAlign = if (message.isMO) TextAlign.Start else TextAlign.End
                )
            }
        }
    }

    // Keeps the same wrapper instance until loadMore itself changes identity; the wrapper only
    // forwards the call.
    val loadMoreCallback = remember(loadMore) { {
        loadMore()
    } }

    // Messages are passed in their given order, so the reversed layout draws the first entry at
    // the bottom; message ids are the keys and must be unique in the list.
    EndlessLazyColumn(
        modifier = Modifier.padding(padding),
        items = messages,
        itemKey = { it.id },
        itemContent = itemContent,
        loading = loading,
        canLoadMore = canLoadMore,
        loadingContent = loadingMoreIndicator,
        loadMore = loadMoreCallback
    )
}

@Preview
@Composable
fun MessagingListViewPreview() {
    // Arguments are id, deviceId, received, sender, recipient, content and isMO. The third message
    // is 86401 seconds after the second, so it lands on a later day.
    val messages = listOf(
        MessageDto(
            1234, 1234, 1.709629491E9,
            null, "Sam", "How's it?", true
        ),
        MessageDto(
            1235, 1234, 1.709629492E9,
            "Sam", null, "Good thanks!", false
        ),
        MessageDto(
            1236, 1234, 1.709715893E9,
            null, "Sam", "Great!", true
        ),
        MessageDto(
            1237, 1234, 1.709715894E9,
            null, "Sam", "Thanks! This is a really long message to test out how things go if it goes over the limit", true
        )
    ).toMutableList()

    TpTheme {
        Surface {
            // Since loading and canLoadMore are true, the indicator shows above the messages and
            // the trailer calls the no-op loadMore once composed.
            MessagingListView(
                asset = Dummy.dummyAsset,
                messages = messages,
                loading = true,
                padding = PaddingValues(10.dp),
                canLoadMore = true,
                loadMore = {}
            )
        }
    }
}
