/*
 * Assigns nine dependencies to a ReportsService. Each field has its own Provider; injectMembers()
 * asks each provider for a value once and stores it through a static setter. The setters write the
 * service's fields directly, so those fields must stay reachable from this package. Each static
 * setter can also assign its single field on its own, without the providers.
 */
package com.mivilio.android.background;

import com.mivilio.android.data.util.NetworkMonitor;
import com.mivilio.android.domain.repository.AssetsRepository;
import com.mivilio.android.domain.repository.FirebaseAuthRepository;
import com.mivilio.android.domain.repository.OrganisationRepository;
import com.mivilio.android.domain.repository.ReportsRepository;
import com.mivilio.android.domain.repository.SharedPreferenceRepository;
import com.mivilio.android.ui.beacon.BeaconSharedState;
import com.mivilio.android.ui.shared.SharedState;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds providers, not values, so nothing is obtained until injectMembers() runs.
 */
public final class ReportsService_MembersInjector implements MembersInjector<ReportsService> {
  /**
   * One provider per ReportsService field; each provider feeds the setter of the same stem, for
   * example authProvider feeds injectAuth and the auth field.
   */
  private final Provider<ReportsRepository> reportsRepositoryProvider;

  private final Provider<OrganisationRepository> organisationRepositoryProvider;

  private final Provider<SharedPreferenceRepository> sharedPreferenceRepositoryProvider;

  private final Provider<NetworkMonitor> networkMonitorProvider;

  private final Provider<FirebaseAuthRepository> authProvider;

  private final Provider<SharedState> sharedStateProvider;

  private final Provider<AssetsRepository> assetRepositoryProvider;

  private final Provider<BeaconSharedState> beaconSharedStateProvider;

  private final Provider<BeaconHandler> beaconHandlerProvider;

  /**
   * Stores each provider as given; no provider is called yet.
   */
  public ReportsService_MembersInjector(Provider<ReportsRepository> reportsRepositoryProvider,
      Provider<OrganisationRepository> organisationRepositoryProvider,
      Provider<SharedPreferenceRepository> sharedPreferenceRepositoryProvider,
      Provider<NetworkMonitor> networkMonitorProvider,
      Provider<FirebaseAuthRepository> authProvider,
      Provider<SharedState> sharedStateProvider,
      Provider<AssetsRepository> assetRepositoryProvider,
      Provider<BeaconSharedState> beaconSharedStateProvider,
      Provider<BeaconHandler> beaconHandlerProvider) {
    // Plain assignment: a null provider is not rejected here and would fail only when
    // injectMembers() calls get() on it.
    this.reportsRepositoryProvider = reportsRepositoryProvider;
    this.organisationRepositoryProvider = organisationRepositoryProvider;
    this.sharedPreferenceRepositoryProvider = sharedPreferenceRepositoryProvider;
    this.networkMonitorProvider = networkMonitorProvider;
    this.authProvider = authProvider;
    this.sharedStateProvider = sharedStateProvider;
    this.assetRepositoryProvider = assetRepositoryProvider;
    this.beaconSharedStateProvider = beaconSharedStateProvider;
    this.beaconHandlerProvider = beaconHandlerProvider;
  }

  /**
   * Static factory with the same parameters, in the same order, as the constructor; it only
   * forwards them.
   */
  public static MembersInjector<ReportsService> create(Provider<ReportsRepository> reportsRepositoryProvider,
      Provider<OrganisationRepository> organisationRepositoryProvider,
      Provider<SharedPreferenceRepository> sharedPreferenceRepositoryProvider,
      Provider<NetworkMonitor> networkMonitorProvider,
      Provider<FirebaseAuthRepository> authProvider,
      Provider<SharedState> sharedStateProvider,
      Provider<AssetsRepository> assetRepositoryProvider,
      Provider<BeaconSharedState> beaconSharedStateProvider,
      Provider<BeaconHandler> beaconHandlerProvider) {
    return new ReportsService_MembersInjector(reportsRepositoryProvider, organisationRepositoryProvider, sharedPreferenceRepositoryProvider, networkMonitorProvider, authProvider, sharedStateProvider, assetRepositoryProvider, beaconSharedStateProvider, beaconHandlerProvider);
  }

  /**
   * Fields are set in the order listed, with one provider call each; a provider that throws leaves
   * the later fields unassigned.
   */
  @Override
  public void injectMembers(ReportsService instance) {
    // Each get() runs at injection time, so a provider that builds a fresh object gives this
    // service its own instance.
    injectReportsRepository(instance, reportsRepositoryProvider.get());
    injectOrganisationRepository(instance, organisationRepositoryProvider.get());
    injectSharedPreferenceRepository(instance, sharedPreferenceRepositoryProvider.get());
    injectNetworkMonitor(instance, networkMonitorProvider.get());
    injectAuth(instance, authProvider.get());
    injectSharedState(instance, sharedStateProvider.get());
    injectAssetRepository(instance, assetRepositoryProvider.get());
    injectBeaconSharedState(instance, beaconSharedStateProvider.get());
    injectBeaconHandler(instance, beaconHandlerProvider.get());
  }

  /**
   * Writes the field directly; a null argument is stored as given, since no check is made here.
   */
  public static void injectReportsRepository(ReportsService instance, ReportsRepository reportsRepository) {
    instance.reportsRepository = reportsRepository;
  }

  public static void injectOrganisationRepository(ReportsService instance, OrganisationRepository organisationRepository) {
    instance.organisationRepository = organisationRepository;
  }

  public static void injectSharedPreferenceRepository(ReportsService instance, SharedPreferenceRepository sharedPreferenceRepository) {
    instance.sharedPreferenceRepository = sharedPreferenceRepository;
  }

  public static void injectNetworkMonitor(ReportsService instance, NetworkMonitor networkMonitor) {
    instance.networkMonitor = networkMonitor;
  }

  /**
   * Stores the FirebaseAuthRepository in the service's field named auth.
   */
  public static void injectAuth(ReportsService instance, FirebaseAuthRepository auth) {
    instance.auth = auth;
  }

  public static void injectSharedState(ReportsService instance, SharedState sharedState) {
    instance.sharedState = sharedState;
  }

  public static void injectAssetRepository(ReportsService instance, AssetsRepository assetRepository) {
    instance.assetRepository = assetRepository;
  }

  public static void injectBeaconSharedState(ReportsService instance, BeaconSharedState beaconSharedState) {
    instance.beaconSharedState = beaconSharedState;
  }

  /**
   * Last setter used by injectMembers(); like the others, it overwrites any value already in the
   * field.
   */
  public static void injectBeaconHandler(ReportsService instance, BeaconHandler beaconHandler) {
    instance.beaconHandler = beaconHandler;
  }
}
