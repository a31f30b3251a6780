package com.mivilio.android.ui.beacon.components.button;

import com.mivilio.android.ui.beacon.BeaconSharedState;

import x4.d_2;

import y4.a_2;

/**
 * Builds a BeaconButtonViewModel from the BeaconSharedState supplied by the held provider.
 */
public final class BeaconButtonViewModel_Factory implements d_2<BeaconButtonViewModel> {
  private final a_2<BeaconSharedState> beaconSharedStateProvider;

  public BeaconButtonViewModel_Factory(a_2<BeaconSharedState> beaconSharedStateProvider) {
    this.beaconSharedStateProvider = beaconSharedStateProvider;
  }

  @Override
  public BeaconButtonViewModel get() {
    return newInstance(beaconSharedStateProvider.get());
  }

  public static BeaconButtonViewModel_Factory create(
      a_2<BeaconSharedState> beaconSharedStateProvider) {
    return new BeaconButtonViewModel_Factory(beaconSharedStateProvider);
  }

  public static BeaconButtonViewModel newInstance(BeaconSharedState beaconSharedState) {
    return new BeaconButtonViewModel(beaconSharedState);
  }
}
