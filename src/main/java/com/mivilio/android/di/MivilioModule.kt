/*
 * Binds unqualified Context to the application context as a singleton, so an injected Context is
 * never an Activity.
 */
package com.mivilio.android.di

import android.app.Application
import android.content.Context
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object MivilioModule {

	@Provides
	@Singleton
	fun provideContext(application: Application): Context = application.applicationContext
}
