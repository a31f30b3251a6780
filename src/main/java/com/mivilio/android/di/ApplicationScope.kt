package com.mivilio.android.di

import javax.inject.Qualifier

/**
 * Used to annotate scopes that have the lifecycle of the app.
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class ApplicationScope
