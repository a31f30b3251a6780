/*
 * Builds SharedState instances for Dagger from a single SharedPreferenceRepository provider. get()
 * fetches the repository each time and passes it to newInstance, so every call returns a new
 * SharedState. create wraps the provider, and newInstance builds directly from a repository the
 * caller already has.
 */
package com.mivilio.android.ui.shared;

import com.mivilio.android.domain.repository.SharedPreferenceRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SharedState_Factory implements Factory<SharedState> {
  private final Provider<SharedPreferenceRepository> sharedPreferenceRepositoryProvider;

  public SharedState_Factory(
      Provider<SharedPreferenceRepository> sharedPreferenceRepositoryProvider) {
    this.sharedPreferenceRepositoryProvider = sharedPreferenceRepositoryProvider;
  }

  @Override
  public SharedState get() {
    // The provider is queried on each call rather than once up front, so the repository instance
    // depends on that provider's own binding.
    return newInstance(sharedPreferenceRepositoryProvider.get());
  }

  public static SharedState_Factory create(
      Provider<SharedPreferenceRepository> sharedPreferenceRepositoryProvider) {
    return new SharedState_Factory(sharedPreferenceRepositoryProvider);
  }

  public static SharedState newInstance(SharedPreferenceRepository sharedPreferenceRepository) {
    return new SharedState(sharedPreferenceRepository);
  }
}
