/*
 * Supplies the OkHttpClient from NetworkModule and passes it the AuthInterceptor provider itself
 * rather than a resolved interceptor.
 */
package com.mivilio.android.di;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class NetworkModule_ProvidesOkHttpClientFactory implements Factory<OkHttpClient> {
  private final Provider<AuthInterceptor> authInterceptorProvider;

  public NetworkModule_ProvidesOkHttpClientFactory(
      Provider<AuthInterceptor> authInterceptorProvider) {
    this.authInterceptorProvider = authInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // Unlike the other provider-taking factories here, get() does not call
    // authInterceptorProvider.get(). The module receives the provider and decides when, or
    // whether, an AuthInterceptor is created, so building the client does not require one up
    // front.
    return providesOkHttpClient(authInterceptorProvider);
  }

  public static NetworkModule_ProvidesOkHttpClientFactory create(
      Provider<AuthInterceptor> authInterceptorProvider) {
    return new NetworkModule_ProvidesOkHttpClientFactory(authInterceptorProvider);
  }

  public static OkHttpClient providesOkHttpClient(
      Provider<AuthInterceptor> authInterceptorProvider) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.providesOkHttpClient(authInterceptorProvider));
  }
}
