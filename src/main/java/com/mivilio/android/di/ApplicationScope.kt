package com.mivilio.android.di

/**
 * Used to annotate scopes that have the lifecycle of the app.
 */
@Retention(AnnotationRetention.RUNTIME)
annotation class ApplicationScope
