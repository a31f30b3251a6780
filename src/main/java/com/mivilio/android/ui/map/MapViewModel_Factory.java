package com.mivilio.android.ui.map;

import com.mivilio.android.domain.repository.SharedPreferenceRepository;
import com.mivilio.android.domain.use_case.MapUseCases;
import com.mivilio.android.ui.shared.SharedState;

import x4.d_2;

import y4.a_2;

/**
 * Creates a new MapViewModel per get(); every dependency is requested again from its supplier each
 * time.
 */
public final class MapViewModel_Factory implements d_2<MapViewModel> {
  private final a_2<SharedState> sharedStateProvider;

  private final a_2<MapUseCases> mapUseCasesProvider;

  private final a_2<SharedPreferenceRepository> sharedPreferenceRepositoryProvider;

  public MapViewModel_Factory(a_2<SharedState> sharedStateProvider,
      a_2<MapUseCases> mapUseCasesProvider,
      a_2<SharedPreferenceRepository> sharedPreferenceRepositoryProvider) {
    this.sharedStateProvider = sharedStateProvider;
    this.mapUseCasesProvider = mapUseCasesProvider;
    this.sharedPreferenceRepositoryProvider = sharedPreferenceRepositoryProvider;
  }

  @Override
  public MapViewModel get() {
    // Order is shared state, map use cases, then preferences repository; it must match newInstance
    // and MapViewModel's constructor.
    return newInstance(sharedStateProvider.get(), mapUseCasesProvider.get(), sharedPreferenceRepositoryProvider.get());
  }

  public static MapViewModel_Factory create(a_2<SharedState> sharedStateProvider,
      a_2<MapUseCases> mapUseCasesProvider,
      a_2<SharedPreferenceRepository> sharedPreferenceRepositoryProvider) {
    return new MapViewModel_Factory(sharedStateProvider, mapUseCasesProvider, sharedPreferenceRepositoryProvider);
  }

  /**
   * Direct construction path for callers that already hold the three dependencies.
   */
  public static MapViewModel newInstance(SharedState sharedState, MapUseCases mapUseCases,
      SharedPreferenceRepository sharedPreferenceRepository) {
    return new MapViewModel(sharedState, mapUseCases, sharedPreferenceRepository);
  }
}
