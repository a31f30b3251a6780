/*
 * Declares user data as a Flow of UserData, with suspending writers for view state, dark theme and
 * API credentials. setApiCredentialsAndAppState writes credentials and view state in one call, and
 * logout is also suspending.
 */
package com.mivilio.android.domain.repository

import com.mivilio.android.domain.model.DarkThemeConfig
import com.mivilio.android.utils.model.ApiCredentials
import com.mivilio.android.utils.model.AppViewState
import com.mivilio.android.domain.model.UserData
import kotlinx.coroutines.flow.Flow

interface UserDataStoreRepository {
    fun getUserData(): Flow<UserData>

    suspend fun logout()

    suspend fun setUiViewState(appViewState: AppViewState)

    suspend fun setDarkThemeConfig(darkThemeConfig: DarkThemeConfig)

    suspend fun getApiCredentials(): ApiCredentials

    suspend fun setApiCredentials(apiCredentials: ApiCredentials)

    suspend fun setApiCredentialsAndAppState(apiCredentials: ApiCredentials, appViewState: AppViewState)
}
