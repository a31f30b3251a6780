package com.mivilio.android.di

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

object DispatchersModule {

    @Dispatcher (TPDispatchers.IO)
    fun providesIODispatcher(): CoroutineDispatcher = Dispatchers.IO

    @Dispatcher(TPDispatchers.Default)
    fun providesDefaultDispatcher(): CoroutineDispatcher = Dispatchers.Default

    /**
     * Unqualified binding; it returns Dispatchers.IO, the same dispatcher as the IO-qualified
     * provider.
     */
    fun provideCoroutineDispatcher(): CoroutineDispatcher = Dispatchers.IO

    fun provideCoroutineScope(): CoroutineScope {
        // SupervisorJob stops one failed child from cancelling its siblings. Children run on Main
        // unless they switch.
        return CoroutineScope(SupervisorJob() + Dispatchers.Main)
    }
}
