package com.mivilio.android.ui.landing

/**
 * State of the landing screen's sign-in choices.
 */
data class LoginSelectionState(
    val isLoading: Boolean = false,
    val isError: Boolean = false,
    val errorMessage: String = "",
)
