/*
 * Immutable snapshot of one send attempt's progress and result texts.
 */
package com.mivilio.android.ui.messaging

import androidx.compose.runtime.Stable

@Stable
data class SendMessageState(
    val isLoading: Boolean = false,
    val isError: Boolean = false,
    val errorMessage: String = "",
    val isSuccess: Boolean = false,
    val message: String = "")
