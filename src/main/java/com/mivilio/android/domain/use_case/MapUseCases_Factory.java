/*
 * Builds MapUseCases for Dagger from a SharedRepository and the UI layer's SharedState. get
 * resolves both providers and passes them through newInstance to the constructor.
 */
package com.mivilio.android.domain.use_case;

import com.mivilio.android.domain.repository.SharedRepository;
import com.mivilio.android.ui.shared.SharedState;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MapUseCases_Factory implements Factory<MapUseCases> {
  private final Provider<SharedRepository> repositoryProvider;

  private final Provider<SharedState> sharedStateProvider;

  public MapUseCases_Factory(Provider<SharedRepository> repositoryProvider,
      Provider<SharedState> sharedStateProvider) {
    this.repositoryProvider = repositoryProvider;
    this.sharedStateProvider = sharedStateProvider;
  }

  @Override
  public MapUseCases get() {
    // Resolution happens on every call, so each MapUseCases receives whatever SharedRepository and
    // SharedState the providers return at that time. Whether those are shared instances depends on
    // how the providers are bound.
    return newInstance(repositoryProvider.get(), sharedStateProvider.get());
  }

  public static MapUseCases_Factory create(Provider<SharedRepository> repositoryProvider,
      Provider<SharedState> sharedStateProvider) {
    return new MapUseCases_Factory(repositoryProvider, sharedStateProvider);
  }

  public static MapUseCases newInstance(SharedRepository repository, SharedState sharedState) {
    return new MapUseCases(repository, sharedState);
  }
}
