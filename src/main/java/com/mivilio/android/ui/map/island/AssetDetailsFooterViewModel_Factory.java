package com.mivilio.android.ui.map.island;

import com.mivilio.android.domain.use_case.MapUseCases;

import x4.d_2;

import y4.a_2;

/**
 * Builds a new AssetDetailsFooterViewModel per get(); MapUseCases is fetched from its supplier
 * every time.
 */
public final class AssetDetailsFooterViewModel_Factory implements d_2<AssetDetailsFooterViewModel> {
  private final a_2<MapUseCases> mapUseCasesProvider;

  public AssetDetailsFooterViewModel_Factory(a_2<MapUseCases> mapUseCasesProvider) {
    this.mapUseCasesProvider = mapUseCasesProvider;
  }

  @Override
  public AssetDetailsFooterViewModel get() {
    return newInstance(mapUseCasesProvider.get());
  }

  public static AssetDetailsFooterViewModel_Factory create(
      a_2<MapUseCases> mapUseCasesProvider) {
    return new AssetDetailsFooterViewModel_Factory(mapUseCasesProvider);
  }

  /**
   * Direct construction path when MapUseCases is already at hand.
   */
  public static AssetDetailsFooterViewModel newInstance(MapUseCases mapUseCases) {
    return new AssetDetailsFooterViewModel(mapUseCases);
  }
}
