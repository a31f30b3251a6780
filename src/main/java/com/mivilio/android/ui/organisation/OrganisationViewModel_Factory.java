/*
 * Builds OrganisationViewModel from one OrganisationRepository provider. get() takes the
 * repository and passes it to newInstance, which calls the constructor, and create() only wraps
 * the provider.
 */
package com.mivilio.android.ui.organisation;

import com.mivilio.android.domain.repository.OrganisationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrganisationViewModel_Factory implements Factory<OrganisationViewModel> {
  private final Provider<OrganisationRepository> repositoryProvider;

  public OrganisationViewModel_Factory(Provider<OrganisationRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public OrganisationViewModel get() {
    // The provider is queried on every call and a new view model is constructed each time. No
    // instance is cached here.
    return newInstance(repositoryProvider.get());
  }

  public static OrganisationViewModel_Factory create(
      Provider<OrganisationRepository> repositoryProvider) {
    return new OrganisationViewModel_Factory(repositoryProvider);
  }

  public static OrganisationViewModel newInstance(OrganisationRepository repository) {
    return new OrganisationViewModel(repository);
  }
}
