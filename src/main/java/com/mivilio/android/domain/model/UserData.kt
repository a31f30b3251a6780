package com.mivilio.android.domain.model

import com.mivilio.android.utils.model.ApiCredentials
import com.mivilio.android.utils.model.AppViewState
import kotlinx.serialization.Serializable

/**
 * Holds information of user data
 */
@Serializable
data class UserData(
    val authData: ApiCredentials,
    val darkThemeConfig: DarkThemeConfig,
    val uiAppState: AppViewState,
)
