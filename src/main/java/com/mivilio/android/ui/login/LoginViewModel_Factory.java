/*
 * Builds LoginViewModel instances from three Dagger providers: a FirebaseAuthRepository, a
 * LegacyAuthRepository and an Android Context. The constructor only stores the providers, and get
 * resolves all three and hands them to newInstance. Callers that already hold the dependencies can
 * call newInstance directly, without any provider.
 */
package com.mivilio.android.ui.login;

import android.content.Context;

import com.mivilio.android.domain.repository.FirebaseAuthRepository;
import com.mivilio.android.domain.repository.LegacyAuthRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginViewModel_Factory implements Factory<LoginViewModel> {
  private final Provider<FirebaseAuthRepository> firebaseAuthRepositoryProvider;

  private final Provider<LegacyAuthRepository> legacyAuthRepositoryProvider;

  /**
   * The Context is requested afresh on each get, so the view model receives whatever instance the
   * provider yields at that moment.
   */
  private final Provider<Context> contextProvider;

  public LoginViewModel_Factory(Provider<FirebaseAuthRepository> firebaseAuthRepositoryProvider,
      Provider<LegacyAuthRepository> legacyAuthRepositoryProvider, Provider<Context> contextProvider) {
    this.firebaseAuthRepositoryProvider = firebaseAuthRepositoryProvider;
    this.legacyAuthRepositoryProvider = legacyAuthRepositoryProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public LoginViewModel get() {
    // Providers are called in argument order: Firebase repository, legacy repository, then
    // Context. Each get call invokes each provider exactly once.
    return newInstance(firebaseAuthRepositoryProvider.get(), legacyAuthRepositoryProvider.get(), contextProvider.get());
  }

  public static LoginViewModel_Factory create(
      Provider<FirebaseAuthRepository> firebaseAuthRepositoryProvider,
      Provider<LegacyAuthRepository> legacyAuthRepositoryProvider, Provider<Context> contextProvider) {
    return new LoginViewModel_Factory(firebaseAuthRepositoryProvider, legacyAuthRepositoryProvider, contextProvider);
  }

  public static LoginViewModel newInstance(FirebaseAuthRepository firebaseAuthRepository,
      LegacyAuthRepository legacyAuthRepository, Context context) {
    return new LoginViewModel(firebaseAuthRepository, legacyAuthRepository, context);
  }
}
