/*
 * Dagger factory for the FirebaseAuthRepository. Each get() resolves the UserDataStoreRepository
 * and FirebaseAuth at once. The OrganisationRepository is passed only as a Lazy, and all three go
 * to FirebaseModule.provideFirebaseUserRepository. A null result throws a NullPointerException.
 * Nothing is cached across get() calls, so each call wraps the org provider in a new Lazy.
 */
package com.mivilio.android.di;

import com.google.firebase.auth.FirebaseAuth;
import com.mivilio.android.domain.repository.FirebaseAuthRepository;
import com.mivilio.android.domain.repository.OrganisationRepository;
import com.mivilio.android.domain.repository.UserDataStoreRepository;
import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class FirebaseModule_ProvideFirebaseUserRepositoryFactory implements Factory<FirebaseAuthRepository> {
  private final Provider<UserDataStoreRepository> userDataStoreRepositoryProvider;

  private final Provider<FirebaseAuth> firebaseAuthProvider;

  private final Provider<OrganisationRepository> orgRepoProvider;

  public FirebaseModule_ProvideFirebaseUserRepositoryFactory(Provider<UserDataStoreRepository> userDataStoreRepositoryProvider, Provider<FirebaseAuth> firebaseAuthProvider, Provider<OrganisationRepository> orgRepoProvider) {
    this.userDataStoreRepositoryProvider = userDataStoreRepositoryProvider;
    this.firebaseAuthProvider = firebaseAuthProvider;
    this.orgRepoProvider = orgRepoProvider;
  }

  @Override
  public FirebaseAuthRepository get() {
    // DoubleCheck.lazy defers the OrganisationRepository until the built repository first calls
    // orgRepo.get(). After that, the same instance is returned on each call to that Lazy, so
    // building this repository never creates the organisation repository.
    return provideFirebaseUserRepository(userDataStoreRepositoryProvider.get(), firebaseAuthProvider.get(), DoubleCheck.lazy(orgRepoProvider));
  }

  public static FirebaseModule_ProvideFirebaseUserRepositoryFactory create(Provider<UserDataStoreRepository> userDataStoreRepositoryProvider, Provider<FirebaseAuth> firebaseAuthProvider, Provider<OrganisationRepository> orgRepoProvider) {
    return new FirebaseModule_ProvideFirebaseUserRepositoryFactory(userDataStoreRepositoryProvider, firebaseAuthProvider, orgRepoProvider);
  }

  public static FirebaseAuthRepository provideFirebaseUserRepository(UserDataStoreRepository userDataStoreRepository, FirebaseAuth firebaseAuth, Lazy<OrganisationRepository> orgRepo) {
    // The static form takes an existing Lazy, so a caller controls when the organisation
    // repository is resolved.
    return Preconditions.checkNotNullFromProvides(FirebaseModule.INSTANCE.provideFirebaseUserRepository(userDataStoreRepository, firebaseAuth, orgRepo));
  }
}
