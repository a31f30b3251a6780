/*
 * Creates the SerenityApi that NetworkModule builds from a base URL string, a
 * MoshiConverterFactory and an OkHttpClient, each taken from its own provider. The three providers
 * are stored at construction and resolved in declaration order on every get(), then handed
 * straight to the module. The result is null-checked before it is returned.
 */
package com.mivilio.android.di;

import com.mivilio.android.data.remote.SerenityApi;

import retrofit2.converter.moshi.MoshiConverterFactory;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class NetworkModule_ProvidesBaseUrlRetrofitFactory implements Factory<SerenityApi> {
  /**
   * Resolved on each get(). This class passes the string through without checking its form.
   */
  private final Provider<String> baseUrlProvider;

  private final Provider<MoshiConverterFactory> moshiConverterFactoryProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public NetworkModule_ProvidesBaseUrlRetrofitFactory(Provider<String> baseUrlProvider,
      Provider<MoshiConverterFactory> moshiConverterFactoryProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.baseUrlProvider = baseUrlProvider;
    this.moshiConverterFactoryProvider = moshiConverterFactoryProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public SerenityApi get() {
    return providesBaseUrlRetrofit(baseUrlProvider.get(), moshiConverterFactoryProvider.get(), okHttpClientProvider.get());
  }

  public static NetworkModule_ProvidesBaseUrlRetrofitFactory create(
      Provider<String> baseUrlProvider, Provider<MoshiConverterFactory> moshiConverterFactoryProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new NetworkModule_ProvidesBaseUrlRetrofitFactory(baseUrlProvider, moshiConverterFactoryProvider, okHttpClientProvider);
  }

  public static SerenityApi providesBaseUrlRetrofit(String baseUrl,
      MoshiConverterFactory moshiConverterFactory, OkHttpClient okHttpClient) {
    // Throws a NullPointerException if the module returns null, so a null from the module surfaces
    // here rather than at the API's first use.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.providesBaseUrlRetrofit(baseUrl, moshiConverterFactory, okHttpClient));
  }
}
