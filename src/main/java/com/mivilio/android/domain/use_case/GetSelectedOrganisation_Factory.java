/*
 * Supplies GetSelectedOrganisation to Dagger from a SharedRepository. The provider is kept at
 * construction and only resolved inside get, which then calls newInstance to build the use case.
 */
package com.mivilio.android.domain.use_case;

import com.mivilio.android.domain.repository.SharedRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetSelectedOrganisation_Factory implements Factory<GetSelectedOrganisation> {
  private final Provider<SharedRepository> repositoryProvider;

  public GetSelectedOrganisation_Factory(Provider<SharedRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetSelectedOrganisation get() {
    return newInstance(repositoryProvider.get());
  }

  public static GetSelectedOrganisation_Factory create(
      Provider<SharedRepository> repositoryProvider) {
    return new GetSelectedOrganisation_Factory(repositoryProvider);
  }

  /**
   * This is the same construction path that get uses, exposed statically for callers that already
   * hold a repository.
   */
  public static GetSelectedOrganisation newInstance(SharedRepository repository) {
    return new GetSelectedOrganisation(repository);
  }
}
