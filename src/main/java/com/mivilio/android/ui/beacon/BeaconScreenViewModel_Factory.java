package com.mivilio.android.ui.beacon;

import android.content.Context;

import com.mivilio.android.data.util.NetworkMonitor;
import com.mivilio.android.domain.repository.SharedPreferenceRepository;
import com.mivilio.android.domain.use_case.BeaconUseCases;
import com.mivilio.android.domain.use_case.GetSelectedOrganisation;
import com.mivilio.android.ui.navigation.BottomSheetSharedState;

import x4.d_2;

import y4.a_2;

/**
 * Builds a BeaconScreenViewModel from seven dependencies, each obtained from its own provider
 * field.
 */
public final class BeaconScreenViewModel_Factory implements d_2<BeaconScreenViewModel> {
  private final a_2<BeaconSharedState> beaconSharedStateProvider;

  private final a_2<BottomSheetSharedState> bottomSheetStateProvider;

  private final a_2<BeaconUseCases> beaconUseCasesProvider;

  private final a_2<SharedPreferenceRepository> sharedPreferenceRepositoryProvider;

  private final a_2<NetworkMonitor> networkMonitorProvider;

  private final a_2<GetSelectedOrganisation> getSelectedOrganisationProvider;

  private final a_2<Context> contextProvider;

  public BeaconScreenViewModel_Factory(a_2<BeaconSharedState> beaconSharedStateProvider,
      a_2<BottomSheetSharedState> bottomSheetStateProvider,
      a_2<BeaconUseCases> beaconUseCasesProvider,
      a_2<SharedPreferenceRepository> sharedPreferenceRepositoryProvider,
      a_2<NetworkMonitor> networkMonitorProvider,
      a_2<GetSelectedOrganisation> getSelectedOrganisationProvider,
      a_2<Context> contextProvider) {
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
    return newInstance(beaconSharedStateProvider.get(), bottomSheetStateProvider.get(), beaconUseCasesProvider.get(), sharedPreferenceRepositoryProvider.get(), networkMonitorProvider.get(), getSelectedOrganisationProvider.get(), contextProvider.get());
  }

  /**
   * Static alias for the constructor; the argument order must match it.
   */
  public static BeaconScreenViewModel_Factory create(
      a_2<BeaconSharedState> beaconSharedStateProvider,
      a_2<BottomSheetSharedState> bottomSheetStateProvider,
      a_2<BeaconUseCases> beaconUseCasesProvider,
      a_2<SharedPreferenceRepository> sharedPreferenceRepositoryProvider,
      a_2<NetworkMonitor> networkMonitorProvider,
      a_2<GetSelectedOrganisation> getSelectedOrganisationProvider,
      a_2<Context> contextProvider) {
    return new BeaconScreenViewModel_Factory(beaconSharedStateProvider, bottomSheetStateProvider, beaconUseCasesProvider, sharedPreferenceRepositoryProvider, networkMonitorProvider, getSelectedOrganisationProvider, contextProvider);
  }

  /**
   * The seven parameter types are all distinct, so passing arguments in the wrong order fails to
   * compile rather than mixing up dependencies.
   */
  public static BeaconScreenViewModel newInstance(BeaconSharedState beaconSharedState,
      BottomSheetSharedState bottomSheetState, BeaconUseCases beaconUseCases,
      SharedPreferenceRepository sharedPreferenceRepository, NetworkMonitor networkMonitor,
      GetSelectedOrganisation getSelectedOrganisation, Context context) {
    return new BeaconScreenViewModel(beaconSharedState, bottomSheetState, beaconUseCases, sharedPreferenceRepository, networkMonitor, getSelectedOrganisation, context);
  }
}
