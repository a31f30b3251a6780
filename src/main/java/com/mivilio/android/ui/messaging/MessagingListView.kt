package com.mivilio.android.ui.messaging

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.mivilio.android.R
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

@Preview(
    name = "Loading more message",
    showBackground = true,
    showSystemUi = true,
    heightDp = 500
)
@Composable
private fun MessagingListViewLoadingMorePreview() {
    // Starts at the first item with zero scroll offset. The state is created directly rather than
    // remembered, so it resets on every recomposition.
    val mockLazyListState = LazyListState(0, 0)

    // Fifty copies of the mocked received message, each tagged with its index so ordering is
    // visible, with isLoadingMore set so the loading-more indicator is requested.
    MessagingListView(
        messages = MutableList(50) { index -> messageReceivedMocked.copy(text = "index:$index") },
        listState = mockLazyListState,
        asset = Dummy.dummyAsset,
        isListNearTop = false,
        isListNearBottom = false,
        isLoadingMore = true,
        endlessContentAppendPadding = true,
        onDeleteMessage = { _: String, _: DeleteSource? -> }
    )
}

@Preview(
    name = "List of messages",
    showBackground = true,
    showSystemUi = true,
    heightDp = 200
)
@Composable
private fun MessagingListViewMessagesPreview() {
    val mockLazyListState = LazyListState(0, 0)

    // Ten indexed messages in a 200dp-high preview, also with isLoadingMore set.
    MessagingListView(
        messages = MutableList(10) { index -> messageReceivedMocked.copy(text = "index:$index") },
        listState = mockLazyListState,
        asset = Dummy.dummyAsset,
        isListNearTop = false,
        isListNearBottom = false,
        isLoadingMore = true,
        endlessContentAppendPadding = true,
        onDeleteMessage = { _: String, _: DeleteSource? -> }
    )
}

@Preview(
    name = "Empty List",
    showBackground = true,
    showSystemUi = true
)
@Composable
private fun MessagingListViewEmptyListPreview() {
    val mockLazyListState = LazyListState(0, 0)

    // No messages and isLoadingMore false, so neither rows nor the loading indicator are
    // requested.
    MessagingListView(
        messages = mutableListOf(),
        listState = mockLazyListState,
        asset = Dummy.dummyAsset,
        isListNearTop = false,
        isListNearBottom = false,
        isLoadingMore = false,
        endlessContentAppendPadding = true,
        onDeleteMessage = { _: String, _: DeleteSource? -> }
    )
}
