/*
 * Creates the BeaconApi by way of NetworkModule.providesBeaconUrlRetrofit, from a beacon URL
 * string, a MoshiConverterFactory and an OkHttpClient. It takes the same converter and client
 * types as the SerenityApi factory but has its own URL provider. On each get() it resolves all
 * three inputs afresh and then null-checks the module's result.
 */
package com.mivilio.android.di;

import com.mivilio.android.data.remote.BeaconApi;

import retrofit2.converter.moshi.MoshiConverterFactory;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class NetworkModule_ProvidesBeaconUrlRetrofitFactory implements Factory<BeaconApi> {
  /**
   * Unlike the other two inputs, this is a bare String provider. The module receives its value
   * exactly as resolved, and this class does not check it.
   */
  private final Provider<String> beaconUrlProvider;

  private final Provider<MoshiConverterFactory> moshiConverterFactoryProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public NetworkModule_ProvidesBeaconUrlRetrofitFactory(Provider<String> beaconUrlProvider,
      Provider<MoshiConverterFactory> moshiConverterFactoryProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.beaconUrlProvider = beaconUrlProvider;
    this.moshiConverterFactoryProvider = moshiConverterFactoryProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public BeaconApi get() {
    return providesBeaconUrlRetrofit(beaconUrlProvider.get(), moshiConverterFactoryProvider.get(), okHttpClientProvider.get());
  }

  public static NetworkModule_ProvidesBeaconUrlRetrofitFactory create(
      Provider<String> beaconUrlProvider, Provider<MoshiConverterFactory> moshiConverterFactoryProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new NetworkModule_ProvidesBeaconUrlRetrofitFactory(beaconUrlProvider, moshiConverterFactoryProvider, okHttpClientProvider);
  }

  public static BeaconApi providesBeaconUrlRetrofit(String beaconUrl,
      MoshiConverterFactory moshiConverterFactory, OkHttpClient okHttpClient) {
    // A null from the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.providesBeaconUrlRetrofit(beaconUrl, moshiConverterFactory, okHttpClient));
  }
}
