/*
 * Builds the LegacyAuthRepository from a FirebaseAuthRepository and a SerenityApi, both taken from
 * providers, via LegacyModule.provideLegacyUserRepository. The constructor and the static create()
 * only store the providers, so nothing is resolved until get() runs. Each get() resolves both
 * dependencies and calls the module again.
 */
package com.mivilio.android.di;

import com.mivilio.android.data.remote.SerenityApi;
import com.mivilio.android.domain.repository.FirebaseAuthRepository;
import com.mivilio.android.domain.repository.LegacyAuthRepository;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class LegacyModule_ProvideLegacyUserRepositoryFactory implements Factory<LegacyAuthRepository> {
  private final Provider<FirebaseAuthRepository> firebaseAuthRepositoryProvider;

  private final Provider<SerenityApi> apiProvider;

  public LegacyModule_ProvideLegacyUserRepositoryFactory(
      Provider<FirebaseAuthRepository> firebaseAuthRepositoryProvider,
      Provider<SerenityApi> apiProvider) {
    this.firebaseAuthRepositoryProvider = firebaseAuthRepositoryProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public LegacyAuthRepository get() {
    // Following Java's left-to-right argument evaluation, the Firebase repository is resolved
    // before the API. A failure in either provider propagates out of get().
    return provideLegacyUserRepository(firebaseAuthRepositoryProvider.get(), apiProvider.get());
  }

  public static LegacyModule_ProvideLegacyUserRepositoryFactory create(
      Provider<FirebaseAuthRepository> firebaseAuthRepositoryProvider,
      Provider<SerenityApi> apiProvider) {
    return new LegacyModule_ProvideLegacyUserRepositoryFactory(firebaseAuthRepositoryProvider, apiProvider);
  }

  public static LegacyAuthRepository provideLegacyUserRepository(
      FirebaseAuthRepository firebaseAuthRepository, SerenityApi api) {
    return Preconditions.checkNotNullFromProvides(LegacyModule.INSTANCE.provideLegacyUserRepository(firebaseAuthRepository, api));
  }
}
