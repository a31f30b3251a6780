/*
 * Builds BeaconSharedState from a SharedPreferenceRepository and a kotlinx CoroutineScope. Each
 * get() resolves both providers, repository first, and constructs a new BeaconSharedState. This
 * factory caches nothing, so if the beacon screen and button viewmodels share one state, that
 * sharing comes from how the binding wrapping this factory is scoped.
 */
package com.mivilio.android.ui.beacon;

import com.mivilio.android.domain.repository.SharedPreferenceRepository;

import kotlinx.coroutines.CoroutineScope;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BeaconSharedState_Factory implements Factory<BeaconSharedState> {
  private final Provider<SharedPreferenceRepository> sharedPreferenceRepositoryProvider;

  /**
   * The scope is handed straight to the new state; this factory neither starts nor cancels
   * anything in it.
   */
  private final Provider<CoroutineScope> scopeProvider;

  public BeaconSharedState_Factory(
      Provider<SharedPreferenceRepository> sharedPreferenceRepositoryProvider,
      Provider<CoroutineScope> scopeProvider) {
    this.sharedPreferenceRepositoryProvider = sharedPreferenceRepositoryProvider;
    this.scopeProvider = scopeProvider;
  }

  @Override
  public BeaconSharedState get() {
    // Nothing is stored between calls, so if either provider throws, get() throws and no state is
    // produced.
    return newInstance(sharedPreferenceRepositoryProvider.get(), scopeProvider.get());
  }

  public static BeaconSharedState_Factory create(
      Provider<SharedPreferenceRepository> sharedPreferenceRepositoryProvider,
      Provider<CoroutineScope> scopeProvider) {
    return new BeaconSharedState_Factory(sharedPreferenceRepositoryProvider, scopeProvider);
  }

  public static BeaconSharedState newInstance(SharedPreferenceRepository sharedPreferenceRepository,
      CoroutineScope scope) {
    return new BeaconSharedState(sharedPreferenceRepository, scope);
  }
}
