/*
 * Supplies the MoshiConverterFactory, which the Retrofit-based API factories take as input. It
 * obtains it from NetworkModule and has no dependencies of its own.
 */
package com.mivilio.android.di;

import retrofit2.converter.moshi.MoshiConverterFactory;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class NetworkModule_ProvidesMoshiConverterFactoryFactory implements Factory<MoshiConverterFactory> {
  @Override
  public MoshiConverterFactory get() {
    return providesMoshiConverterFactory();
  }

  public static NetworkModule_ProvidesMoshiConverterFactoryFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MoshiConverterFactory providesMoshiConverterFactory() {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.providesMoshiConverterFactory());
  }

  /**
   * The single factory instance lives in a nested holder class, so it is created lazily and
   * thread-safely on the first create() call.
   */
  private static final class InstanceHolder {
    private static final NetworkModule_ProvidesMoshiConverterFactoryFactory INSTANCE = new NetworkModule_ProvidesMoshiConverterFactoryFactory();
  }
}
