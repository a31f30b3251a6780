/*
 * Assembles an OrganisationRepository from six inputs: two remote APIs, the local database, the
 * preference repository, the assets repository and a coroutine dispatcher. The constructor only
 * stores the six providers, so nothing is resolved until get() runs. Each get() then queries every
 * provider once and passes the results to provideOrganisationRepository. That method calls the
 * module object and throws NullPointerException on a null result.
 */
package com.mivilio.android.di;

import com.mivilio.android.data.local.database.MiviLioDatabase;
import com.mivilio.android.data.remote.BeaconApi;
import com.mivilio.android.data.remote.SerenityApi;
import com.mivilio.android.domain.repository.AssetsRepository;
import com.mivilio.android.domain.repository.OrganisationRepository;
import com.mivilio.android.domain.repository.SharedPreferenceRepository;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class RepositoryModule_ProvideOrganisationRepositoryFactory implements Factory<OrganisationRepository> {
  private final Provider<SerenityApi> apiProvider;

  private final Provider<BeaconApi> beaconApiProvider;

  private final Provider<MiviLioDatabase> dbProvider;

  private final Provider<SharedPreferenceRepository> repositoryProvider;

  private final Provider<AssetsRepository> assetsRepositoryProvider;

  private final Provider<CoroutineDispatcher> defaultDispatcherProvider;

  /**
   * Providers are stored unresolved, so building this factory creates none of the six
   * dependencies. The parameter order here must match create and the static method.
   */
  public RepositoryModule_ProvideOrganisationRepositoryFactory(Provider<SerenityApi> apiProvider,
      Provider<BeaconApi> beaconApiProvider, Provider<MiviLioDatabase> dbProvider,
      Provider<SharedPreferenceRepository> repositoryProvider,
      Provider<AssetsRepository> assetsRepositoryProvider,
      Provider<CoroutineDispatcher> defaultDispatcherProvider) {
    this.apiProvider = apiProvider;
    this.beaconApiProvider = beaconApiProvider;
    this.dbProvider = dbProvider;
    this.repositoryProvider = repositoryProvider;
    this.assetsRepositoryProvider = assetsRepositoryProvider;
    this.defaultDispatcherProvider = defaultDispatcherProvider;
  }

  @Override
  public OrganisationRepository get() {
    // Arguments are evaluated left to right, api first and dispatcher last. If an earlier provider
    // fails, for example the database, the later ones such as the dispatcher are never asked and
    // no repository is built.
    return provideOrganisationRepository(apiProvider.get(), beaconApiProvider.get(), dbProvider.get(), repositoryProvider.get(), assetsRepositoryProvider.get(), defaultDispatcherProvider.get());
  }

  public static RepositoryModule_ProvideOrganisationRepositoryFactory create(
      Provider<SerenityApi> apiProvider, Provider<BeaconApi> beaconApiProvider,
      Provider<MiviLioDatabase> dbProvider, Provider<SharedPreferenceRepository> repositoryProvider,
      Provider<AssetsRepository> assetsRepositoryProvider,
      Provider<CoroutineDispatcher> defaultDispatcherProvider) {
    return new RepositoryModule_ProvideOrganisationRepositoryFactory(apiProvider, beaconApiProvider, dbProvider, repositoryProvider, assetsRepositoryProvider, defaultDispatcherProvider);
  }

  /**
   * Static entry for callers that already hold all six instances. It skips the providers entirely
   * but keeps the same null check on the module's result.
   */
  public static OrganisationRepository provideOrganisationRepository(SerenityApi api,
      BeaconApi beaconApi, MiviLioDatabase db, SharedPreferenceRepository repository,
      AssetsRepository assetsRepository, CoroutineDispatcher defaultDispatcher) {
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideOrganisationRepository(api, beaconApi, db, repository, assetsRepository, defaultDispatcher));
  }
}
