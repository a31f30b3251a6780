/*
 * Builds the HTTP stack. One OkHttpClient carrying an auth interceptor feeds two Retrofit
 * services, SerenityApi and BeaconApi, and each service gets its own named base URL plus the Moshi
 * converter. The module also supplies Moshi itself and the network monitor.
 */
package com.mivilio.android.di

import android.app.Application
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.mivilio.android.data.remote.BeaconApi
import com.mivilio.android.data.remote.SerenityApi
import com.mivilio.android.data.util.ConnectivityManagerNetworkMonitor
import com.mivilio.android.data.util.NetworkMonitor
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import java.util.concurrent.TimeUnit
import javax.inject.Named
import javax.inject.Provider
import javax.inject.Singleton
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
object NetworkModule {

    @Provides
    @Singleton
    fun providesOkHttpClient(
        authInterceptorProvider: Provider<AuthInterceptor>
    ): OkHttpClient {
        // The Provider's get() runs inside the lambda on each request, so AuthInterceptor is not
        // obtained while the client is being built. The read timeout is 60 seconds; other timeouts
        // keep OkHttp's defaults.
        return OkHttpClient.Builder()
            .addInterceptor(
                Interceptor { chain ->
                    authInterceptorProvider.get().intercept(chain)
                }
            )
            .readTimeout(60, TimeUnit.SECONDS)
            .build()

    }

    @Provides
    fun providesHttpLoggingInterceptor(): HttpLoggingInterceptor =
        HttpLoggingInterceptor()

    @Provides
    fun providesMoshiConverterFactory(): MoshiConverterFactory = MoshiConverterFactory.create()

    @Provides
    fun provideMoshi(): Moshi {
        return Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
    }

    const val BASE_URL = "Base URL"

    @Provides
    @Singleton
    fun providesBaseUrlRetrofit(
        @Named(BASE_URL) baseUrl: String,
        moshiConverterFactory: MoshiConverterFactory,
        okHttpClient: OkHttpClient
    ): SerenityApi {
        // Retrofit.baseUrl rejects a URL whose path does not end in a slash. Calls made through
        // this service pass through the shared client's auth interceptor.
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(
                moshiConverterFactory
            )
            .client(okHttpClient)
            .build()
            .create(SerenityApi::class.java)
    }

    const val BEACON_URL = "BEACON URL"

    @Provides
    @Singleton
    fun providesBeaconUrlRetrofit(
        @Named(BEACON_URL) beaconUrl: String,
        moshiConverterFactory: MoshiConverterFactory,
        okHttpClient: OkHttpClient
    ): BeaconApi {
        // Uses the same client as SerenityApi, so Beacon requests go through the same auth
        // interceptor and 60-second read timeout.
        return Retrofit.Builder()
            .baseUrl(beaconUrl)
            .addConverterFactory(
                moshiConverterFactory
            )
            .client(okHttpClient)
            .build()
            .create(BeaconApi::class.java)
    }


    @Provides
    @Singleton
    fun providesNetworkMonitor(appContext: Application): NetworkMonitor =
        ConnectivityManagerNetworkMonitor(appContext)
}
