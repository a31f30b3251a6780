/*
 * Dagger factory for BeaconReportRepositoryImpl, which needs both remote APIs, the
 * MiviLioDatabase, an AssetsRepository and a CoroutineDispatcher. create and the constructor store
 * the five providers without calling them. get() resolves all five and hands them to newInstance,
 * which calls the repository constructor. Nothing is cached here, so each get() returns a fresh
 * repository.
 */
package com.mivilio.android.data.repository;

import com.mivilio.android.data.local.database.MiviLioDatabase;
import com.mivilio.android.data.remote.BeaconApi;
import com.mivilio.android.data.remote.SerenityApi;
import com.mivilio.android.domain.repository.AssetsRepository;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BeaconReportRepositoryImpl_Factory implements Factory<BeaconReportRepositoryImpl> {
  private final Provider<BeaconApi> beaconApiProvider;

  private final Provider<SerenityApi> serenityApiProvider;

  private final Provider<MiviLioDatabase> dbProvider;

  // The AssetsRepository comes through its own provider, so building a report repository also runs
  // whatever that provider does to build or reuse an assets repository.
  private final Provider<AssetsRepository> assetsRepositoryProvider;

  private final Provider<CoroutineDispatcher> defaultDispatcherProvider;

  @Override
  public BeaconReportRepositoryImpl get() {
    // The argument order beaconApi, serenityApi, db, assetsRepository, dispatcher must match the
    // repository constructor exactly.
    return newInstance(beaconApiProvider.get(), serenityApiProvider.get(), dbProvider.get(), assetsRepositoryProvider.get(), defaultDispatcherProvider.get());
  }

  public BeaconReportRepositoryImpl_Factory(Provider<BeaconApi> beaconApiProvider,
      Provider<SerenityApi> serenityApiProvider, Provider<MiviLioDatabase> dbProvider,
      Provider<AssetsRepository> assetsRepositoryProvider,
      Provider<CoroutineDispatcher> defaultDispatcherProvider) {
    this.beaconApiProvider = beaconApiProvider;
    this.serenityApiProvider = serenityApiProvider;
    this.dbProvider = dbProvider;
    this.assetsRepositoryProvider = assetsRepositoryProvider;
    this.defaultDispatcherProvider = defaultDispatcherProvider;
  }

  public static BeaconReportRepositoryImpl_Factory create(
      Provider<BeaconApi> beaconApiProvider, Provider<SerenityApi> serenityApiProvider,
      Provider<MiviLioDatabase> dbProvider, Provider<AssetsRepository> assetsRepositoryProvider,
      Provider<CoroutineDispatcher> defaultDispatcherProvider) {
    return new BeaconReportRepositoryImpl_Factory(beaconApiProvider, serenityApiProvider, dbProvider, assetsRepositoryProvider, defaultDispatcherProvider);
  }

  // Lets callers that already hold the dependencies skip the providers.
  public static BeaconReportRepositoryImpl newInstance(BeaconApi beaconApi,
      SerenityApi serenityApi, MiviLioDatabase db, AssetsRepository assetsRepository,
      CoroutineDispatcher defaultDispatcher) {
    return new BeaconReportRepositoryImpl(beaconApi, serenityApi, db, assetsRepository, defaultDispatcher);
  }
}
