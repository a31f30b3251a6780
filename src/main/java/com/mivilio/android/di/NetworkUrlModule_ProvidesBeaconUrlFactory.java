/*
 * Supplies the beacon URL string from NetworkUrlModule. Like the base URL factory, it takes no
 * inputs and is shared through a holder class.
 */
package com.mivilio.android.di;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class NetworkUrlModule_ProvidesBeaconUrlFactory implements Factory<String> {
  @Override
  public String get() {
    return providesBeaconUrl();
  }

  public static NetworkUrlModule_ProvidesBeaconUrlFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String providesBeaconUrl() {
    // The module is asked on every call, and a null result throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(NetworkUrlModule.INSTANCE.providesBeaconUrl());
  }

  private static final class InstanceHolder {
    private static final NetworkUrlModule_ProvidesBeaconUrlFactory INSTANCE = new NetworkUrlModule_ProvidesBeaconUrlFactory();
  }
}
