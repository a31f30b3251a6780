/*
 * Builds ReportViewModel instances for Dagger from three providers. get() asks each provider for a
 * value on every call and hands the values to newInstance, so each call constructs a new view
 * model. create is the static entry point that wires the providers in, and newInstance lets
 * callers pass ready-made dependencies and skip the providers.
 */
package com.mivilio.android.ui.reports;

import androidx.lifecycle.SavedStateHandle;

import com.mivilio.android.domain.use_case.MapUseCases;
import com.mivilio.android.ui.shared.SharedState;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReportViewModel_Factory implements Factory<ReportViewModel> {
  private final Provider<SharedState> sharedStateProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<MapUseCases> mapUseCasesProvider;

  public ReportViewModel_Factory(Provider<SharedState> sharedStateProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<MapUseCases> mapUseCasesProvider) {
    this.sharedStateProvider = sharedStateProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.mapUseCasesProvider = mapUseCasesProvider;
  }

  @Override
  public ReportViewModel get() {
    // Providers are called in constructor parameter order (shared state, saved state handle, map
    // use cases); if one throws, no view model is built.
    return newInstance(sharedStateProvider.get(), savedStateHandleProvider.get(), mapUseCasesProvider.get());
  }

  public static ReportViewModel_Factory create(Provider<SharedState> sharedStateProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<MapUseCases> mapUseCasesProvider) {
    return new ReportViewModel_Factory(sharedStateProvider, savedStateHandleProvider, mapUseCasesProvider);
  }

  public static ReportViewModel newInstance(SharedState sharedState,
      SavedStateHandle savedStateHandle, MapUseCases mapUseCases) {
    return new ReportViewModel(sharedState, savedStateHandle, mapUseCases);
  }
}
