/*
 * Builds the full messaging screen for one asset: a header bar, a message list or a placeholder,
 * and a bottom composer with a send button. All data and actions arrive as parameters. The caller
 * owns the messages, the composer text and the SendMessageState; this function only reads them and
 * reports events through the callbacks. While composed, it polls loadLatestMessages on a fixed
 * interval and turns the send state's error and success flags into toasts. Message rows and paging
 * go to MessagingListView, which drives EndlessLazyColumn.
 */
package com.mivilio.android.ui.messaging

import android.widget.Toast
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import com.mivilio.android.R
import com.mivilio.android.data.local.database.model.DeviceWithCapabilities
import com.mivilio.android.data.remote.dto.MessageDto
import com.mivilio.android.designsystem.component.toDp
import com.mivilio.android.designsystem.theme.TpTheme
import com.mivilio.android.domain.model.Asset
import com.mivilio.android.ui.shared.AssetSheetHeader
import com.mivilio.android.ui.type.fontFamily
import com.mivilio.android.utils.model.Dummy
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

// Label of the send message button.
private val sendMessageButtonContent: @Composable RowScope.() -> Unit = {
    Text(stringResource(R.string.messaging_send_message), fontFamily = fontFamily)
}

/**
 * A null messages means nothing has loaded yet, and an empty list means there are no messages; the
 * body renders these two cases differently. hideSheet is passed only to the header.
 */
@Composable
fun MessagingScreen(
    asset: Asset?,
    device: DeviceWithCapabilities?,
    messages: List<MessageDto>?,
    state: SendMessageState,
    textState: TextFieldValue,
    loadingMore: Boolean,
    canLoadMore: Boolean,
    updateTextState: (TextFieldValue) -> Unit = {},
    loadLatestMessages: () -> Unit = {},
    sendMessage: () -> Unit = {},
    loadMore: () -> Unit = {},
    isSheet: Boolean = false,
    hideSheet: () -> Unit = {}
) {
    val focusManager = LocalFocusManager.current
    val context = LocalContext.current
    // The navigation bar inset comes from WindowInsets in pixels, and density is handed with it to
    // toDp to get the composer's bottom padding.
    val density = LocalDensity.current

    // Poll for new messages every 30 seconds while the screen is shown
    LaunchedEffect(Unit) {
        // The first fetch runs at once, then every 30 seconds. The loop ends when the effect is
        // cancelled on leaving composition. Because the effect is keyed on Unit, it keeps calling
        // the loadLatestMessages captured at first composition, even if a new lambda is passed
        // later.
        while (isActive) {
            loadLatestMessages()
            delay(30_000L)
        }
    }

    // As a sheet the scaffold takes 95% of the maximum height, otherwise all of it.
    Scaffold(
        modifier = if (isSheet) Modifier.fillMaxHeight(0.95f) else Modifier.fillMaxHeight(),
        topBar = {
            Surface(color = MaterialTheme.colorScheme.surfaceContainerHigh) {
                // The header is drawn only when asset is set; with a null asset the top bar is an
                // empty surface.
                asset?.let { asset ->
                    AssetSheetHeader(asset, device, hideSheet)
                }
            }
        },
        bottomBar = {
            Surface(
                modifier = Modifier.padding(
                    bottom = toDp(density, WindowInsets.navigationBars.getBottom(density))
                ),
                color = MaterialTheme.colorScheme.surfaceContainerHigh,
            ) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth(),
                ) {
                    // The send button is enabled only when state is not loading and the text is
                    // non-empty, so whitespace-only text still enables it. A click clears focus
                    // first and then calls sendMessage.
                    Column(modifier = Modifier.weight(1f)) {
                        HorizontalDivider()
                        // The field is controlled: it shows textState and reports each edit
                        // through updateTextState, so typed text appears only once the caller
                        // passes the new value back.
                        TextField(
                            value = textState,
                            onValueChange = { updateTextState(it) },
                            modifier = Modifier
                                .fillMaxWidth(),
                            placeholder = {
                                Text(
                                    text = if (asset?.messagingHandle != null) {
                                        // Reaching this branch means asset is non-null, so the
                                        // placeholder names its messaging handle; without a
                                        // handle, a literal string is used instead.
                                        stringResource(R.string.send_message_to, asset.messagingHandle)
                                    } else {
                                        "Add message"
                                    },
                                    fontFamily = fontFamily
                                )
                            },
                            trailingIcon = {
                                Button(
                                    onClick = {
                                        focusManager.clearFocus()
                                        sendMessage()
                                    },
                                    modifier = Modifier.padding(end = 10.dp),
                                    enabled = state.isLoading.not() && textState.text.isNotEmpty(),
                                    content = sendMessageButtonContent
                                )
                            },
                            colors = TextFieldDefaults.colors(
                                focusedContainerColor = Color.Transparent,
                                unfocusedContainerColor = Color.Transparent,
                            )
                        )
                    }
                }
            }
        },
    ) { padding ->
        Surface(color = MaterialTheme.colorScheme.surfaceContainerHigh) {
            // Only a non-null, non-empty list reaches the message list; a null or empty list falls
            // to the placeholder branch.
            if (!messages.isNullOrEmpty()) {
                Column(
                    modifier = Modifier
                        .padding(horizontal = 10.dp)
                        .fillMaxHeight(),
                    verticalArrangement = Arrangement.Bottom,
                ) {
                    // If messages exist but asset is null, this column stays blank. Scaffold
                    // padding goes to the list, which applies it to the lazy column, while this
                    // column adds only the horizontal inset.
                    asset?.let { asset ->
                        MessagingListView(
                            asset,
                            messages,
                            padding,
                            loadingMore,
                            canLoadMore,
                            { loadMore() }
                        )
                    }
                }
            } else {
                // In this branch messages is either null or empty, so the scaffold padding is
                // applied here directly and the content is centered both ways.
                Column(
                    modifier = Modifier
                        .padding(padding)
                        .fillMaxWidth()
                        .fillMaxHeight(),
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = Arrangement.Center
                ) {
                    // The if has no else, so let returns Unit, not null; the elvis spinner shows
                    // only when messages is null, and a non-null list here is always empty.
                    messages?.let {
                        if (messages.isEmpty()) {
                            Text("No messages")
                        }
                    } ?: CircularProgressIndicator()
                }
            }
        }
    }
    // This runs in an effect keyed on the flag and message, so the toast is shown once when isError
    // becomes true rather than on every recomposition.
    LaunchedEffect(state.isError, state.errorMessage) {
        // errorMessage is also a key, so a new message while isError stays true shows another
        // toast, and re-entering composition with isError set shows it again.
        if (state.isError) {
            Toast.makeText(context, state.errorMessage, Toast.LENGTH_LONG).show()
        }
    }
    // The same applies here: the toast is shown once when isSuccess becomes true.
    LaunchedEffect(state.isSuccess, state.message) {
        // Likewise, a change of message alone while isSuccess stays true shows a second toast.
        if (state.isSuccess) {
            Toast.makeText(context, state.message, Toast.LENGTH_LONG).show()
        }
    }
}

