package com.mivilio.android.di

object NetworkUrlModule {

    const val BASE_URL = "Base URL"
    const val BEACON_URL = "BEACON URL"

    /**
     * These values feed the two Retrofit builders in NetworkModule.
     */
    fun providesBaseUrl(): String {
        return "https://api.example"
    }

    fun providesBeaconUrl(): String {
        return "https://beacon.example"
    }
}
