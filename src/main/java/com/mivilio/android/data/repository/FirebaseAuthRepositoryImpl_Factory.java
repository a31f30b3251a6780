/*
 * Dagger factory for FirebaseAuthRepositoryImpl, built from a UserDataStoreRepository, a
 * FirebaseAuth instance and a lazily resolved orgRepo dependency. get() resolves the first two
 * providers at once but wraps orgRepoProvider in a Lazy. That dependency is created only when the
 * repository first asks the Lazy for it.
 */
package com.mivilio.android.data.repository;

import com.google.firebase.auth.FirebaseAuth;
import com.mivilio.android.domain.repository.UserDataStoreRepository;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

import dagger.Lazy;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FirebaseAuthRepositoryImpl_Factory implements Factory<FirebaseAuthRepositoryImpl> {
  private final Provider<UserDataStoreRepository> userDataStoreRepositoryProvider;

  private final Provider<FirebaseAuth> firebaseAuthProvider;

  // Raw Provider with no type argument, which is why the class suppresses unchecked and rawtypes
  // warnings.
  private final Provider orgRepoProvider;

  @Override
  public FirebaseAuthRepositoryImpl get() {
    // DoubleCheck.lazy makes a new Lazy on each get() call; that Lazy calls the provider at most
    // once and then keeps returning the same value.
    return newInstance(userDataStoreRepositoryProvider.get(), firebaseAuthProvider.get(), DoubleCheck.lazy(orgRepoProvider));
  }

  public FirebaseAuthRepositoryImpl_Factory(
      Provider<UserDataStoreRepository> userDataStoreRepositoryProvider,
      Provider<FirebaseAuth> firebaseAuthProvider,
      Provider orgRepoProvider) {
    this.userDataStoreRepositoryProvider = userDataStoreRepositoryProvider;
    this.firebaseAuthProvider = firebaseAuthProvider;
    this.orgRepoProvider = orgRepoProvider;
  }

  public static FirebaseAuthRepositoryImpl_Factory create(
      Provider<UserDataStoreRepository> userDataStoreRepositoryProvider,
      Provider<FirebaseAuth> firebaseAuthProvider,
      Provider orgRepoProvider) {
    return new FirebaseAuthRepositoryImpl_Factory(userDataStoreRepositoryProvider, firebaseAuthProvider, orgRepoProvider);
  }

  public static FirebaseAuthRepositoryImpl newInstance(
      UserDataStoreRepository userDataStoreRepository, FirebaseAuth firebaseAuth,
      Lazy orgRepo) {
    return new FirebaseAuthRepositoryImpl(userDataStoreRepository, firebaseAuth, orgRepo);
  }
}
