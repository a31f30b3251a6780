/*
 * Drives a login screen by holding its form and progress state in StateFlows and sending sign-in
 * to one of two repositories. The input callbacks store username and password, recompute whether
 * login is enabled, and flag whether the username is a valid email. signIn uses the email
 * repository when the username passes isValidEmail and the user-code repository otherwise. Each
 * repository call returns a flow of Resource values that is collected and mapped into copies of
 * the screen state. Password reset follows the same pattern and then clears its message after a
 * pause.
 */
package com.mivilio.android.ui.login

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.mivilio.android.R
import com.mivilio.android.domain.repository.FirebaseAuthRepository
import com.mivilio.android.domain.repository.LegacyAuthRepository
import com.mivilio.android.utils.Resource
import com.mivilio.android.utils.common.isValidEmail
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class LoginViewModel @Inject constructor(
    private val firebaseAuthRepository: FirebaseAuthRepository,
    private val legacyAuthRepository: LegacyAuthRepository,
    @ApplicationContext private val context: Context
) : ViewModel() {

    /**
     * Every update copies the current value, so any field not named in copy keeps its earlier
     * value.
     */
    private val _state = MutableStateFlow(LoginScreenState())
    val state: StateFlow<LoginScreenState> = _state

    private val _emailState = MutableStateFlow(false)
    /**
     * Read-only view of the email flag, which onUsernameChanged sets from the raw username on
     * every edit.
     */
    val isEmailLogin: StateFlow<Boolean> = _emailState


    /**
     * Clears the progress, error and reset fields only; username, password and errorMessage
     * survive, so the form stays filled after a reset message is cleared.
     */
    private fun resetState() {
        _state.value = _state.value.copy(
            isLoading = false,
            isError = false,
            isPasswordReset = false,
            passwordResetMessage = ""
        )
    }

    fun onPasswordChanged(password: String) {
        // Login is enabled only when the new password and the stored username are both non-empty;
        // any edit also hides a shown error.
        _state.value = _state.value.copy(
            password = password,
            onIsActiveLogin = password.isNotEmpty() && (_state.value.username.isNotEmpty()),
            isLoading = false,
            isError = false
        )
    }

    fun onUsernameChanged(username: String) {
        _state.value = _state.value.copy(
            username = username,
            onIsActiveLogin = username.isNotEmpty() && (_state.value.password.isNotEmpty()),
            isLoading = false,
            isError = false
        )

        // Uses the same untrimmed isValidEmail check that signIn uses to pick a repository, so
        // this flag matches the branch a sign-in will take.
        _emailState.value = username.isValidEmail()
    }

    fun requestPasswordReset() {
        viewModelScope.launch {
            // The username is used as the reset address, trimmed of surrounding spaces.
            firebaseAuthRepository.resetPassword(
                email = _state.value.username.trim()
            ).collect {
                when (it) {
                    is Resource.Loading -> {
                        // Loading passes its own isLoading flag through, so the repository can
                        // switch the spinner on and off.
                        _state.value = _state.value.copy(
                            isLoading = it.isLoading,
                            isError = false
                        )
                    }

                    is Resource.Error -> {
                        _state.value = _state.value.copy(
                            isLoading = false,
                            isError = true,
                            errorMessage = it.message.toString()
                        )
                    }

                    is Resource.Success -> {
                        _state.value = _state.value.copy(
                            isLoading = false,
                            isError = false,
                            isPasswordReset = true,
                            passwordResetMessage = it.message.toString()
                        )

                        // delay suspends inside collect, so the success message stays visible for
                        // one second and any later emission waits until resetState runs.
                        delay(1000)

                        resetState()

                    }
                }
            }
        }
    }

    fun signIn() {

        // Both branches send the username and password with surrounding spaces trimmed.
        if (_state.value.username.isValidEmail()) {
            viewModelScope.launch {
                firebaseAuthRepository.signInWithEmailAndPassword(
                    email = _state.value.username.trim(),
                    password = _state.value.password.trim()
                ).collect {
                    when (it) {
                        is Resource.Loading -> {
                            // errorMessage is left as it was, so a message from a failed attempt
                            // stays in state while the next attempt loads.
                            _state.value = _state.value.copy(
                                isLoading = it.isLoading,
                                isError = false
                            )
                        }

                        is Resource.Error -> {
                            _state.value = _state.value.copy(
                                isLoading = false,
                                isError = true,
                                errorMessage = it.message.toString()
                            )
                        }

                        is Resource.Success -> {


                        }
                    }
                }
            }
        } else {
            viewModelScope.launch {
                legacyAuthRepository.signInWithUserCodeAndPassword(
                    userCode = _state.value.username.trim(),
                    password = _state.value.password.trim()
                ).collect {
                    when (it) {
                        is Resource.Loading -> {
                            _state.value = _state.value.copy(
                                isLoading = it.isLoading,
                                isError = false
                            )
                        }

                        is Resource.Error -> {

                            // Only an error whose message equals "401" shows the invalid user code
                            // or password text; any other message shows the generic error string.
                            _state.value = _state.value.copy(
                                isLoading = false,
                                isError = true,
                                errorMessage =
                                if (it.message == "401") context.getString(R.string.invalid_usercode_password)
                                else context.getString(R.string.other_error_message)

                            )
                        }

                        is Resource.Success -> {
                        }


                    }
                }
            }
        }
    }


}
