/*
 * Holds the landing screen's sign-in state and turns the repository's Microsoft sign-in flow of
 * Resource values into it. The view reads state only as a read-only StateFlow. Each update copies
 * the current value, so fields not named in the update carry over.
 */
package com.mivilio.android.ui.landing

import android.app.Activity

import androidx.lifecycle.ViewModel

import com.mivilio.android.domain.repository.FirebaseAuthRepository
import com.mivilio.android.utils.Resource

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

@HiltViewModel
class LoginSelectionViewModel @Inject constructor(
    private val firebaseAuthRepository: FirebaseAuthRepository
) : ViewModel() {

    private val _state = MutableStateFlow(LoginSelectionState())
    val state: StateFlow<LoginSelectionState> = _state

    /**
     * Signs in with Microsoft through the Firebase auth repository and
     * mirrors loading and error results in [state].
     */
    suspend fun signInWithMicrosoft(activity: Activity) {
        // The collect suspends the caller until the repository flow completes. Success leaves the
        // state untouched.
        firebaseAuthRepository.signInWithMicrosoft(activity).collect { resource ->
            when (resource) {
                is Resource.Success -> {
                    // Nothing to update on success
                }
                is Resource.Error -> {
                    // A null message becomes the text "null" through toString().
                    _state.value = _state.value.copy(
                        isLoading = false,
                        isError = true,
                        errorMessage = resource.message.toString()
                    )
                }
                is Resource.Loading -> {
                    // A Loading emission clears any earlier error, so the view's error block
                    // leaves composition.
                    _state.value = _state.value.copy(
                        isLoading = resource.isLoading,
                        isError = false
                    )
                }
            }
        }
    }
}
