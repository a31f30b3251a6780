/*
 * Combines seven repositories into one SharedRepository: devices, capabilities, assets, reports,
 * messages, organisation and beacon reports. The factory holds only providers. On get() it
 * resolves all seven in declaration order and forwards them to provideSharedRepository. That
 * method calls the module object and throws NullPointerException if the result is null. Some
 * inputs, such as the organisation, reports and message repositories, have their own factories in
 * this package. Those pull APIs, the database and preferences in turn, so one get() here can set
 * off several nested builds.
 */
package com.mivilio.android.di;

import com.mivilio.android.domain.repository.AssetsRepository;
import com.mivilio.android.domain.repository.BeaconReportRepository;
import com.mivilio.android.domain.repository.CapabilitiesRepository;
import com.mivilio.android.domain.repository.DevicesRepository;
import com.mivilio.android.domain.repository.MessageRepository;
import com.mivilio.android.domain.repository.OrganisationRepository;
import com.mivilio.android.domain.repository.ReportsRepository;
import com.mivilio.android.domain.repository.SharedRepository;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class RepositoryModule_ProvideSharedRepositoryFactory implements Factory<SharedRepository> {
  private final Provider<DevicesRepository> devicesRepositoryProvider;

  private final Provider<CapabilitiesRepository> capabilitiesRepositoryProvider;

  private final Provider<AssetsRepository> assetsRepositoryProvider;

  private final Provider<ReportsRepository> reportsRepositoryProvider;

  private final Provider<MessageRepository> messageRepositoryProvider;

  private final Provider<OrganisationRepository> organisationRepositoryProvider;

  private final Provider<BeaconReportRepository> beaconReportRepositoryProvider;

  /**
   * create and provideSharedRepository take the same seven arguments in the same order. When
   * adding or removing a repository, keep the constructor, both static methods and the fields in
   * step.
   */
  public RepositoryModule_ProvideSharedRepositoryFactory(
      Provider<DevicesRepository> devicesRepositoryProvider,
      Provider<CapabilitiesRepository> capabilitiesRepositoryProvider,
      Provider<AssetsRepository> assetsRepositoryProvider,
      Provider<ReportsRepository> reportsRepositoryProvider,
      Provider<MessageRepository> messageRepositoryProvider,
      Provider<OrganisationRepository> organisationRepositoryProvider,
      Provider<BeaconReportRepository> beaconReportRepositoryProvider) {
    this.devicesRepositoryProvider = devicesRepositoryProvider;
    this.capabilitiesRepositoryProvider = capabilitiesRepositoryProvider;
    this.assetsRepositoryProvider = assetsRepositoryProvider;
    this.reportsRepositoryProvider = reportsRepositoryProvider;
    this.messageRepositoryProvider = messageRepositoryProvider;
    this.organisationRepositoryProvider = organisationRepositoryProvider;
    this.beaconReportRepositoryProvider = beaconReportRepositoryProvider;
  }

  @Override
  public SharedRepository get() {
    // Each provider is asked once per call. The assets repository is also an input to the
    // organisation repository. Whether both receive the same assets instance depends on how the
    // assets provider is bound, not on this class.
    return provideSharedRepository(devicesRepositoryProvider.get(), capabilitiesRepositoryProvider.get(), assetsRepositoryProvider.get(), reportsRepositoryProvider.get(), messageRepositoryProvider.get(), organisationRepositoryProvider.get(), beaconReportRepositoryProvider.get());
  }

  public static RepositoryModule_ProvideSharedRepositoryFactory create(
      Provider<DevicesRepository> devicesRepositoryProvider,
      Provider<CapabilitiesRepository> capabilitiesRepositoryProvider,
      Provider<AssetsRepository> assetsRepositoryProvider,
      Provider<ReportsRepository> reportsRepositoryProvider,
      Provider<MessageRepository> messageRepositoryProvider,
      Provider<OrganisationRepository> organisationRepositoryProvider,
      Provider<BeaconReportRepository> beaconReportRepositoryProvider) {
    return new RepositoryModule_ProvideSharedRepositoryFactory(devicesRepositoryProvider, capabilitiesRepositoryProvider, assetsRepositoryProvider, reportsRepositoryProvider, messageRepositoryProvider, organisationRepositoryProvider, beaconReportRepositoryProvider);
  }

  /**
   * Static entry for callers that already hold the seven repositories. A null from the module
   * surfaces here as NullPointerException rather than later at the injection site.
   */
  public static SharedRepository provideSharedRepository(DevicesRepository devicesRepository,
      CapabilitiesRepository capabilitiesRepository, AssetsRepository assetsRepository,
      ReportsRepository reportsRepository, MessageRepository messageRepository,
      OrganisationRepository organisationRepository,
      BeaconReportRepository beaconReportRepository) {
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideSharedRepository(devicesRepository, capabilitiesRepository, assetsRepository, reportsRepository, messageRepository, organisationRepository, beaconReportRepository));
  }
}
