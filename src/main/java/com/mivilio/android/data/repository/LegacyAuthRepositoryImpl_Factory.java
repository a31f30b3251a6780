/*
 * Dagger factory for LegacyAuthRepositoryImpl, which is built on a FirebaseAuthRepository and the
 * SerenityApi. create and the constructor store the two providers; get() resolves both on each
 * call and builds a new repository through newInstance.
 */
package com.mivilio.android.data.repository;

import com.mivilio.android.data.remote.SerenityApi;
import com.mivilio.android.domain.repository.FirebaseAuthRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LegacyAuthRepositoryImpl_Factory implements Factory<LegacyAuthRepositoryImpl> {
  // Unlike the orgRepo dependency in the Firebase factory, this FirebaseAuthRepository is resolved
  // eagerly in get(), so it exists before the legacy repository is built.
  private final Provider<FirebaseAuthRepository> firebaseAuthRepositoryProvider;

  private final Provider<SerenityApi> apiProvider;

  @Override
  public LegacyAuthRepositoryImpl get() {
    return newInstance(firebaseAuthRepositoryProvider.get(), apiProvider.get());
  }

  public LegacyAuthRepositoryImpl_Factory(
      Provider<FirebaseAuthRepository> firebaseAuthRepositoryProvider,
      Provider<SerenityApi> apiProvider) {
    this.firebaseAuthRepositoryProvider = firebaseAuthRepositoryProvider;
    this.apiProvider = apiProvider;
  }

  public static LegacyAuthRepositoryImpl_Factory create(
      Provider<FirebaseAuthRepository> firebaseAuthRepositoryProvider,
      Provider<SerenityApi> apiProvider) {
    return new LegacyAuthRepositoryImpl_Factory(firebaseAuthRepositoryProvider, apiProvider);
  }

  public static LegacyAuthRepositoryImpl newInstance(
      FirebaseAuthRepository firebaseAuthRepository, SerenityApi api) {
    return new LegacyAuthRepositoryImpl(firebaseAuthRepository, api);
  }
}
