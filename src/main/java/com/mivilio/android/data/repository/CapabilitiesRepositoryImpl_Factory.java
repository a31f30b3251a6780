/*
 * Dagger factory for CapabilitiesRepositoryImpl, which takes the SerenityApi and the
 * MiviLioDatabase. The constructor and create only keep the two providers. Every get() resolves
 * both, api first, and builds a new repository through newInstance.
 */
package com.mivilio.android.data.repository;

import com.mivilio.android.data.local.database.MiviLioDatabase;
import com.mivilio.android.data.remote.SerenityApi;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CapabilitiesRepositoryImpl_Factory implements Factory<CapabilitiesRepositoryImpl> {
  private final Provider<SerenityApi> apiProvider;

  private final Provider<MiviLioDatabase> dbProvider;

  @Override
  public CapabilitiesRepositoryImpl get() {
    return newInstance(apiProvider.get(), dbProvider.get());
  }

  public CapabilitiesRepositoryImpl_Factory(Provider<SerenityApi> apiProvider,
      Provider<MiviLioDatabase> dbProvider) {
    this.apiProvider = apiProvider;
    this.dbProvider = dbProvider;
  }

  public static CapabilitiesRepositoryImpl_Factory create(Provider<SerenityApi> apiProvider,
      Provider<MiviLioDatabase> dbProvider) {
    return new CapabilitiesRepositoryImpl_Factory(apiProvider, dbProvider);
  }

  // Direct constructor call used by get(), also usable when both dependencies are already at hand.
  public static CapabilitiesRepositoryImpl newInstance(SerenityApi api, MiviLioDatabase db) {
    return new CapabilitiesRepositoryImpl(api, db);
  }
}
