/*
 * Dagger factory for OrganisationRepositoryImpl, which has the widest dependency set here:
 * SerenityApi, BeaconApi, MiviLioDatabase, SharedPreferenceRepository, AssetsRepository and a
 * CoroutineDispatcher. create and the constructor only keep the six providers. Each get() resolves
 * all six in that order and passes them to newInstance, which calls the repository constructor.
 * Every call returns a new repository, and nothing is cached here.
 */
package com.mivilio.android.data.repository;

import com.mivilio.android.data.local.database.MiviLioDatabase;
import com.mivilio.android.data.remote.BeaconApi;
import com.mivilio.android.data.remote.SerenityApi;
import com.mivilio.android.domain.repository.AssetsRepository;
import com.mivilio.android.domain.repository.SharedPreferenceRepository;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OrganisationRepositoryImpl_Factory implements Factory<OrganisationRepositoryImpl> {
  private final Provider<SerenityApi> apiProvider;

  private final Provider<BeaconApi> beaconApiProvider;

  private final Provider<MiviLioDatabase> dbProvider;

  // Preferences reach this repository through the SharedPreferenceRepository type, not a raw
  // SharedPreferences provider.
  private final Provider<SharedPreferenceRepository> sharedPreferenceRepositoryProvider;

  // Because this provider is resolved during get(), building an organisation repository first
  // builds or fetches an assets repository.
  private final Provider<AssetsRepository> assetsRepositoryProvider;

  private final Provider<CoroutineDispatcher> defaultDispatcherProvider;

  @Override
  public OrganisationRepositoryImpl get() {
    // The argument order api, beaconApi, db, sharedPreferenceRepository, assetsRepository,
    // dispatcher must stay aligned with newInstance and the repository constructor. If any
    // provider throws, construction stops before the repository exists.
    return newInstance(apiProvider.get(), beaconApiProvider.get(), dbProvider.get(), sharedPreferenceRepositoryProvider.get(), assetsRepositoryProvider.get(), defaultDispatcherProvider.get());
  }

  public OrganisationRepositoryImpl_Factory(Provider<SerenityApi> apiProvider,
      Provider<BeaconApi> beaconApiProvider, Provider<MiviLioDatabase> dbProvider,
      Provider<SharedPreferenceRepository> sharedPreferenceRepositoryProvider,
      Provider<AssetsRepository> assetsRepositoryProvider,
      Provider<CoroutineDispatcher> defaultDispatcherProvider) {
    this.apiProvider = apiProvider;
    this.beaconApiProvider = beaconApiProvider;
    this.dbProvider = dbProvider;
    this.sharedPreferenceRepositoryProvider = sharedPreferenceRepositoryProvider;
    this.assetsRepositoryProvider = assetsRepositoryProvider;
    this.defaultDispatcherProvider = defaultDispatcherProvider;
  }

  public static OrganisationRepositoryImpl_Factory create(Provider<SerenityApi> apiProvider,
      Provider<BeaconApi> beaconApiProvider, Provider<MiviLioDatabase> dbProvider,
      Provider<SharedPreferenceRepository> sharedPreferenceRepositoryProvider,
      Provider<AssetsRepository> assetsRepositoryProvider,
      Provider<CoroutineDispatcher> defaultDispatcherProvider) {
    return new OrganisationRepositoryImpl_Factory(apiProvider, beaconApiProvider, dbProvider, sharedPreferenceRepositoryProvider, assetsRepositoryProvider, defaultDispatcherProvider);
  }

  // Direct path for callers that already hold all six values.
  public static OrganisationRepositoryImpl newInstance(SerenityApi api, BeaconApi beaconApi,
      MiviLioDatabase db, SharedPreferenceRepository sharedPreferenceRepository,
      AssetsRepository assetsRepository, CoroutineDispatcher defaultDispatcher) {
    return new OrganisationRepositoryImpl(api, beaconApi, db, sharedPreferenceRepository, assetsRepository, defaultDispatcher);
  }
}
