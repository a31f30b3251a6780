/*
 * Supplies an HttpLoggingInterceptor from NetworkModule through one shared factory that takes no
 * inputs.
 */
package com.mivilio.android.di;

import okhttp3.logging.HttpLoggingInterceptor;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class NetworkModule_ProvidesHttpLoggingInterceptorFactory implements Factory<HttpLoggingInterceptor> {
  @Override
  public HttpLoggingInterceptor get() {
    return providesHttpLoggingInterceptor();
  }

  public static NetworkModule_ProvidesHttpLoggingInterceptorFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * No result is kept here: every call goes back to the module, and a null return throws a
   * NullPointerException.
   */
  public static HttpLoggingInterceptor providesHttpLoggingInterceptor() {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.providesHttpLoggingInterceptor());
  }

  /**
   * Lazy holder: the factory is created on the first create() call.
   */
  private static final class InstanceHolder {
    private static final NetworkModule_ProvidesHttpLoggingInterceptorFactory INSTANCE = new NetworkModule_ProvidesHttpLoggingInterceptorFactory();
  }
}
