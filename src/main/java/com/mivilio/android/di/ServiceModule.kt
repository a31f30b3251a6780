package com.mivilio.android.di

import android.content.Context
import com.mivilio.android.data.repository.ServiceRepositoryImpl
import com.mivilio.android.domain.repository.ServiceRepository

object ServiceModule {

    /**
     * Context is the application context, so the repository holds no Activity.
     */
    fun provideServiceRepository(
        context: Context,
    ): ServiceRepository = ServiceRepositoryImpl(context)

}
