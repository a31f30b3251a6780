/*
 * Dagger factory for LocationRepositoryImpl, built from an Android Context and a Play services
 * FusedLocationProviderClient. Both providers are stored unresolved and read on every get(), which
 * passes the values to newInstance and so returns a new repository each time.
 */
package com.mivilio.android.data.repository;

import android.content.Context;

import com.google.android.gms.location.FusedLocationProviderClient;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LocationRepositoryImpl_Factory implements Factory<LocationRepositoryImpl> {
  private final Provider<Context> contextProvider;

  // The location client comes from its own provider, so this factory does not create it from the
  // context.
  private final Provider<FusedLocationProviderClient> clientProvider;

  @Override
  public LocationRepositoryImpl get() {
    return newInstance(contextProvider.get(), clientProvider.get());
  }

  public LocationRepositoryImpl_Factory(Provider<Context> contextProvider,
      Provider<FusedLocationProviderClient> clientProvider) {
    this.contextProvider = contextProvider;
    this.clientProvider = clientProvider;
  }

  public static LocationRepositoryImpl_Factory create(Provider<Context> contextProvider,
      Provider<FusedLocationProviderClient> clientProvider) {
    return new LocationRepositoryImpl_Factory(contextProvider, clientProvider);
  }

  public static LocationRepositoryImpl newInstance(Context context,
      FusedLocationProviderClient client) {
    return new LocationRepositoryImpl(context, client);
  }
}
