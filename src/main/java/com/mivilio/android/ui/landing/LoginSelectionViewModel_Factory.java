/*
 * Builds LoginSelectionViewModel instances through Dagger's Factory interface. It holds one
 * provider for the auth repository and resolves that provider on each get call, so every call
 * returns a new view model.
 */
package com.mivilio.android.ui.landing;

import com.mivilio.android.domain.repository.FirebaseAuthRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginSelectionViewModel_Factory implements Factory<LoginSelectionViewModel> {
  /**
   * The repository is requested only when get runs, not when the factory is constructed.
   */
  private final Provider<FirebaseAuthRepository> firebaseAuthRepositoryProvider;

  public LoginSelectionViewModel_Factory(
      Provider<FirebaseAuthRepository> firebaseAuthRepositoryProvider) {
    this.firebaseAuthRepositoryProvider = firebaseAuthRepositoryProvider;
  }

  @Override
  public LoginSelectionViewModel get() {
    return newInstance(firebaseAuthRepositoryProvider.get());
  }

  public static LoginSelectionViewModel_Factory create(
      Provider<FirebaseAuthRepository> firebaseAuthRepositoryProvider) {
    return new LoginSelectionViewModel_Factory(firebaseAuthRepositoryProvider);
  }

  public static LoginSelectionViewModel newInstance(FirebaseAuthRepository firebaseAuthRepository) {
    return new LoginSelectionViewModel(firebaseAuthRepository);
  }
}
