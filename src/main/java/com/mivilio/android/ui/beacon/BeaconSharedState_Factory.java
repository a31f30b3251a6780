package com.mivilio.android.ui.beacon;

import com.mivilio.android.domain.repository.SharedPreferenceRepository;

import g6.N_2;

import x4.d_2;

import y4.a_2;

/**
 * Builds a BeaconSharedState from the shared preference repository and the scope, each obtained
 * from its own provider.
 */
public final class BeaconSharedState_Factory implements d_2<BeaconSharedState> {
  private final a_2<SharedPreferenceRepository> sharedPreferenceRepositoryProvider;

  private final a_2<N_2> scopeProvider;

  public BeaconSharedState_Factory(
      a_2<SharedPreferenceRepository> sharedPreferenceRepositoryProvider,
      a_2<N_2> scopeProvider) {
    this.sharedPreferenceRepositoryProvider = sharedPreferenceRepositoryProvider;
    this.scopeProvider = scopeProvider;
  }

  @Override
  public BeaconSharedState get() {
    return newInstance(sharedPreferenceRepositoryProvider.get(), scopeProvider.get());
  }

  public static BeaconSharedState_Factory create(
      a_2<SharedPreferenceRepository> sharedPreferenceRepositoryProvider,
      a_2<N_2> scopeProvider) {
    return new BeaconSharedState_Factory(sharedPreferenceRepositoryProvider, scopeProvider);
  }

  public static BeaconSharedState newInstance(SharedPreferenceRepository sharedPreferenceRepository,
      N_2 scope) {
    return new BeaconSharedState(sharedPreferenceRepository, scope);
  }
}
