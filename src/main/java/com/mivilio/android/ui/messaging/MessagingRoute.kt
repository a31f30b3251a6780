/*
 * Connects the messaging screen to its view model. Each view-model flow is collected as
 * lifecycle-aware Compose state and passed down, and each user action is forwarded back as a
 * lambda. The draft text is the view model's own mutable state, so this function reads and writes
 * it rather than keeping a local copy.
 */
package com.mivilio.android.ui.messaging

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.hilt.navigation.compose.hiltViewModel

@Composable
fun MessagingRoute(
    isSheet:Boolean=false,
    hideSheet:()->Unit={},
    viewModel: MessagingViewModel = hiltViewModel()
) {
    // Remembers the view model's state object itself, so edits written through updateTextState are
    // the same text that sendMessage reads.
    val message = remember { viewModel.messageText }
    val context = LocalContext.current

    val asset by viewModel.asset.collectAsStateWithLifecycle()
    val device by viewModel.device.collectAsStateWithLifecycle()
    val messages by viewModel.messages.collectAsStateWithLifecycle()
    val loadingMore by viewModel.loadingMore.collectAsStateWithLifecycle()
    val canRequestMore  by viewModel.canRequestMore.collectAsStateWithLifecycle()
    val sendingState by viewModel.sendState.collectAsStateWithLifecycle()

    MessagingScreen(
        asset = asset,
        device = device,
        messages = messages,
        state = sendingState,
        textState = message.value,
        loadingMore = loadingMore,
        canLoadMore = canRequestMore ,
        updateTextState = {
            message.value = it
        },
        loadLatestMessages = {
            viewModel.loadLatestMessages()
        },
        sendMessage = { viewModel.sendMessage(context) },
        loadMore = { viewModel.loadMore() },
        isSheet = isSheet,
        hideSheet = hideSheet
    )
}
