/*
 * Builds ReportCountViewModel instances from a MapUseCases provider. get resolves the provider on
 * every call before constructing a fresh view model through newInstance.
 */
package com.mivilio.android.ui.map.island;

import com.mivilio.android.domain.use_case.MapUseCases;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReportCountViewModel_Factory implements Factory<ReportCountViewModel> {
  private final Provider<MapUseCases> mapUseCasesProvider;

  /**
   * Only stores the provider; nothing is resolved until get runs, so creating the factory does not
   * touch the use cases.
   */
  public ReportCountViewModel_Factory(Provider<MapUseCases> mapUseCasesProvider) {
    this.mapUseCasesProvider = mapUseCasesProvider;
  }

  @Override
  public ReportCountViewModel get() {
    return newInstance(mapUseCasesProvider.get());
  }

  public static ReportCountViewModel_Factory create(Provider<MapUseCases> mapUseCasesProvider) {
    return new ReportCountViewModel_Factory(mapUseCasesProvider);
  }

  public static ReportCountViewModel newInstance(MapUseCases mapUseCases) {
    return new ReportCountViewModel(mapUseCases);
  }
}
