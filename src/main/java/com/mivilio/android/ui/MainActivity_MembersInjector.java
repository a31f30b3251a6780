/*
 * Fills three fields on an existing MainActivity instead of passing them through its constructor.
 * injectMembers resolves the network monitor and the shared state at once. It defers stats behind
 * a Lazy, so stats is produced only when the activity first asks for it. Each static inject method
 * writes exactly one field and can be called on its own.
 */
package com.mivilio.android.ui;

import com.mivilio.android.data.util.NetworkMonitor;
import com.mivilio.android.ui.shared.SharedState;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  /**
   * The provider has no type argument, so the Lazy built from it is also raw, and whatever
   * lazyStats returns arrives as Object.
   */
  private final Provider statsProvider;

  private final Provider<NetworkMonitor> networkMonitorProvider;

  private final Provider<SharedState> sharedStateProvider;

  public MainActivity_MembersInjector(Provider statsProvider,
      Provider<NetworkMonitor> networkMonitorProvider, Provider<SharedState> sharedStateProvider) {
    this.statsProvider = statsProvider;
    this.networkMonitorProvider = networkMonitorProvider;
    this.sharedStateProvider = sharedStateProvider;
  }

  public static MembersInjector<MainActivity> create(Provider statsProvider,
      Provider<NetworkMonitor> networkMonitorProvider, Provider<SharedState> sharedStateProvider) {
    return new MainActivity_MembersInjector(statsProvider, networkMonitorProvider, sharedStateProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // Unlike the other two, the stats provider is not resolved here with get(); it is passed on
    // wrapped by DoubleCheck.lazy.
    injectLazyStats(instance, DoubleCheck.lazy(statsProvider));
    // These two are resolved during injection, so a failure to create either one surfaces here
    // rather than on first use.
    injectNetworkMonitor(instance, networkMonitorProvider.get());
    injectSharedState(instance, sharedStateProvider.get());
  }

  public static void injectLazyStats(MainActivity instance, Lazy lazyStats) {
    instance.lazyStats = lazyStats;
  }

  public static void injectNetworkMonitor(MainActivity instance, NetworkMonitor networkMonitor) {
    instance.networkMonitor = networkMonitor;
  }

  public static void injectSharedState(MainActivity instance, SharedState sharedState) {
    instance.sharedState = sharedState;
  }
}
