package com.mivilio.android.ui.login

/**
 * State of the login and forgot-password forms, held by [LoginViewModel].
 */
data class LoginScreenState(
    val username: String = "",
    val password: String = "",
    val onIsActiveLogin: Boolean = false,
    val isLoading: Boolean = false,
    val isError: Boolean = false,
    val errorMessage: String = "",
    val isPasswordReset: Boolean = false,
    val passwordResetMessage: String = "",
)
