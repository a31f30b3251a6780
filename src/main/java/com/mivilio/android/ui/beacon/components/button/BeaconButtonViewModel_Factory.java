/*
 * Builds BeaconButtonViewModel instances for Dagger from a BeaconSharedState provider. Each get()
 * asks the provider for a state and passes it to newInstance. Whether the button sees the same
 * state as the beacon screen depends on that provider returning a shared instance.
 */
package com.mivilio.android.ui.beacon.components.button;

import com.mivilio.android.ui.beacon.BeaconSharedState;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BeaconButtonViewModel_Factory implements Factory<BeaconButtonViewModel> {
  private final Provider<BeaconSharedState> beaconSharedStateProvider;

  public BeaconButtonViewModel_Factory(Provider<BeaconSharedState> beaconSharedStateProvider) {
    this.beaconSharedStateProvider = beaconSharedStateProvider;
  }

  @Override
  public BeaconButtonViewModel get() {
    // A new viewmodel is built on every call; only the state object may be shared.
    return newInstance(beaconSharedStateProvider.get());
  }

  public static BeaconButtonViewModel_Factory create(
      Provider<BeaconSharedState> beaconSharedStateProvider) {
    return new BeaconButtonViewModel_Factory(beaconSharedStateProvider);
  }

  public static BeaconButtonViewModel newInstance(BeaconSharedState beaconSharedState) {
    return new BeaconButtonViewModel(beaconSharedState);
  }
}
