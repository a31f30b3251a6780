/*
 * Builds BeaconScreenViewModel instances for Dagger from seven dependency providers, one of them
 * an Android Context. The constructor and create() take the same providers in the same order and
 * only store them. Each get() resolves all seven and passes them to newInstance. newInstance
 * forwards them positionally to the viewmodel constructor, so its parameter order must match that
 * constructor.
 */
package com.mivilio.android.ui.beacon;

import android.content.Context;

import com.mivilio.android.data.util.NetworkMonitor;
import com.mivilio.android.domain.repository.SharedPreferenceRepository;
import com.mivilio.android.domain.use_case.BeaconUseCases;
import com.mivilio.android.domain.use_case.GetSelectedOrganisation;
import com.mivilio.android.ui.navigation.BottomSheetSharedState;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BeaconScreenViewModel_Factory implements Factory<BeaconScreenViewModel> {
  /**
   * Each provider is final and assigned once. None is checked for null here, so a null provider
   * only fails when get() first calls it.
   */
  private final Provider<BeaconSharedState> beaconSharedStateProvider;

  private final Provider<BottomSheetSharedState> bottomSheetStateProvider;

  private final Provider<BeaconUseCases> beaconUseCasesProvider;

  private final Provider<SharedPreferenceRepository> sharedPreferenceRepositoryProvider;

  private final Provider<NetworkMonitor> networkMonitorProvider;

  private final Provider<GetSelectedOrganisation> getSelectedOrganisationProvider;

  private final Provider<Context> contextProvider;

  /**
   * Storing providers instead of values means building the factory creates no dependencies; the
   * Context, for instance, is fetched only when a viewmodel is requested.
   */
  public BeaconScreenViewModel_Factory(Provider<BeaconSharedState> beaconSharedStateProvider,
      Provider<BottomSheetSharedState> bottomSheetStateProvider,
      Provider<BeaconUseCases> beaconUseCasesProvider,
      Provider<SharedPreferenceRepository> sharedPreferenceRepositoryProvider,
      Provider<NetworkMonitor> networkMonitorProvider,
      Provider<GetSelectedOrganisation> getSelectedOrganisationProvider,
      Provider<Context> contextProvider) {
    this.beaconSharedStateProvider = beaconSharedStateProvider;
    this.bottomSheetStateProvider = bottomSheetStateProvider;
    this.beaconUseCasesProvider = beaconUseCasesProvider;
    this.sharedPreferenceRepositoryProvider = sharedPreferenceRepositoryProvider;
    this.networkMonitorProvider = networkMonitorProvider;
    this.getSelectedOrganisationProvider = getSelectedOrganisationProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public BeaconScreenViewModel get() {
    // Arguments are evaluated left to right, so if one provider throws, the later providers are
    // never asked. newInstance always calls new, so two calls yield two separate viewmodels even
    // when the providers hand back the same shared objects.
    return newInstance(beaconSharedStateProvider.get(), bottomSheetStateProvider.get(), beaconUseCasesProvider.get(), sharedPreferenceRepositoryProvider.get(), networkMonitorProvider.get(), getSelectedOrganisationProvider.get(), contextProvider.get());
  }

  public static BeaconScreenViewModel_Factory create(
      Provider<BeaconSharedState> beaconSharedStateProvider,
      Provider<BottomSheetSharedState> bottomSheetStateProvider,
      Provider<BeaconUseCases> beaconUseCasesProvider,
      Provider<SharedPreferenceRepository> sharedPreferenceRepositoryProvider,
      Provider<NetworkMonitor> networkMonitorProvider,
      Provider<GetSelectedOrganisation> getSelectedOrganisationProvider,
      Provider<Context> contextProvider) {
    return new BeaconScreenViewModel_Factory(beaconSharedStateProvider, bottomSheetStateProvider, beaconUseCasesProvider, sharedPreferenceRepositoryProvider, networkMonitorProvider, getSelectedOrganisationProvider, contextProvider);
  }

  /**
   * Skips the providers entirely: callers supply dependencies that are already built, and none of
   * them is checked or copied here.
   */
  public static BeaconScreenViewModel newInstance(BeaconSharedState beaconSharedState,
      BottomSheetSharedState bottomSheetState, BeaconUseCases beaconUseCases,
      SharedPreferenceRepository sharedPreferenceRepository, NetworkMonitor networkMonitor,
      GetSelectedOrganisation getSelectedOrganisation, Context context) {
    return new BeaconScreenViewModel(beaconSharedState, bottomSheetState, beaconUseCases, sharedPreferenceRepository, networkMonitor, getSelectedOrganisation, context);
  }
}
