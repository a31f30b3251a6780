/*
 * Shows a bottom-anchored lazy list that asks the caller for more items when the user scrolls to
 * its far end. After the caller's items comes one extra trailer slot; with the reversed layout it
 * sits above the last item. The trailer calls loadMore while canLoadMore is true and shows
 * loadingContent while loading is true. The caller then appends items, and the new count lets the
 * trailer ask again.
 */
package com.mivilio.android.ui.messaging

import androidx.compose.foundation.gestures.stopScroll
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Composable
fun <T : Any> EndlessLazyColumn(
    modifier: Modifier = Modifier,
    listState: LazyListState = rememberLazyListState(),
    items: List<T>,
    itemKey: ((T) -> Any),
    itemContent: @Composable (item: T) -> Unit,
    loading: Boolean,
    canLoadMore: Boolean,
    loadingContent: @Composable () -> Unit,
    loadMore: () -> Unit


    ) {

    val nestedScrollConnectionIgnore by remember { mutableStateOf(NestedScrollConnectionIgnore()) }

    // With reverseLayout, index 0 is drawn at the bottom and the list starts there, so scrolling
    // up moves toward the trailer.
    LazyColumn(

        state = listState,
        modifier = modifier
            .nestedScroll(nestedScrollConnectionIgnore),

        reverseLayout = true



    ) {

        // A null content type puts every item in the same type, so item compositions can be reused
        // across items; LazyColumn requires each key from itemKey to be distinct.
        items(
            items = items,
            key = itemKey,
            contentType = { null }
        ) {
            itemContent(it)

        }


        // Lazy items are composed only when in or near the viewport, so this effect starts only
        // once the user nears the trailer, and it is cancelled when the trailer leaves.
        item {
            val size = items.size

            // Runs whenever the number of items changes
            LaunchedEffect(key1 = size) {

               // canLoadMore is read only when the effect starts, so a change to it alone, with
               // the same count, sends no request until the trailer is composed again.
               if (canLoadMore) {
                   // The child halts any running fling 10 ms after loadMore is called; a count
                   // change or the trailer leaving cancels it first.
                   launch {

                       delay(10)
                       listState.stopScroll()

                   }

                   loadMore()


               }




            }
            if (loading){
               loadingContent()
            }




        }



        }






}

@Preview(showBackground = true, widthDp = 100, heightDp = 50)
@Composable
fun EndlessLazyColumnPreview() {
    var loading by remember { mutableStateOf(false) }
    var items by remember { mutableStateOf((0..4).toList()) }

    // This LaunchedEffect mocks a data fetch: while loading, it appends a new page of items after a delay,
    // which in turn will trigger the list to recompose with the new values.
    LaunchedEffect(loading) {
        if (loading) {
            delay(1000)
            // The range is inclusive, so from 0..4 (size 5) this appends 5..10, six new keys,
            // giving size 11 and keys that never repeat.
            items = items + (items.size..items.size + 5).toList()
            // Because the size changed, the trailer effect restarts and calls loadMore again while
            // the trailer stays in view, so the preview keeps paging.
            loading = false
        }
    }




    Surface(modifier = Modifier
        .width(100.dp)
        .height(50.dp)) {
        EndlessLazyColumn(
            items = items,
            itemKey = {it},
            itemContent = { Text("Item $it") },
            loading = loading,
            canLoadMore = true,
            loadingContent = {
                CircularProgressIndicator()
            },
            loadMore = { loading = true })
    }
}
