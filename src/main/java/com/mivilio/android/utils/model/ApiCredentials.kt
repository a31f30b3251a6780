/*
 * Serializable token and authentication flag, both nullable, defaulting to empty and false.
 */
package com.mivilio.android.utils.model

import kotlinx.serialization.Serializable

@Serializable
data class ApiCredentials(
    val token: String? = "",
    val isAuthenticated: Boolean? = false
)
