/*
 * Builds the BeaconReportRepository from four inputs: the BeaconApi, the SerenityApi, the
 * MiviLioDatabase and an AssetsRepository. All four are passed to
 * RepositoryModule.provideBeaconReportsRepository. Because it depends on both remote APIs and on
 * another repository, every one of those bindings must be resolvable whenever get() runs. Each
 * get() resolves the four providers in field order and calls the module anew.
 */
package com.mivilio.android.di;

import com.mivilio.android.data.local.database.MiviLioDatabase;
import com.mivilio.android.data.remote.BeaconApi;
import com.mivilio.android.data.remote.SerenityApi;
import com.mivilio.android.domain.repository.AssetsRepository;
import com.mivilio.android.domain.repository.BeaconReportRepository;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class RepositoryModule_ProvideBeaconReportsRepositoryFactory implements Factory<BeaconReportRepository> {
  private final Provider<BeaconApi> beaconApiProvider;

  private final Provider<SerenityApi> apiProvider;

  private final Provider<MiviLioDatabase> dbProvider;

  /**
   * Resolved last in get(). Any failure while obtaining the AssetsRepository surfaces from this
   * factory's get() after the other three inputs have already been obtained.
   */
  private final Provider<AssetsRepository> assetsRepositoryProvider;

  public RepositoryModule_ProvideBeaconReportsRepositoryFactory(
      Provider<BeaconApi> beaconApiProvider, Provider<SerenityApi> apiProvider,
      Provider<MiviLioDatabase> dbProvider,
      Provider<AssetsRepository> assetsRepositoryProvider) {
    this.beaconApiProvider = beaconApiProvider;
    this.apiProvider = apiProvider;
    this.dbProvider = dbProvider;
    this.assetsRepositoryProvider = assetsRepositoryProvider;
  }

  @Override
  public BeaconReportRepository get() {
    return provideBeaconReportsRepository(beaconApiProvider.get(), apiProvider.get(), dbProvider.get(), assetsRepositoryProvider.get());
  }

  public static RepositoryModule_ProvideBeaconReportsRepositoryFactory create(
      Provider<BeaconApi> beaconApiProvider, Provider<SerenityApi> apiProvider,
      Provider<MiviLioDatabase> dbProvider,
      Provider<AssetsRepository> assetsRepositoryProvider) {
    return new RepositoryModule_ProvideBeaconReportsRepositoryFactory(beaconApiProvider, apiProvider, dbProvider, assetsRepositoryProvider);
  }

  public static BeaconReportRepository provideBeaconReportsRepository(BeaconApi beaconApi,
      SerenityApi api, MiviLioDatabase db, AssetsRepository assetsRepository) {
    // A null from the module throws a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideBeaconReportsRepository(beaconApi, api, db, assetsRepository));
  }
}
