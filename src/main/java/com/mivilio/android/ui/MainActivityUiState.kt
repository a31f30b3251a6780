/*
 * Loading until user data arrives, then Success carrying that data.
 */
package com.mivilio.android.ui

import com.mivilio.android.domain.model.UserData

sealed interface MainActivityUiState {
    data object Loading : MainActivityUiState

    data class Success(val userData: UserData) : MainActivityUiState
}
