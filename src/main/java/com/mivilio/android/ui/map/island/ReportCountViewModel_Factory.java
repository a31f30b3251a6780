package com.mivilio.android.ui.map.island;

import com.mivilio.android.domain.use_case.MapUseCases;

import x4.d_2;

import y4.a_2;

/**
 * Builds a new ReportCountViewModel on each get(), fetching MapUseCases from its supplier every
 * time.
 */
public final class ReportCountViewModel_Factory implements d_2<ReportCountViewModel> {
  private final a_2<MapUseCases> mapUseCasesProvider;

  public ReportCountViewModel_Factory(a_2<MapUseCases> mapUseCasesProvider) {
    this.mapUseCasesProvider = mapUseCasesProvider;
  }

  @Override
  public ReportCountViewModel get() {
    return newInstance(mapUseCasesProvider.get());
  }

  public static ReportCountViewModel_Factory create(a_2<MapUseCases> mapUseCasesProvider) {
    return new ReportCountViewModel_Factory(mapUseCasesProvider);
  }

  /**
   * Direct construction path when MapUseCases is already at hand.
   */
  public static ReportCountViewModel newInstance(MapUseCases mapUseCases) {
    return new ReportCountViewModel(mapUseCases);
  }
}
