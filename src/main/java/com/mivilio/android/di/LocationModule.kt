/*
 * Exposes the Play Services fused location client for injection.
 */
package com.mivilio.android.di

import android.content.Context
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
object LocationModule {

    /**
     * This binding is unscoped, so each injection point gets a fresh client. The singleton
     * LocationRepository keeps the one it receives.
     */
    @Provides
    fun provideFusedLocationProviderClient(
        context: Context
    ): FusedLocationProviderClient {
        return LocationServices.getFusedLocationProviderClient(context)
    }
}
