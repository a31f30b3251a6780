package com.mivilio.android.ui.landing;

import com.mivilio.android.domain.repository.FirebaseAuthRepository;

import x4.d_2;

import y4.a_2;

/**
 * Builds a new LoginSelectionViewModel on every get(); no instance is cached here.
 */
public final class LoginSelectionViewModel_Factory implements d_2<LoginSelectionViewModel> {
  private final a_2<FirebaseAuthRepository> firebaseAuthRepositoryProvider;

  public LoginSelectionViewModel_Factory(
      a_2<FirebaseAuthRepository> firebaseAuthRepositoryProvider) {
    this.firebaseAuthRepositoryProvider = firebaseAuthRepositoryProvider;
  }

  @Override
  public LoginSelectionViewModel get() {
    // The repository is fetched from its supplier at each call, not once at construction.
    return newInstance(firebaseAuthRepositoryProvider.get());
  }

  public static LoginSelectionViewModel_Factory create(
      a_2<FirebaseAuthRepository> firebaseAuthRepositoryProvider) {
    return new LoginSelectionViewModel_Factory(firebaseAuthRepositoryProvider);
  }

  public static LoginSelectionViewModel newInstance(FirebaseAuthRepository firebaseAuthRepository) {
    return new LoginSelectionViewModel(firebaseAuthRepository);
  }
}
