/*
 * Supplies the base URL string from NetworkUrlModule through a single, lazily created factory
 * instance that needs no inputs.
 */
package com.mivilio.android.di;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class NetworkUrlModule_ProvidesBaseUrlFactory implements Factory<String> {
  @Override
  public String get() {
    return providesBaseUrl();
  }

  public static NetworkUrlModule_ProvidesBaseUrlFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String providesBaseUrl() {
    // Throws a NullPointerException if the module yields a null URL instead of passing it on.
    return Preconditions.checkNotNullFromProvides(NetworkUrlModule.INSTANCE.providesBaseUrl());
  }

  private static final class InstanceHolder {
    private static final NetworkUrlModule_ProvidesBaseUrlFactory INSTANCE = new NetworkUrlModule_ProvidesBaseUrlFactory();
  }
}
