/*
 * Builds SharedViewModel instances for Dagger from twelve dependency providers. The constructor
 * only stores the providers. Each get() call queries all twelve and passes their values, in order,
 * to newInstance, which calls the SharedViewModel constructor, so every call yields a new view
 * model. create is a static way to build the factory, and newInstance builds a view model from
 * values the caller already holds.
 */
package com.mivilio.android.ui.shared;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import com.mivilio.android.domain.repository.FirebaseAuthRepository;
import com.mivilio.android.domain.repository.OrganisationRepository;
import com.mivilio.android.domain.repository.SharedPreferenceRepository;
import com.mivilio.android.domain.repository.SharedRepository;
import com.mivilio.android.domain.use_case.LogoutUseCase;
import com.mivilio.android.domain.use_case.MapUseCases;
import com.mivilio.android.domain.use_case.ServiceUseCases;
import com.mivilio.android.ui.beacon.BeaconSharedState;
import com.mivilio.android.ui.navigation.BottomSheetSharedState;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SharedViewModel_Factory implements Factory<SharedViewModel> {
  /**
   * Each provider field is set once in the constructor and read only in get(), and each maps to
   * exactly one SharedViewModel constructor parameter.
   */
  private final Provider<SharedRepository> repositoryProvider;

  /**
   * Feeds the parameter named serviceCases, the second argument.
   */
  private final Provider<ServiceUseCases> serviceCasesProvider;

  private final Provider<MapUseCases> mapUseCasesProvider;

  /**
   * Feeds the parameter named auth, the fourth argument.
   */
  private final Provider<FirebaseAuthRepository> authProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<SharedPreferenceRepository> sharedPreferenceRepositoryProvider;

  private final Provider<BeaconSharedState> beaconSharedStateProvider;

  private final Provider<OrganisationRepository> organisationRepositoryProvider;

  private final Provider<SharedState> sharedStateProvider;

  /**
   * Feeds the parameter named bottomSheetState, the tenth argument.
   */
  private final Provider<BottomSheetSharedState> bottomSheetStateProvider;

  private final Provider<LogoutUseCase> logoutUseCaseProvider;

  private final Provider<Context> contextProvider;

  /**
   * Providers are stored without being called, so no dependency is resolved until get() runs.
   */
  public SharedViewModel_Factory(Provider<SharedRepository> repositoryProvider,
      Provider<ServiceUseCases> serviceCasesProvider, Provider<MapUseCases> mapUseCasesProvider,
      Provider<FirebaseAuthRepository> authProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<SharedPreferenceRepository> sharedPreferenceRepositoryProvider,
      Provider<BeaconSharedState> beaconSharedStateProvider,
      Provider<OrganisationRepository> organisationRepositoryProvider,
      Provider<SharedState> sharedStateProvider,
      Provider<BottomSheetSharedState> bottomSheetStateProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider, Provider<Context> contextProvider) {
    this.repositoryProvider = repositoryProvider;
    this.serviceCasesProvider = serviceCasesProvider;
    this.mapUseCasesProvider = mapUseCasesProvider;
    this.authProvider = authProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.sharedPreferenceRepositoryProvider = sharedPreferenceRepositoryProvider;
    this.beaconSharedStateProvider = beaconSharedStateProvider;
    this.organisationRepositoryProvider = organisationRepositoryProvider;
    this.sharedStateProvider = sharedStateProvider;
    this.bottomSheetStateProvider = bottomSheetStateProvider;
    this.logoutUseCaseProvider = logoutUseCaseProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedViewModel get() {
    // All twelve providers are called left to right in parameter order; if, for example, the sixth
    // throws, the later providers are never queried and no view model is built.
    return newInstance(repositoryProvider.get(), serviceCasesProvider.get(), mapUseCasesProvider.get(), authProvider.get(), savedStateHandleProvider.get(), sharedPreferenceRepositoryProvider.get(), beaconSharedStateProvider.get(), organisationRepositoryProvider.get(), sharedStateProvider.get(), bottomSheetStateProvider.get(), logoutUseCaseProvider.get(), contextProvider.get());
  }

  /**
   * Does the same as the constructor; it takes the same twelve providers in the same order.
   */
  public static SharedViewModel_Factory create(Provider<SharedRepository> repositoryProvider,
      Provider<ServiceUseCases> serviceCasesProvider, Provider<MapUseCases> mapUseCasesProvider,
      Provider<FirebaseAuthRepository> authProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<SharedPreferenceRepository> sharedPreferenceRepositoryProvider,
      Provider<BeaconSharedState> beaconSharedStateProvider,
      Provider<OrganisationRepository> organisationRepositoryProvider,
      Provider<SharedState> sharedStateProvider,
      Provider<BottomSheetSharedState> bottomSheetStateProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider, Provider<Context> contextProvider) {
    return new SharedViewModel_Factory(repositoryProvider, serviceCasesProvider, mapUseCasesProvider, authProvider, savedStateHandleProvider, sharedPreferenceRepositoryProvider, beaconSharedStateProvider, organisationRepositoryProvider, sharedStateProvider, bottomSheetStateProvider, logoutUseCaseProvider, contextProvider);
  }

  /**
   * Performs no null checks of its own, so whatever values are passed go straight to the
   * SharedViewModel constructor.
   */
  public static SharedViewModel newInstance(SharedRepository repository,
      ServiceUseCases serviceCases, MapUseCases mapUseCases, FirebaseAuthRepository auth,
      SavedStateHandle savedStateHandle, SharedPreferenceRepository sharedPreferenceRepository,
      BeaconSharedState beaconSharedState, OrganisationRepository organisationRepository,
      SharedState sharedState, BottomSheetSharedState bottomSheetState,
      LogoutUseCase logoutUseCase, Context context) {
    // Adding or removing a dependency means changing the fields, the constructor, get(), create()
    // and this call together, because all of them share this parameter order.
    return new SharedViewModel(repository, serviceCases, mapUseCases, auth, savedStateHandle, sharedPreferenceRepository, beaconSharedState, organisationRepository, sharedState, bottomSheetState, logoutUseCase, context);
  }
}
