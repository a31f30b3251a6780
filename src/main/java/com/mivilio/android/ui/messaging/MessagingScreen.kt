package com.mivilio.android.ui.messaging

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.mivilio.android.R
import com.mivilio.android.data.local.database.model.DeviceWithCapabilities
import com.mivilio.android.ui.type.fontFamily
import com.mivilio.android.utils.model.Dummy

// Label of the send message button.
private val sendMessageButtonContent: @Composable RowScope.() -> Unit = {
    Text(stringResource(R.string.messaging_send_message), fontFamily = fontFamily)
}

@Preview(name = "send view", showBackground = true, heightDp = 500)
@Composable
private fun MessagingScreenPreview() {
    // Height matches the preview's heightDp of 500.
    Surface(modifier = Modifier.height(500.dp)) {
        // The device has an empty capability list and there are no other devices. The last three
        // arguments are positional, so their meaning follows MessagingScreen's parameter order.
        MessagingScreen(
            asset = Dummy.dummyAsset,
            selectedDevice = DeviceWithCapabilities(Dummy.dummyDevice, emptyList()),
            devices = emptyList(),
            sendMessageState = SendMessageState(),
            TextFieldValue(),
            false,
            false
        )
    }
}
