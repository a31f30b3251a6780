/*
 * Builds MiviLioMapNavHostMainViewModel from a single provider of BottomSheetSharedState. get()
 * takes the state from that provider and passes it to newInstance, which calls the constructor.
 * create() only wraps the provider.
 */
package com.mivilio.android.ui.navigation;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MiviLioMapNavHostMainViewModel_Factory implements Factory<MiviLioMapNavHostMainViewModel> {
  private final Provider<BottomSheetSharedState> bottomSheetStateProvider;

  public MiviLioMapNavHostMainViewModel_Factory(
      Provider<BottomSheetSharedState> bottomSheetStateProvider) {
    this.bottomSheetStateProvider = bottomSheetStateProvider;
  }

  @Override
  public MiviLioMapNavHostMainViewModel get() {
    // The provider is asked again on each call. Whether callers share one BottomSheetSharedState
    // therefore depends on that provider, not on this factory.
    return newInstance(bottomSheetStateProvider.get());
  }

  public static MiviLioMapNavHostMainViewModel_Factory create(
      Provider<BottomSheetSharedState> bottomSheetStateProvider) {
    return new MiviLioMapNavHostMainViewModel_Factory(bottomSheetStateProvider);
  }

  public static MiviLioMapNavHostMainViewModel newInstance(
      BottomSheetSharedState bottomSheetSharedState) {
    return new MiviLioMapNavHostMainViewModel(bottomSheetSharedState);
  }
}
