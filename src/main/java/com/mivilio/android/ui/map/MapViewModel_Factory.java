/*
 * Empty abstract root type for map events, with no fields or behaviour.
 */
package com.mivilio.android.ui.map;

import com.mivilio.android.domain.repository.SharedPreferenceRepository;
import com.mivilio.android.domain.use_case.MapUseCases;
import com.mivilio.android.ui.shared.SharedState;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MapViewModel_Factory implements Factory<MapViewModel> {
  /**
   * SharedState also comes through a provider, so whether view models share one instance depends
   * on how that provider is bound, not on this factory.
   */
  private final Provider<SharedState> sharedStateProvider;

  private final Provider<MapUseCases> mapUseCasesProvider;

  private final Provider<SharedPreferenceRepository> sharedPreferenceRepositoryProvider;

  public MapViewModel_Factory(Provider<SharedState> sharedStateProvider,
      Provider<MapUseCases> mapUseCasesProvider,
      Provider<SharedPreferenceRepository> sharedPreferenceRepositoryProvider) {
    this.sharedStateProvider = sharedStateProvider;
    this.mapUseCasesProvider = mapUseCasesProvider;
    this.sharedPreferenceRepositoryProvider = sharedPreferenceRepositoryProvider;
  }

  @Override
  public MapViewModel get() {
    // Order of resolution: state, then use cases, then preferences.
    return newInstance(sharedStateProvider.get(), mapUseCasesProvider.get(), sharedPreferenceRepositoryProvider.get());
  }

  public static MapViewModel_Factory create(Provider<SharedState> sharedStateProvider,
      Provider<MapUseCases> mapUseCasesProvider,
      Provider<SharedPreferenceRepository> sharedPreferenceRepositoryProvider) {
    return new MapViewModel_Factory(sharedStateProvider, mapUseCasesProvider, sharedPreferenceRepositoryProvider);
  }

  public static MapViewModel newInstance(SharedState sharedState, MapUseCases mapUseCases,
      SharedPreferenceRepository sharedPreferenceRepository) {
    return new MapViewModel(sharedState, mapUseCases, sharedPreferenceRepository);
  }
}
