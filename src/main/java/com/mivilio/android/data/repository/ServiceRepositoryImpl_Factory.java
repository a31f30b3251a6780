/*
 * Dagger factory for ServiceRepositoryImpl, whose only dependency is an Android Context. get()
 * reads the context provider on each call and builds a new repository through newInstance; create
 * and the constructor only store the provider.
 */
package com.mivilio.android.data.repository;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ServiceRepositoryImpl_Factory implements Factory<ServiceRepositoryImpl> {
  private final Provider<Context> contextProvider;

  @Override
  public ServiceRepositoryImpl get() {
    return newInstance(contextProvider.get());
  }

  public ServiceRepositoryImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static ServiceRepositoryImpl_Factory create(Provider<Context> contextProvider) {
    return new ServiceRepositoryImpl_Factory(contextProvider);
  }

  public static ServiceRepositoryImpl newInstance(Context context) {
    return new ServiceRepositoryImpl(context);
  }
}
