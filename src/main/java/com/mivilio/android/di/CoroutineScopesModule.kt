package com.mivilio.android.di

import dagger.Module
import dagger.Provides
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object CoroutineScopesModule {

  @Provides
  @Singleton
  @ApplicationScope
  fun providesCoroutineScope(@Dispatcher(TPDispatchers.Default) dispatcher: CoroutineDispatcher): CoroutineScope {
    // A SupervisorJob, so one failing child does not cancel the whole application scope.
    return CoroutineScope(SupervisorJob() + dispatcher)
  }
}
