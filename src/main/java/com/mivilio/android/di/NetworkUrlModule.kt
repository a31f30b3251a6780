package com.mivilio.android.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Named

@Module
@InstallIn(SingletonComponent::class)
object NetworkUrlModule {

    const val BASE_URL = "Base URL"
    const val BEACON_URL = "BEACON URL"

    /**
     * These values feed the two Retrofit builders in NetworkModule. The system properties
     * mivilio.api.url and mivilio.beacon.url override the defaults.
     */
    @Provides
    @Named(BASE_URL)
    fun providesBaseUrl(): String {
        return System.getProperty("mivilio.api.url", "https://api.example")
    }

    @Provides
    @Named(BEACON_URL)
    fun providesBeaconUrl(): String {
        return System.getProperty("mivilio.beacon.url", "https://beacon.example")
    }
}
