package com.mivilio.android.ui.messaging

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.sp

@Composable
@Preview(
    name = "EndlessLazyColumn",
    device = Devices.AUTOMOTIVE_1024p,
    showSystemUi = true,
    showBackground = true
)
fun EndlessLazyColumnPreview() {
    // Remembered so the same EndlessLazyColumnState is kept across recompositions of the preview.
    val state by remember { mutableStateOf(EndlessLazyColumnState()) }
    // Takes 20% of the available height, giving the list a short viewport inside the large
    // automotive preview.
    Column(modifier = Modifier.fillMaxHeight(0.20f)) {
        EndlessLazyColumn(
            modifier = Modifier.fillMaxSize(),
            state = state,
            content = { item ->
                Text("Item $item", fontSize = 6.sp)
            },
            endlessLoadingIndicator = {
                Text(
                    fontSize = 12.sp,
                    text = "loading more"
                )
            }
        )
    }
}
