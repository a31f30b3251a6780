/*
 * Builds MainActivityViewModel instances for Dagger from a provider of UserDataStoreRepository.
 * The constructor only stores the provider. Each get() asks that provider for a repository and
 * passes it to newInstance. Whether the repository is shared between viewmodels depends on the
 * provider's scoping, not on this class.
 */
package com.mivilio.android.ui;

import com.mivilio.android.domain.repository.UserDataStoreRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class MainActivityViewModel_Factory implements Factory<MainActivityViewModel> {
  private final Provider<UserDataStoreRepository> userDataStoreRepositoryProvider;

  public MainActivityViewModel_Factory(
      Provider<UserDataStoreRepository> userDataStoreRepositoryProvider) {
    this.userDataStoreRepositoryProvider = userDataStoreRepositoryProvider;
  }

  @Override
  public MainActivityViewModel get() {
    // A new viewmodel is built on every call, because nothing is cached here.
    return newInstance(userDataStoreRepositoryProvider.get());
  }

  public static MainActivityViewModel_Factory create(
      Provider<UserDataStoreRepository> userDataStoreRepositoryProvider) {
    return new MainActivityViewModel_Factory(userDataStoreRepositoryProvider);
  }

  public static MainActivityViewModel newInstance(
      UserDataStoreRepository userDataStoreRepository) {
    return new MainActivityViewModel(userDataStoreRepository);
  }
}
