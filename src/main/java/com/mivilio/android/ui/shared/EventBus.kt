package com.mivilio.android.ui.shared

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * A simple event bus for sending events between different parts of the application.
 */
object EventBus {
    // A state flow that can be observed for organization data updates
    private val _orgUpdated = MutableStateFlow<String>("")
    /**
     * StateFlow skips a value equal to the current one, and new collectors first get the latest
     * value, initially the empty string.
     */
    val orgDataUpdated: StateFlow<String> = _orgUpdated
    
    /**
     * Trigger an event to notify observers that organization data has been updated.
     */
    fun updateOrgData(newValue: String) {
        // Posting the same string twice in a row notifies nobody the second time.
        _orgUpdated.value = newValue
    }
}