@Preview(
    name = "Empty"
)
@Composable
fun MessagingScreenEmptyPreview() {
    // With null asset and messages, the screen shows an empty top bar, the literal placeholder
    // text and a spinner.
    TpTheme {
        MessagingScreen(
            asset = null,
            messages = null,
            state = SendMessageState(),
            textState = TextFieldValue(""),
            loadingMore = false,
            device = null,
            canLoadMore = false
        )
    }
}

@Preview(
    name = "Loading"
)
@Composable
fun MessagingScreenLoadingPreview() {
    // messages is typed Nothing?, so the body shows the spinner while the header uses the dummy
    // asset.
    val messages = null
    TpTheme {
        Surface(
            modifier = Modifier
                .height(500.dp)
        ) {
            // Positional arguments follow the parameter order: asset, device, messages, state,
            // textState, then loadingMore and canLoadMore, both false.
            MessagingScreen(
                Dummy.dummyAsset,
                DeviceWithCapabilities(Dummy.dummyDevice, emptyList()),
                messages,
                SendMessageState(),
                TextFieldValue(),
                false,
                false
            )
        }
    }
}

@PreviewLightDark
@Preview(
    name = "Full",
    showBackground = true
)
@Composable
fun MessagingScreenPreview() {
    // Ids are distinct for the list keys. Each isMO entry has only a recipient and the other entry
    // only a sender, so every row gets a sender line. The third message comes a day after the
    // second, so a later date applies.
    val messages = listOf(
        MessageDto(
            id = 1234,
            deviceId = 1234,
            received = 1709629491.0,
            sender = null,
            recipient = "Harry",
            content = "How's it?",
            isMO = true
        ),
        MessageDto(
            id = 1235,
            deviceId = 1234,
            received = 1709629492.0,
            sender = "Harry",
            recipient = null,
            content = "Good thanks!",
            isMO = false
        ),
        MessageDto(
            id = 1236,
            deviceId = 1234,
            received = 1709715893.0,
            sender = null,
            recipient = "Harry",
            content = "Great!",
            isMO = true
        ),
        MessageDto(
            id = 1237,
            deviceId = 1234,
            received = 1709715894.0,
            sender = null,
            recipient = "Harry",
            content = "Thanks! This is a really long message to test out how things go if it goes over the limit",
            isMO = true
        ),
        MessageDto(
            id = 1238,
            deviceId = 1234,
            received = 1709715895.0,
            sender = null,
            recipient = "Harry",
            content = "Thanks! This is a really long message to test out how things go if it goes over the limit",
            isMO = true
        )
    )

    TpTheme {
        Surface(
            modifier = Modifier
                .height(500.dp)
        ) {
            // loadingMore and canLoadMore are both false, so the list shows no indicator and never
            // calls loadMore.
            MessagingScreen(
                Dummy.dummyAsset,
                DeviceWithCapabilities(Dummy.dummyDevice, emptyList()),
                messages,
                SendMessageState(),
                TextFieldValue(),
                false,
                false
            )
        }
    }
}

@Preview(
    name = "Load More",
)
@Composable
fun MessagingScreenPreviewLoadingMore() {
    val messages = listOf(
        MessageDto(
            id = 1234,
            deviceId = 1234,
            received = 1709629491.0,
            sender = null,
            recipient = "Harry",
            content = "How's it?",
            isMO = true
        ),
        MessageDto(
            id = 1235,
            deviceId = 1234,
            received = 1709629492.0,
            sender = "Harry",
            recipient = null,
            content = "Good thanks!",
            isMO = false
        ),
        MessageDto(
            id = 1236,
            deviceId = 1234,
            received = 1709715893.0,
            sender = null,
            recipient = "Harry",
            content = "Great!",
            isMO = true
        ),
    )
    TpTheme {
        Surface(
            modifier = Modifier
                .height(500.dp)
        ) {
            // Both flags are true, so the list shows its loading indicator at the far end, and its
            // trailer calls loadMore, which here is the default no-op.
            MessagingScreen(
                Dummy.dummyAsset,
                DeviceWithCapabilities(Dummy.dummyDevice, emptyList()),
                messages,
                SendMessageState(),
                TextFieldValue(),
                true,
                true
            )
        }
    }
}
