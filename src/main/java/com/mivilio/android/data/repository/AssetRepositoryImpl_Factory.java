/*
 * Dagger factory for AssetRepositoryImpl, which takes the SerenityApi, the MiviLioDatabase and a
 * CoroutineDispatcher. The three providers are stored by create or the constructor and read only
 * when get() runs. Each get() call resolves every provider again and builds a new repository
 * through newInstance.
 */
package com.mivilio.android.data.repository;

import com.mivilio.android.data.local.database.MiviLioDatabase;
import com.mivilio.android.data.remote.SerenityApi;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AssetRepositoryImpl_Factory implements Factory<AssetRepositoryImpl> {
  private final Provider<SerenityApi> apiProvider;

  private final Provider<MiviLioDatabase> dbProvider;

  private final Provider<CoroutineDispatcher> defaultDispatcherProvider;

  @Override
  public AssetRepositoryImpl get() {
    // Providers are resolved in constructor-argument order: api, database, dispatcher. Whether the
    // same database comes back each time depends on that provider's own scoping.
    return newInstance(apiProvider.get(), dbProvider.get(), defaultDispatcherProvider.get());
  }

  public AssetRepositoryImpl_Factory(Provider<SerenityApi> apiProvider,
      Provider<MiviLioDatabase> dbProvider,
      Provider<CoroutineDispatcher> defaultDispatcherProvider) {
    this.apiProvider = apiProvider;
    this.dbProvider = dbProvider;
    this.defaultDispatcherProvider = defaultDispatcherProvider;
  }

  public static AssetRepositoryImpl_Factory create(Provider<SerenityApi> apiProvider,
      Provider<MiviLioDatabase> dbProvider, Provider<CoroutineDispatcher> defaultDispatcherProvider) {
    return new AssetRepositoryImpl_Factory(apiProvider, dbProvider, defaultDispatcherProvider);
  }

  public static AssetRepositoryImpl newInstance(SerenityApi api, MiviLioDatabase db,
      CoroutineDispatcher defaultDispatcher) {
    return new AssetRepositoryImpl(api, db, defaultDispatcher);
  }
}
