/*
 * Builds BeaconUseCases objects for Dagger by pulling a SharedRepository and a
 * SharedPreferenceRepository from two providers and passing them to its constructor. The providers
 * are stored once at construction. Each call to get resolves both providers and routes them
 * through newInstance, so construction happens in one place.
 */
package com.mivilio.android.domain.use_case;

import com.mivilio.android.domain.repository.SharedPreferenceRepository;
import com.mivilio.android.domain.repository.SharedRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BeaconUseCases_Factory implements Factory<BeaconUseCases> {
  private final Provider<SharedRepository> repositoryProvider;

  private final Provider<SharedPreferenceRepository> sharedPreferenceRepositoryProvider;

  public BeaconUseCases_Factory(Provider<SharedRepository> repositoryProvider,
      Provider<SharedPreferenceRepository> sharedPreferenceRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.sharedPreferenceRepositoryProvider = sharedPreferenceRepositoryProvider;
  }

  @Override
  public BeaconUseCases get() {
    // Java evaluates arguments left to right, so the repository provider is asked before the
    // preference provider, and a new BeaconUseCases is built on every call.
    return newInstance(repositoryProvider.get(), sharedPreferenceRepositoryProvider.get());
  }

  public static BeaconUseCases_Factory create(
      Provider<SharedRepository> repositoryProvider,
      Provider<SharedPreferenceRepository> sharedPreferenceRepositoryProvider) {
    return new BeaconUseCases_Factory(repositoryProvider, sharedPreferenceRepositoryProvider);
  }

  public static BeaconUseCases newInstance(SharedRepository repository,
      SharedPreferenceRepository sharedPreferenceRepository) {
    return new BeaconUseCases(repository, sharedPreferenceRepository);
  }
}
