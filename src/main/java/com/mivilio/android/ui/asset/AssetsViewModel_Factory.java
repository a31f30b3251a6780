/*
 * Builds AssetsViewModel instances for Dagger from a SharedState provider. The factory holds only
 * the provider. Each get() fetches a SharedState and hands it to newInstance. newInstance can also
 * be called directly with a SharedState that already exists, bypassing the provider.
 */
package com.mivilio.android.ui.asset;

import com.mivilio.android.ui.shared.SharedState;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AssetsViewModel_Factory implements Factory<AssetsViewModel> {
  private final Provider<SharedState> sharedStateProvider;

  public AssetsViewModel_Factory(Provider<SharedState> sharedStateProvider) {
    this.sharedStateProvider = sharedStateProvider;
  }

  @Override
  public AssetsViewModel get() {
    // No instance is cached, so each call returns a distinct viewmodel.
    return newInstance(sharedStateProvider.get());
  }

  public static AssetsViewModel_Factory create(Provider<SharedState> sharedStateProvider) {
    return new AssetsViewModel_Factory(sharedStateProvider);
  }

  public static AssetsViewModel newInstance(SharedState sharedState) {
    return new AssetsViewModel(sharedState);
  }
}
