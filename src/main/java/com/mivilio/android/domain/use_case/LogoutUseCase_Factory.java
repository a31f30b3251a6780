/*
 * Assembles LogoutUseCase for Dagger from five dependencies: a SharedPreferenceRepository, a
 * UserDataStoreRepository, FirebaseAuth, the UI SharedState and ServiceUseCases. Each is held as a
 * provider and resolved only when get runs, then passed by position to newInstance, which calls
 * the LogoutUseCase constructor. ServiceUseCases has its own factory in this package, built from
 * StartService and StopService, so resolving it can pull in that chain as well.
 */
package com.mivilio.android.domain.use_case;

import com.google.firebase.auth.FirebaseAuth;
import com.mivilio.android.domain.repository.SharedPreferenceRepository;
import com.mivilio.android.domain.repository.UserDataStoreRepository;
import com.mivilio.android.ui.shared.SharedState;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LogoutUseCase_Factory implements Factory<LogoutUseCase> {
  private final Provider<SharedPreferenceRepository> sharedPreferenceRepositoryProvider;

  private final Provider<UserDataStoreRepository> userDataStoreRepositoryProvider;

  private final Provider<FirebaseAuth> authProvider;

  private final Provider<SharedState> sharedStateProvider;

  private final Provider<ServiceUseCases> serviceCasesProvider;

  public LogoutUseCase_Factory(
      Provider<SharedPreferenceRepository> sharedPreferenceRepositoryProvider,
      Provider<UserDataStoreRepository> userDataStoreRepositoryProvider,
      Provider<FirebaseAuth> authProvider, Provider<SharedState> sharedStateProvider,
      Provider<ServiceUseCases> serviceCasesProvider) {
    this.sharedPreferenceRepositoryProvider = sharedPreferenceRepositoryProvider;
    this.userDataStoreRepositoryProvider = userDataStoreRepositoryProvider;
    this.authProvider = authProvider;
    this.sharedStateProvider = sharedStateProvider;
    this.serviceCasesProvider = serviceCasesProvider;
  }

  @Override
  public LogoutUseCase get() {
    // The five providers are resolved left to right in the order newInstance declares its
    // parameters. Every parameter type differs, so a misordered argument fails to compile rather
    // than passing the wrong object.
    return newInstance(sharedPreferenceRepositoryProvider.get(),
        userDataStoreRepositoryProvider.get(), authProvider.get(), sharedStateProvider.get(),
        serviceCasesProvider.get());
  }

  public static LogoutUseCase_Factory create(
      Provider<SharedPreferenceRepository> sharedPreferenceRepositoryProvider,
      Provider<UserDataStoreRepository> userDataStoreRepositoryProvider,
      Provider<FirebaseAuth> authProvider, Provider<SharedState> sharedStateProvider,
      Provider<ServiceUseCases> serviceCasesProvider) {
    return new LogoutUseCase_Factory(sharedPreferenceRepositoryProvider,
        userDataStoreRepositoryProvider, authProvider, sharedStateProvider, serviceCasesProvider);
  }

  public static LogoutUseCase newInstance(SharedPreferenceRepository sharedPreferenceRepository,
      UserDataStoreRepository userDataStoreRepository, FirebaseAuth auth,
      SharedState sharedState, ServiceUseCases serviceCases) {
    return new LogoutUseCase(sharedPreferenceRepository, userDataStoreRepository, auth, sharedState,
        serviceCases);
  }
}
