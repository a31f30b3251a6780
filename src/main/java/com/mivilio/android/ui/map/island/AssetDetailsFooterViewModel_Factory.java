/*
 * Builds AssetDetailsFooterViewModel instances from a single MapUseCases provider. The provider is
 * stored and then called on each get, so every get returns a new view model.
 */
package com.mivilio.android.ui.map.island;

import com.mivilio.android.domain.use_case.MapUseCases;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AssetDetailsFooterViewModel_Factory implements Factory<AssetDetailsFooterViewModel> {
  private final Provider<MapUseCases> mapUseCasesProvider;

  public AssetDetailsFooterViewModel_Factory(Provider<MapUseCases> mapUseCasesProvider) {
    this.mapUseCasesProvider = mapUseCasesProvider;
  }

  @Override
  public AssetDetailsFooterViewModel get() {
    return newInstance(mapUseCasesProvider.get());
  }

  public static AssetDetailsFooterViewModel_Factory create(
      Provider<MapUseCases> mapUseCasesProvider) {
    return new AssetDetailsFooterViewModel_Factory(mapUseCasesProvider);
  }

  /**
   * Direct construction path for callers that already hold a MapUseCases instance, bypassing the
   * provider.
   */
  public static AssetDetailsFooterViewModel newInstance(MapUseCases mapUseCases) {
    return new AssetDetailsFooterViewModel(mapUseCases);
  }
}
