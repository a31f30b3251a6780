package com.mivilio.android.di

/**
 * Runtime retention keeps the chosen TPDispatchers entry visible through reflection.
 */
@Retention(AnnotationRetention.RUNTIME)
annotation class Dispatcher(val tpDispatcher: TPDispatchers)
