package com.mivilio.android.ui.asset;

import com.mivilio.android.ui.shared.SharedState;

import x4.d_2;

import y4.a_2;

/**
 * Builds an AssetsViewModel from the shared state supplied by the held provider.
 */
public final class AssetsViewModel_Factory implements d_2<AssetsViewModel> {
  private final a_2<SharedState> sharedStateProvider;

  public AssetsViewModel_Factory(a_2<SharedState> sharedStateProvider) {
    this.sharedStateProvider = sharedStateProvider;
  }

  @Override
  public AssetsViewModel get() {
    return newInstance(sharedStateProvider.get());
  }

  public static AssetsViewModel_Factory create(a_2<SharedState> sharedStateProvider) {
    return new AssetsViewModel_Factory(sharedStateProvider);
  }

  public static AssetsViewModel newInstance(SharedState sharedState) {
    return new AssetsViewModel(sharedState);
  }
}
