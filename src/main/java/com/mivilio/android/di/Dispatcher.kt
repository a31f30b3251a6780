/*
 * Qualifier that picks which CoroutineDispatcher binding to inject, keyed by TPDispatchers.
 */
package com.mivilio.android.di

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class Dispatcher(val tpDispatcher: TPDispatchers)
