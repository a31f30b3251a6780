package com.mivilio.android.ui;

import com.mivilio.android.domain.repository.UserDataStoreRepository;

import x4.d_2;

/**
 * Builds a MainActivityViewModel from the user data store repository supplied by the held
 * provider.
 */
public final class MainActivityViewModel_Factory implements d_2<MainActivityViewModel> {
  private final y4.a_2<UserDataStoreRepository> userDataStoreRepositoryProvider;

  public MainActivityViewModel_Factory(
      y4.a_2<UserDataStoreRepository> userDataStoreRepositoryProvider) {
    this.userDataStoreRepositoryProvider = userDataStoreRepositoryProvider;
  }

  @Override
  public MainActivityViewModel get() {
    return newInstance(userDataStoreRepositoryProvider.get());
  }

  public static MainActivityViewModel_Factory create(
      y4.a_2<UserDataStoreRepository> userDataStoreRepositoryProvider) {
    return new MainActivityViewModel_Factory(userDataStoreRepositoryProvider);
  }

  public static MainActivityViewModel newInstance(
      UserDataStoreRepository userDataStoreRepository) {
    return new MainActivityViewModel(userDataStoreRepository);
  }
}
