/*
 * Turns the repository's user-data flow into activity UI state. Each emission is wrapped in
 * Success, and the result is exposed as a StateFlow that starts as Loading. The upstream is
 * collected in viewModelScope and only while someone subscribes.
 */
package com.mivilio.android.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.mivilio.android.domain.repository.UserDataStoreRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

@HiltViewModel
class MainActivityViewModel @Inject constructor(
    userDataStoreRepository: UserDataStoreRepository
) : ViewModel() {

    /**
     * WhileSubscribed(5_000) keeps the upstream running for five seconds after the last collector
     * leaves, so a quick stop and restart does not restart the repository flow.
     */
    val uiState: StateFlow<MainActivityUiState> = userDataStoreRepository.getUserData()
        .map { userData -> MainActivityUiState.Success(userData) }
        .stateIn(
            scope = viewModelScope,
            initialValue = MainActivityUiState.Loading,
            started = SharingStarted.WhileSubscribed(5_000)
        )
}
