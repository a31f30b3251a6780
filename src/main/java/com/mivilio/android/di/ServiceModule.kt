/*
 * Provides the service repository as a singleton, built from the unqualified Context that
 * MivilioModule binds to the application context.
 */
package com.mivilio.android.di

import android.content.Context
import com.mivilio.android.data.repository.ServiceRepositoryImpl
import com.mivilio.android.domain.repository.ServiceRepository
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object ServiceModule {

    @Provides
    @Singleton
    fun provideServiceRepository(
        context: Context,
    ): ServiceRepository = ServiceRepositoryImpl(context)

}
