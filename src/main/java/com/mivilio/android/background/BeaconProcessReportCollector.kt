/*
 * Receives lists of beacon reports from a flow and asks the handler to sync them.
 */
package com.mivilio.android.background

import com.mivilio.android.domain.model.BeaconReport
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first

class BeaconProcessReportCollector(
    private val handler: BeaconHandler,
) : FlowCollector<List<BeaconReport>> {
    override suspend fun emit(value: List<BeaconReport>) {
        // An empty list has nothing to send, so no sync is attempted.
        if (value.isEmpty()){
            return
        }
        // Reads only the current online state; when offline, this emission triggers nothing.
        if (handler.networkMonitor.isOnline.first()) {
            handler.syncBeaconReport()
        }
    }
}
