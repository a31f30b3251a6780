package com.mivilio.android.ui.shared

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable

import com.mivilio.android.data.local.database.model.DeviceWithCapabilities
import com.mivilio.android.utils.model.Dummy

// Preview content: header for the dummy asset and device, drawn on a surface
internal val assetSheetHeaderPreviewContent: @Composable () -> Unit = {
    Surface {
        // Only this preview wraps the header in a Surface. The capability list is empty, so the
        // device is shown with no capabilities.
        AssetSheetHeader(
            asset = Dummy.dummyAsset,
            deviceWithCapabilities = DeviceWithCapabilities(Dummy.dummyDevice, emptyList()),
            onAddReportRequest = {}
        )
    }
}

// Preview content: header for the dummy asset without a device
internal val assetSheetHeaderWithoutDevicePreviewContent: @Composable () -> Unit = {
    AssetSheetHeader(
        asset = Dummy.dummyAsset,
        deviceWithCapabilities = null,
        onAddReportRequest = {}
    )
}

// Preview content: header for a dummy asset and device with some fields cleared
internal val assetSheetHeaderMissingDetailsPreviewContent: @Composable () -> Unit = {
    AssetSheetHeader(
        asset = Dummy.dummyAsset.copy(source = null, longitude = null),
        deviceWithCapabilities = DeviceWithCapabilities(
            Dummy.dummyDevice.copy(
                needsService = null
            ),
            emptyList()
        ),
        onAddReportRequest = {}
    )
}
