package com.mivilio.android.ui;

import com.mivilio.android.data.util.NetworkMonitor;
import com.mivilio.android.ui.shared.SharedState;

import n4.b_2;

public final class MainActivity_MembersInjector implements b_2<MainActivity> {
  private final y4.a_2 statsProvider;

  private final y4.a_2<NetworkMonitor> networkMonitorProvider;

  private final y4.a_2<SharedState> sharedStateProvider;

  public MainActivity_MembersInjector(y4.a_2 statsProvider,
      y4.a_2<NetworkMonitor> networkMonitorProvider, y4.a_2<SharedState> sharedStateProvider) {
    this.statsProvider = statsProvider;
    this.networkMonitorProvider = networkMonitorProvider;
    this.sharedStateProvider = sharedStateProvider;
  }

  public static b_2<MainActivity> create(y4.a_2 statsProvider,
      y4.a_2<NetworkMonitor> networkMonitorProvider, y4.a_2<SharedState> sharedStateProvider) {
    return new MainActivity_MembersInjector(statsProvider, networkMonitorProvider, sharedStateProvider);
  }

  /**
   * Assigns the fields in this order: lazy stats, network monitor, shared state. A null instance
   * throws NullPointerException at the first assignment.
   */
  @Override
  public void injectMembers(MainActivity instance) {
    // Unlike the other two, the stats provider is not resolved here with get(); it is passed on
    // wrapped by x4.b_2.b.
    injectLazyStats(instance, x4.b_2.b(statsProvider));
    injectNetworkMonitor(instance, networkMonitorProvider.get());
    injectSharedState(instance, sharedStateProvider.get());
  }

  /**
   * Writes the field directly, so MainActivity must keep these fields visible within this package.
   */
  public static void injectLazyStats(MainActivity instance, n4.a_2 lazyStats) {
    instance.lazyStats = lazyStats;
  }

  public static void injectNetworkMonitor(MainActivity instance, NetworkMonitor networkMonitor) {
    instance.networkMonitor = networkMonitor;
  }

  public static void injectSharedState(MainActivity instance, SharedState sharedState) {
    instance.sharedState = sharedState;
  }
}
