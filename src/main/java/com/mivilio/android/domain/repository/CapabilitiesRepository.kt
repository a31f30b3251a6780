/*
 * Declares a capabilities load for an organisation that reports only a Boolean, plus clear.
 */
package com.mivilio.android.domain.repository

interface CapabilitiesRepository {

    suspend fun getCapabilities(orgId: String): Boolean

    suspend fun clear()
}
