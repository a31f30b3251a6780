/*
 * Builds the LocationRepository from a Context and a FusedLocationProviderClient via
 * RepositoryModule.provedLocationRepository, using the method name exactly as the module declares
 * it. Both inputs come from providers stored at construction and are resolved on each get(), the
 * context first.
 */
package com.mivilio.android.di;

import android.content.Context;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.mivilio.android.domain.repository.LocationRepository;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class RepositoryModule_ProvedLocationRepositoryFactory implements Factory<LocationRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<FusedLocationProviderClient> clientProvider;

  public RepositoryModule_ProvedLocationRepositoryFactory(Provider<Context> contextProvider,
      Provider<FusedLocationProviderClient> clientProvider) {
    this.contextProvider = contextProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public LocationRepository get() {
    // No repository is cached here, so two get() calls lead to two module calls.
    return provedLocationRepository(contextProvider.get(), clientProvider.get());
  }

  public static RepositoryModule_ProvedLocationRepositoryFactory create(
      Provider<Context> contextProvider, Provider<FusedLocationProviderClient> clientProvider) {
    return new RepositoryModule_ProvedLocationRepositoryFactory(contextProvider, clientProvider);
  }

  public static LocationRepository provedLocationRepository(Context context,
      FusedLocationProviderClient client) {
    // The static method lets callers who already hold instances build the repository without
    // providers. A null return from the module throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provedLocationRepository(context, client));
  }
}
