/*
 * Supplies a NetworkMonitor that NetworkModule builds from the Application, and the Application is
 * resolved from its provider on every get().
 */
package com.mivilio.android.di;

import android.app.Application;

import com.mivilio.android.data.util.NetworkMonitor;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class NetworkModule_ProvidesNetworkMonitorFactory implements Factory<NetworkMonitor> {
  /**
   * Typed as Application rather than a plain Context, so only the application object, not an
   * Activity, can be bound here.
   */
  private final Provider<Application> appContextProvider;

  public NetworkModule_ProvidesNetworkMonitorFactory(Provider<Application> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  @Override
  public NetworkMonitor get() {
    return providesNetworkMonitor(appContextProvider.get());
  }

  public static NetworkModule_ProvidesNetworkMonitorFactory create(
      Provider<Application> appContextProvider) {
    return new NetworkModule_ProvidesNetworkMonitorFactory(appContextProvider);
  }

  public static NetworkMonitor providesNetworkMonitor(Application appContext) {
    // A null monitor from the module throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.providesNetworkMonitor(appContext));
  }
}
