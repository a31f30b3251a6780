package com.mivilio.android.di

import dagger.Module
import dagger.Provides
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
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
    // A plain Job, not a SupervisorJob, so one failing child cancels the whole application scope.
    return CoroutineScope(Job() + dispatcher)
  }
}
