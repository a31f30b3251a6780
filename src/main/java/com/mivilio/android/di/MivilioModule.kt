package com.mivilio.android.di

import android.app.Application
import android.content.Context

object MivilioModule {

	/**
	 * Always the application context, never an Activity, so long-lived holders keep no screen
	 * alive.
	 */
	fun provideContext(application: Application): Context = application.applicationContext
}
