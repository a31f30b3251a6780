/*
 * Supplies SharedRepositoryImpl instances to Dagger's dependency graph. The factory keeps one
 * Provider for each of the eight constructor dependencies: seven repositories and a
 * CoroutineDispatcher. get() resolves all eight and forwards them to newInstance, the one place
 * the constructor is called. create() and the public constructor build the factory itself, while
 * newInstance() lets a caller that already holds the dependencies skip the providers.
 */
package com.mivilio.android.data.repository;

import com.mivilio.android.domain.repository.AssetsRepository;
import com.mivilio.android.domain.repository.BeaconReportRepository;
import com.mivilio.android.domain.repository.CapabilitiesRepository;
import com.mivilio.android.domain.repository.DevicesRepository;
import com.mivilio.android.domain.repository.MessageRepository;
import com.mivilio.android.domain.repository.OrganisationRepository;
import com.mivilio.android.domain.repository.ReportsRepository;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Holds no state beyond the providers and caches nothing, so each get() call asks every provider
 * again.
 */
public final class SharedRepositoryImpl_Factory implements Factory<SharedRepositoryImpl> {
  private final Provider<DevicesRepository> devicesRepositoryProvider;

  private final Provider<CapabilitiesRepository> capabilitiesRepositoryProvider;

  private final Provider<AssetsRepository> assetsRepositoryProvider;

  private final Provider<ReportsRepository> reportsRepositoryProvider;

  private final Provider<MessageRepository> messagesRepositoryProvider;

  private final Provider<OrganisationRepository> organisationRepositoryProvider;

  private final Provider<BeaconReportRepository> beaconReportRepositoryProvider;

  /**
   * Supplies the dispatcher passed as the last constructor argument; which dispatcher arrives
   * depends on the binding behind this provider.
   */
  private final Provider<CoroutineDispatcher> defaultDispatcherProvider;

  public SharedRepositoryImpl_Factory(Provider<DevicesRepository> devicesRepositoryProvider,
      Provider<CapabilitiesRepository> capabilitiesRepositoryProvider,
      Provider<AssetsRepository> assetsRepositoryProvider,
      Provider<ReportsRepository> reportsRepositoryProvider,
      Provider<MessageRepository> messagesRepositoryProvider,
      Provider<OrganisationRepository> organisationRepositoryProvider,
      Provider<BeaconReportRepository> beaconReportRepositoryProvider,
      Provider<CoroutineDispatcher> defaultDispatcherProvider) {
    this.devicesRepositoryProvider = devicesRepositoryProvider;
    this.capabilitiesRepositoryProvider = capabilitiesRepositoryProvider;
    this.assetsRepositoryProvider = assetsRepositoryProvider;
    this.reportsRepositoryProvider = reportsRepositoryProvider;
    this.messagesRepositoryProvider = messagesRepositoryProvider;
    this.organisationRepositoryProvider = organisationRepositoryProvider;
    this.beaconReportRepositoryProvider = beaconReportRepositoryProvider;
    this.defaultDispatcherProvider = defaultDispatcherProvider;
  }

  @Override
  public SharedRepositoryImpl get() {
    // Resolves the providers left to right in field order, so a provider that throws stops
    // construction before the later ones are asked. The values go into newInstance in the order
    // the constructor declares them.
    return newInstance(devicesRepositoryProvider.get(), capabilitiesRepositoryProvider.get(), assetsRepositoryProvider.get(), reportsRepositoryProvider.get(), messagesRepositoryProvider.get(), organisationRepositoryProvider.get(), beaconReportRepositoryProvider.get(), defaultDispatcherProvider.get());
  }

  /**
   * Does the same as the constructor and checks nothing for null; a null provider only surfaces as
   * a NullPointerException once get() calls it.
   */
  public static SharedRepositoryImpl_Factory create(
      Provider<DevicesRepository> devicesRepositoryProvider,
      Provider<CapabilitiesRepository> capabilitiesRepositoryProvider,
      Provider<AssetsRepository> assetsRepositoryProvider,
      Provider<ReportsRepository> reportsRepositoryProvider,
      Provider<MessageRepository> messagesRepositoryProvider,
      Provider<OrganisationRepository> organisationRepositoryProvider,
      Provider<BeaconReportRepository> beaconReportRepositoryProvider,
      Provider<CoroutineDispatcher> defaultDispatcherProvider) {
    return new SharedRepositoryImpl_Factory(devicesRepositoryProvider, capabilitiesRepositoryProvider, assetsRepositoryProvider, reportsRepositoryProvider, messagesRepositoryProvider, organisationRepositoryProvider, beaconReportRepositoryProvider, defaultDispatcherProvider);
  }

  /**
   * Builds the repository from ready dependencies in SharedRepositoryImpl's constructor order.
   * Adding or reordering a constructor parameter needs the same change here, in create(), in the
   * constructor and in get().
   */
  public static SharedRepositoryImpl newInstance(DevicesRepository devicesRepository,
      CapabilitiesRepository capabilitiesRepository, AssetsRepository assetsRepository,
      ReportsRepository reportsRepository, MessageRepository messageRepository,
      OrganisationRepository organisationRepository, BeaconReportRepository beaconReportRepository,
      CoroutineDispatcher defaultDispatcher) {
    return new SharedRepositoryImpl(devicesRepository, capabilitiesRepository, assetsRepository, reportsRepository, messageRepository, organisationRepository, beaconReportRepository, defaultDispatcher);
  }
}
