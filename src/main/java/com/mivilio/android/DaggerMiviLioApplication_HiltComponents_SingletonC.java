/*
 * Builds the app's object graph with Dagger and Hilt. A root component, created from an
 * ApplicationContextModule, owns every app-wide object. Child components for retained activity
 * state, activities, fragments, views, ViewModels and services are made through the nested
 * builders, and each child keeps references to its ancestors. Every component hands out objects
 * through its own SwitchingProvider, whose int id selects one construction recipe. The root wraps
 * each of its 44 providers in DoubleCheck, so each object is built once, on first request, and
 * ViewModels, MainActivity and ReportsService share those same instances. Nothing is constructed
 * until some provider's get is called, and a pair of DelegateFactory placeholders lets the HTTP
 * client, its auth interceptor and the API built on that client refer to one another.
 */
package com.mivilio.android;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.Window;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import androidx.datastore.core.DataStore;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.firebase.auth.FirebaseAuth;
import com.mivilio.android.background.BeaconHandler;
import com.mivilio.android.background.ReportsService;
import com.mivilio.android.background.ReportsService_MembersInjector;
import com.mivilio.android.data.local.database.MiviLioDatabase;
import com.mivilio.android.data.local.datastore.UserPreferencesSerializer;
import com.mivilio.android.data.remote.BeaconApi;
import com.mivilio.android.data.remote.SerenityApi;
import com.mivilio.android.data.util.NetworkMonitor;
import com.mivilio.android.di.AuthInterceptor;
import com.mivilio.android.di.CoroutineScopesModule_ProvidesCoroutineScopeFactory;
import com.mivilio.android.di.DataStoreModule_ProvideUserDataStoreRepositoryFactory;
import com.mivilio.android.di.DataStoreModule_ProvidesUserPreferencesDataStoreFactory;
import com.mivilio.android.di.DatabaseModule_ProvideStockDatabaseFactory;
import com.mivilio.android.di.DispatchersModule_ProvideCoroutineDispatcherFactory;
import com.mivilio.android.di.DispatchersModule_ProvideCoroutineScopeFactory;
import com.mivilio.android.di.DispatchersModule_ProvidesDefaultDispatcherFactory;
import com.mivilio.android.di.DispatchersModule_ProvidesIODispatcherFactory;
import com.mivilio.android.di.FirebaseModule_ProvideFirebaseAuthFactory;
import com.mivilio.android.di.FirebaseModule_ProvideFirebaseUserRepositoryFactory;
import com.mivilio.android.di.JankStatsModule_ProvidesJankStatsFactory;
import com.mivilio.android.di.JankStatsModule_ProvidesOnFrameListenerFactory;
import com.mivilio.android.di.JankStatsModule_ProvidesWindowFactory;
import com.mivilio.android.di.LegacyModule_ProvideLegacyUserRepositoryFactory;
import com.mivilio.android.di.LocationModule_ProvideFusedLocationProviderClientFactory;
import com.mivilio.android.di.NetworkModule_ProvideMoshiFactory;
import com.mivilio.android.di.NetworkModule_ProvidesBaseUrlRetrofitFactory;
import com.mivilio.android.di.NetworkModule_ProvidesBeaconUrlRetrofitFactory;
import com.mivilio.android.di.NetworkModule_ProvidesMoshiConverterFactoryFactory;
import com.mivilio.android.di.NetworkModule_ProvidesNetworkMonitorFactory;
import com.mivilio.android.di.NetworkModule_ProvidesOkHttpClientFactory;
import com.mivilio.android.di.NetworkUrlModule_ProvidesBaseUrlFactory;
import com.mivilio.android.di.NetworkUrlModule_ProvidesBeaconUrlFactory;
import com.mivilio.android.di.RepositoryModule_ProvedLocationRepositoryFactory;
import com.mivilio.android.di.RepositoryModule_ProvideAssetsRepositoryFactory;
import com.mivilio.android.di.RepositoryModule_ProvideBeaconReportsRepositoryFactory;
import com.mivilio.android.di.RepositoryModule_ProvideCalendarRepositoryFactory;
import com.mivilio.android.di.RepositoryModule_ProvideCapabilitiesRepositoryFactory;
import com.mivilio.android.di.RepositoryModule_ProvideDevicesRepositoryFactory;
import com.mivilio.android.di.RepositoryModule_ProvideMessageRepositoryFactory;
import com.mivilio.android.di.RepositoryModule_ProvideOrganisationRepositoryFactory;
import com.mivilio.android.di.RepositoryModule_ProvideReportsRepositoryFactory;
import com.mivilio.android.di.RepositoryModule_ProvideSharedRepositoryFactory;
import com.mivilio.android.di.ServiceModule_ProvideServiceRepositoryFactory;
import com.mivilio.android.di.SharedPreferenceModule_ProvideSharedPreferenceRepositoryFactory;
import com.mivilio.android.di.SharedPreferenceModule_ProvideSharedPreferencesFactory;
import com.mivilio.android.di.MivilioModule_ProvideContextFactory;
import com.mivilio.android.domain.repository.AssetsRepository;
import com.mivilio.android.domain.repository.BeaconReportRepository;
import com.mivilio.android.domain.repository.CalendarRepository;
import com.mivilio.android.domain.repository.CapabilitiesRepository;
import com.mivilio.android.domain.repository.DevicesRepository;
import com.mivilio.android.domain.repository.FirebaseAuthRepository;
import com.mivilio.android.domain.repository.LegacyAuthRepository;
import com.mivilio.android.domain.repository.LocationRepository;
import com.mivilio.android.domain.repository.MessageRepository;
import com.mivilio.android.domain.repository.OrganisationRepository;
import com.mivilio.android.domain.repository.ReportsRepository;
import com.mivilio.android.domain.repository.ServiceRepository;
import com.mivilio.android.domain.repository.SharedPreferenceRepository;
import com.mivilio.android.domain.repository.SharedRepository;
import com.mivilio.android.domain.repository.UserDataStoreRepository;
import com.mivilio.android.domain.use_case.BeaconUseCases;
import com.mivilio.android.domain.use_case.CalendarUseCases;
import com.mivilio.android.domain.use_case.GetDatesAssetActiveForMonth;
import com.mivilio.android.domain.use_case.GetMessagesForDeviceId;
import com.mivilio.android.domain.use_case.GetSelectedOrganisation;
import com.mivilio.android.domain.use_case.LogoutUseCase;
import com.mivilio.android.domain.use_case.MapUseCases;
import com.mivilio.android.domain.use_case.MessagingUseCases;
import com.mivilio.android.domain.use_case.SendMessageToDevice;
import com.mivilio.android.domain.use_case.ServiceUseCases;
import com.mivilio.android.domain.use_case.StartService;
import com.mivilio.android.domain.use_case.StopService;
import com.mivilio.android.ui.MainActivity;
import com.mivilio.android.ui.MainActivityViewModel;
import com.mivilio.android.ui.MainActivityViewModel_HiltModules_KeyModule_ProvideFactory;
import com.mivilio.android.ui.MainActivity_MembersInjector;
import com.mivilio.android.ui.asset.AssetsViewModel;
import com.mivilio.android.ui.asset.AssetsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.mivilio.android.ui.beacon.BeaconScreenViewModel;
import com.mivilio.android.ui.beacon.BeaconScreenViewModel_HiltModules_KeyModule_ProvideFactory;
import com.mivilio.android.ui.beacon.BeaconSharedState;
import com.mivilio.android.ui.beacon.components.button.BeaconButtonViewModel;
import com.mivilio.android.ui.beacon.components.button.BeaconButtonViewModel_HiltModules_KeyModule_ProvideFactory;
import com.mivilio.android.ui.landing.LoginSelectionViewModel;
import com.mivilio.android.ui.landing.LoginSelectionViewModel_HiltModules_KeyModule_ProvideFactory;
import com.mivilio.android.ui.login.LoginViewModel;
import com.mivilio.android.ui.login.LoginViewModel_HiltModules_KeyModule_ProvideFactory;
import com.mivilio.android.ui.map.MapViewModel;
import com.mivilio.android.ui.map.MapViewModel_HiltModules_KeyModule_ProvideFactory;
import com.mivilio.android.ui.map.island.AssetDetailsFooterViewModel;
import com.mivilio.android.ui.map.island.AssetDetailsFooterViewModel_HiltModules_KeyModule_ProvideFactory;
import com.mivilio.android.ui.map.island.ReportCountViewModel;
import com.mivilio.android.ui.map.island.ReportCountViewModel_HiltModules_KeyModule_ProvideFactory;
import com.mivilio.android.ui.map.island.calendar.ReportDatePickerViewModel;
import com.mivilio.android.ui.map.island.calendar.ReportDatePickerViewModel_HiltModules_KeyModule_ProvideFactory;
import com.mivilio.android.ui.messaging.MessagingAssetDetailsViewModel;
import com.mivilio.android.ui.messaging.MessagingAssetDetailsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.mivilio.android.ui.messaging.MessagingViewModel;
import com.mivilio.android.ui.messaging.MessagingViewModel_HiltModules_KeyModule_ProvideFactory;
import com.mivilio.android.ui.navigation.BottomSheetSharedState;
import com.mivilio.android.ui.navigation.MiviLioMapNavHostMainViewModel;
import com.mivilio.android.ui.navigation.MiviLioMapNavHostMainViewModel_HiltModules_KeyModule_ProvideFactory;
import com.mivilio.android.ui.organisation.OrganisationViewModel;
import com.mivilio.android.ui.organisation.OrganisationViewModel_HiltModules_KeyModule_ProvideFactory;
import com.mivilio.android.ui.reports.ReportViewModel;
import com.mivilio.android.ui.reports.ReportViewModel_HiltModules_KeyModule_ProvideFactory;
import com.mivilio.android.ui.shared.SharedState;
import com.mivilio.android.ui.shared.SharedViewModel;
import com.mivilio.android.ui.shared.SharedViewModel_HiltModules_KeyModule_ProvideFactory;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

import androidx.fragment.app.Fragment;

import java.util.Map;
import java.util.Set;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;

import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;

import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;

import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

/**
 * Entry point for the whole graph: callers get a Builder from builder(), pass it the
 * ApplicationContextModule and call build to obtain the root component; every other component here
 * is reached from that root.
 */
public final class DaggerMiviLioApplication_HiltComponents_SingletonC {
  /**
   * Private so the class itself is never instantiated; builder() is the only way in.
   */
  private DaggerMiviLioApplication_HiltComponents_SingletonC() {
  }

  /**
   * Each call returns a new, empty Builder, so two callers never share a half-filled module slot.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects the one module the root needs. The setter may be called more than once; the last
   * non-null value wins.
   */
  public static final class Builder {
    private ApplicationContextModule applicationContextModule;

    private Builder() {
    }

    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      // Dagger's Preconditions throws NullPointerException here, so a null module fails at the
      // call site instead of surfacing later inside build or a provider.
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    /**
     * Throws IllegalStateException when applicationContextModule was never set. Every successful
     * call creates a separate SingletonCImpl, so two builds give two independent sets of app-wide
     * objects that share nothing.
     */
    public MiviLioApplication_HiltComponents.SingletonC build() {
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      return new SingletonCImpl(applicationContextModule);
    }
  }

  /**
   * Makes the activity-retained child of the root. SingletonCImpl.retainedComponentBuilder returns
   * a new one on each call, and build refuses to run until a SavedStateHandleHolder has been
   * supplied.
   */
  private static final class ActivityRetainedCBuilder implements MiviLioApplication_HiltComponents.ActivityRetainedC.Builder {
    private final SingletonCImpl singletonCImpl;

    private SavedStateHandleHolder savedStateHandleHolder;

    private ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ActivityRetainedCBuilder savedStateHandleHolder(
        SavedStateHandleHolder savedStateHandleHolder) {
      this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolder);
      return this;
    }

    @Override
    public MiviLioApplication_HiltComponents.ActivityRetainedC build() {
      // Missing holder means IllegalStateException; otherwise a brand-new ActivityRetainedCImpl is
      // returned, never a cached one.
      Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
      return new ActivityRetainedCImpl(singletonCImpl, savedStateHandleHolder);
    }
  }

  /**
   * Created by ActivityRetainedCImpl.activityComponentBuilder, so each activity component it
   * builds hangs under that one retained component and can reach its providers as well as the
   * root's.
   */
  private static final class ActivityCBuilder implements MiviLioApplication_HiltComponents.ActivityC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private Activity activity;

    private ActivityCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public MiviLioApplication_HiltComponents.ActivityC build() {
      // Fails with IllegalStateException when activity() was not called; the Activity is the only
      // value an activity component needs.
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
    }
  }

  /**
   * Created by ActivityCImpl.fragmentComponentBuilder; it carries all three ancestors so the
   * fragment component can reach app, retained and activity level objects.
   */
  private static final class FragmentCBuilder implements MiviLioApplication_HiltComponents.FragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private Fragment fragment;

    private FragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public MiviLioApplication_HiltComponents.FragmentC build() {
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  /**
   * Created only by FragmentCImpl.viewWithFragmentComponentBuilder, so this kind of view component
   * always sits below a fragment component; a View must be supplied before build.
   */
  private static final class ViewWithFragmentCBuilder implements MiviLioApplication_HiltComponents.ViewWithFragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private View view;

    private ViewWithFragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }

    @Override
    public ViewWithFragmentCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public MiviLioApplication_HiltComponents.ViewWithFragmentC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
    }
  }

  /**
   * Builds a view component directly below an activity, with no fragment in between;
   * ActivityCImpl.viewComponentBuilder is its only creator in this file.
   */
  private static final class ViewCBuilder implements MiviLioApplication_HiltComponents.ViewC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private View view;

    private ViewCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public ViewCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public MiviLioApplication_HiltComponents.ViewC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view);
    }
  }

  /**
   * Requires both a SavedStateHandle and a ViewModelLifecycle before build. Setter order does not
   * matter, but build checks savedStateHandle first, so if both are missing the
   * IllegalStateException names SavedStateHandle.
   */
  private static final class ViewModelCBuilder implements MiviLioApplication_HiltComponents.ViewModelC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private SavedStateHandle savedStateHandle;

    private ViewModelLifecycle viewModelLifecycle;

    /**
     * Takes the retained component, not an activity component, so a ViewModel component and the
     * ViewModels it builds never hold an Activity reference.
     */
    private ViewModelCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    @Override
    public MiviLioApplication_HiltComponents.ViewModelC build() {
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
    }
  }

  /**
   * Service components hang directly off the root; no activity or retained component is involved,
   * so services see only app-wide objects.
   */
  private static final class ServiceCBuilder implements MiviLioApplication_HiltComponents.ServiceC.Builder {
    private final SingletonCImpl singletonCImpl;

    private Service service;

    private ServiceCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ServiceCBuilder service(Service service) {
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public MiviLioApplication_HiltComponents.ServiceC build() {
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(singletonCImpl, service);
    }
  }

  /**
   * Holds only its ancestors: it declares no providers, injects nothing and keeps no field for the
   * View it was built with.
   */
  private static final class ViewWithFragmentCImpl extends MiviLioApplication_HiltComponents.ViewWithFragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

    private ViewWithFragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;


    }
  }

  /**
   * Fragment-level component with no providers of its own; it exists to build view components
   * under it and to pass ViewModel factory requests up to the activity.
   */
  private static final class FragmentCImpl extends MiviLioApplication_HiltComponents.FragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl = this;

    private FragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        Fragment fragmentParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }

    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      return new ViewWithFragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }

    /**
     * Delegates to the activity component, so a fragment's ViewModels are created with the same
     * key set and under the same retained component as its activity's.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return activityCImpl.getHiltInternalFactoryFactory();
    }
  }

  /**
   * Plain view component below an activity; like the fragment-bound view component it keeps no
   * View field and injects nothing.
   */
  private static final class ViewCImpl extends MiviLioApplication_HiltComponents.ViewC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final ViewCImpl viewCImpl = this;

    private ViewCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }
  }

  /**
   * Per-activity component that injects MainActivity and supplies the ViewModel factory plumbing.
   * It stores the Activity because window() reads it every time a JankStats object is built.
   */
  private static final class ActivityCImpl extends MiviLioApplication_HiltComponents.ActivityC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final Activity activity;

    /**
     * Self-reference handed to the SwitchingProvider so its case 0 can call window() on this same
     * component.
     */
    private final ActivityCImpl activityCImpl = this;

    /**
     * Not wrapped in DoubleCheck, so each get builds a new JankStats; MainActivity receives it
     * only through a Lazy, which caches the first result.
     */
    private Provider providesJankStatsProvider;

    private ActivityCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activity = activityParam;

      // Only creates the provider; no JankStats exists after construction until something asks for
      // one.
      initialize(activityParam);

    }

    /**
     * Asks JankStatsModule for the window of the stored activity on each call; SwitchingProvider
     * case 0 is its only caller.
     */
    private Window window() {
      return JankStatsModule_ProvidesWindowFactory.providesWindow(activityCImpl.activity);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final Activity activityParam) {
      // Id 0 is the single case the activity-level switch knows, so this provider always yields
      // JankStats.
      this.providesJankStatsProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, activityCImpl, 0);
    }

    /**
     * Fills three MainActivity fields and returns the same instance. NetworkMonitor and
     * SharedState come from the root's memoized providers, so MainActivity holds the very objects
     * the ViewModels and ReportsService receive.
     */
    @SuppressWarnings("unchecked")
    private MainActivity injectMainActivity2(MainActivity instance) {
      // DoubleCheck.lazy defers JankStats creation until the activity first calls get on the Lazy;
      // later calls on that Lazy return the same object.
      MainActivity_MembersInjector.injectLazyStats(instance, DoubleCheck.lazy(providesJankStatsProvider));
      MainActivity_MembersInjector.injectNetworkMonitor(instance, singletonCImpl.providesNetworkMonitorProvider.get());
      MainActivity_MembersInjector.injectSharedState(instance, singletonCImpl.sharedStateProvider.get());
      return instance;
    }

    @Override
    public Set<String> getViewModelKeys() {
      // Returns the keys from sixteen key factories, the same sixteen ViewModels listed in
      // ViewModelCImpl.getHiltViewModelMap; a new immutable set is built on every call.
      return ImmutableSet.<String>of(AssetDetailsFooterViewModel_HiltModules_KeyModule_ProvideFactory.provide(), AssetsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), BeaconButtonViewModel_HiltModules_KeyModule_ProvideFactory.provide(), BeaconScreenViewModel_HiltModules_KeyModule_ProvideFactory.provide(), LoginSelectionViewModel_HiltModules_KeyModule_ProvideFactory.provide(), LoginViewModel_HiltModules_KeyModule_ProvideFactory.provide(), MainActivityViewModel_HiltModules_KeyModule_ProvideFactory.provide(), MapViewModel_HiltModules_KeyModule_ProvideFactory.provide(), MessagingAssetDetailsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), MessagingViewModel_HiltModules_KeyModule_ProvideFactory.provide(), OrganisationViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ReportCountViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ReportDatePickerViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ReportViewModel_HiltModules_KeyModule_ProvideFactory.provide(), SharedViewModel_HiltModules_KeyModule_ProvideFactory.provide(), MiviLioMapNavHostMainViewModel_HiltModules_KeyModule_ProvideFactory.provide());
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      // Each call returns an unbuilt builder tied to this activity's retained component rather
      // than to the activity.
      return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      return new ViewCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Pairs a fresh key set with a fresh ViewModelCBuilder; Hilt's DefaultViewModelFactories
      // uses them to create those ViewModels through a new ViewModel component.
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public void injectMainActivity(MainActivity mainActivity) {
      injectMainActivity2(mainActivity);
    }

    /**
     * Activity-level provider switch. Only id 0 is valid; any other id is accepted by the
     * constructor and throws AssertionError when get runs.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ActivityCImpl activityCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl,
          ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.activityCImpl = activityCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0:
          // Builds a new JankStats on each call from this activity's window and a frame listener
          // freshly made by JankStatsModule.
          return (T) JankStatsModule_ProvidesJankStatsFactory.providesJankStats(activityCImpl.window(), JankStatsModule_ProvidesOnFrameListenerFactory.providesOnFrameListener());

          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Component that builds ViewModels. Its SwitchingProviders are not wrapped in DoubleCheck, so
   * every get creates a new ViewModel, while each dependency taken from the root is the shared,
   * memoized instance.
   */
  private static final class ViewModelCImpl extends MiviLioApplication_HiltComponents.ViewModelC {
    /**
     * Only the SavedStateHandle is stored; ReportViewModel and SharedViewModel, cases 13 and 14,
     * receive it, so both see the same handle when built from one component.
     */
    private final SavedStateHandle savedStateHandle;

    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ViewModelCImpl viewModelCImpl = this;

    /**
     * One provider per ViewModel; initialize gives them ids 0 to 15 in the same order as these
     * fields are declared.
     */
    private Provider<AssetDetailsFooterViewModel> assetDetailsFooterViewModelProvider;

    private Provider<AssetsViewModel> assetsViewModelProvider;

    private Provider<BeaconButtonViewModel> beaconButtonViewModelProvider;

    private Provider<BeaconScreenViewModel> beaconScreenViewModelProvider;

    private Provider<LoginSelectionViewModel> loginSelectionViewModelProvider;

    private Provider<LoginViewModel> loginViewModelProvider;

    private Provider<MainActivityViewModel> mainActivityViewModelProvider;

    private Provider<MapViewModel> mapViewModelProvider;

    private Provider<MessagingAssetDetailsViewModel> messagingAssetDetailsViewModelProvider;

    private Provider<MessagingViewModel> messagingViewModelProvider;

    private Provider<OrganisationViewModel> organisationViewModelProvider;

    private Provider<ReportCountViewModel> reportCountViewModelProvider;

    private Provider<ReportDatePickerViewModel> reportDatePickerViewModelProvider;

    private Provider<ReportViewModel> reportViewModelProvider;

    private Provider<SharedViewModel> sharedViewModelProvider;

    private Provider<MiviLioMapNavHostMainViewModel> miviLioMapNavHostMainViewModelProvider;

    private ViewModelCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam,
        ViewModelLifecycle viewModelLifecycleParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.savedStateHandle = savedStateHandleParam;

      initialize(savedStateHandleParam, viewModelLifecycleParam);

    }

    /**
     * Builds a new MessagingUseCases on every call from three memoized root objects, so two
     * MessagingViewModels get separate wrappers around the same GetSelectedOrganisation,
     * GetMessagesForDeviceId and SendMessageToDevice.
     */
    private MessagingUseCases messagingUseCases() {
      return new MessagingUseCases(singletonCImpl.getSelectedOrganisationProvider.get(), singletonCImpl.getMessagesForDeviceIdProvider.get(), singletonCImpl.sendMessageToDeviceProvider.get());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandle savedStateHandleParam,
        final ViewModelLifecycle viewModelLifecycleParam) {
      // The int passed here is the case get will run, e.g. id 9 builds MessagingViewModel. Because
      // get casts without a check, binding a field to the wrong id would only show up as a
      // ClassCastException where the result is used.
      this.assetDetailsFooterViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 0);
      this.assetsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1);
      this.beaconButtonViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 2);
      this.beaconScreenViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 3);
      this.loginSelectionViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 4);
      this.loginViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 5);
      this.mainActivityViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 6);
      this.mapViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 7);
      this.messagingAssetDetailsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 8);
      this.messagingViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 9);
      this.organisationViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 10);
      this.reportCountViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 11);
      this.reportDatePickerViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 12);
      this.reportViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 13);
      this.sharedViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 14);
      this.miviLioMapNavHostMainViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 15);
    }

    @Override
    public Map<String, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
      // Keys are fully qualified class names. builderWithExpectedSize(16) matches the sixteen
      // puts, and buildOrThrow throws IllegalArgumentException if any key occurs twice. The raw
      // Provider casts let the typed providers be stored as providers of ViewModel.
      return ImmutableMap.<String, javax.inject.Provider<ViewModel>>builderWithExpectedSize(16).put("com.mivilio.android.ui.map.island.AssetDetailsFooterViewModel", ((Provider) assetDetailsFooterViewModelProvider)).put("com.mivilio.android.ui.asset.AssetsViewModel", ((Provider) assetsViewModelProvider)).put("com.mivilio.android.ui.beacon.components.button.BeaconButtonViewModel", ((Provider) beaconButtonViewModelProvider)).put("com.mivilio.android.ui.beacon.BeaconScreenViewModel", ((Provider) beaconScreenViewModelProvider)).put("com.mivilio.android.ui.landing.LoginSelectionViewModel", ((Provider) loginSelectionViewModelProvider)).put("com.mivilio.android.ui.login.LoginViewModel", ((Provider) loginViewModelProvider)).put("com.mivilio.android.ui.MainActivityViewModel", ((Provider) mainActivityViewModelProvider)).put("com.mivilio.android.ui.map.MapViewModel", ((Provider) mapViewModelProvider)).put("com.mivilio.android.ui.messaging.MessagingAssetDetailsViewModel", ((Provider) messagingAssetDetailsViewModelProvider)).put("com.mivilio.android.ui.messaging.MessagingViewModel", ((Provider) messagingViewModelProvider)).put("com.mivilio.android.ui.organisation.OrganisationViewModel", ((Provider) organisationViewModelProvider)).put("com.mivilio.android.ui.map.island.ReportCountViewModel", ((Provider) reportCountViewModelProvider)).put("com.mivilio.android.ui.map.island.calendar.ReportDatePickerViewModel", ((Provider) reportDatePickerViewModelProvider)).put("com.mivilio.android.ui.reports.ReportViewModel", ((Provider) reportViewModelProvider)).put("com.mivilio.android.ui.shared.SharedViewModel", ((Provider) sharedViewModelProvider)).put("com.mivilio.android.ui.navigation.MiviLioMapNavHostMainViewModel", ((Provider) miviLioMapNavHostMainViewModelProvider)).buildOrThrow();
    }

    @Override
    public Map<String, Object> getHiltViewModelAssistedMap() {
      // Empty map: no assisted ViewModel factories are contributed by this component.
      return ImmutableMap.<String, Object>of();
    }

    /**
     * Runs one of sixteen ViewModel constructions chosen by id; ids outside 0 to 15 throw
     * AssertionError.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ViewModelCImpl viewModelCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl,
          ActivityRetainedCImpl activityRetainedCImpl, ViewModelCImpl viewModelCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // com.mivilio.android.ui.map.island.AssetDetailsFooterViewModel 
          // AssetDetailsFooterViewModel, ReportCountViewModel and others all receive the single
          // memoized MapUseCases, so they work on the same MapUseCases instance.
          return (T) new AssetDetailsFooterViewModel(singletonCImpl.mapUseCasesProvider.get());

          case 1: // com.mivilio.android.ui.asset.AssetsViewModel 
          return (T) new AssetsViewModel(singletonCImpl.sharedStateProvider.get());

          case 2: // com.mivilio.android.ui.beacon.components.button.BeaconButtonViewModel 
          return (T) new BeaconButtonViewModel(singletonCImpl.beaconSharedStateProvider.get());

          case 3: // com.mivilio.android.ui.beacon.BeaconScreenViewModel 
          // Seven arguments, six of them memoized root objects; the Context comes straight from
          // the ApplicationContextModule on each call rather than through provideContextProvider.
          return (T) new BeaconScreenViewModel(singletonCImpl.beaconSharedStateProvider.get(), singletonCImpl.bottomSheetSharedStateProvider.get(), singletonCImpl.beaconUseCasesProvider.get(), singletonCImpl.provideSharedPreferenceRepositoryProvider.get(), singletonCImpl.providesNetworkMonitorProvider.get(), singletonCImpl.getSelectedOrganisationProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 4: // com.mivilio.android.ui.landing.LoginSelectionViewModel 
          return (T) new LoginSelectionViewModel(singletonCImpl.provideFirebaseUserRepositoryProvider.get());

          case 5: // com.mivilio.android.ui.login.LoginViewModel 
          // The legacy repository (root case 36) itself depends on the Firebase repository and
          // SerenityApi, so the first LoginViewModel may trigger building the HTTP stack.
          return (T) new LoginViewModel(singletonCImpl.provideFirebaseUserRepositoryProvider.get(), singletonCImpl.provideLegacyUserRepositoryProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 6: // com.mivilio.android.ui.MainActivityViewModel 
          return (T) new MainActivityViewModel(singletonCImpl.provideUserDataStoreRepositoryProvider.get());

          case 7: // com.mivilio.android.ui.map.MapViewModel 
          return (T) new MapViewModel(singletonCImpl.sharedStateProvider.get(), singletonCImpl.mapUseCasesProvider.get(), singletonCImpl.provideSharedPreferenceRepositoryProvider.get());

          case 8: // com.mivilio.android.ui.messaging.MessagingAssetDetailsViewModel 
          return (T) new MessagingAssetDetailsViewModel(singletonCImpl.sharedStateProvider.get(), singletonCImpl.provideDevicesRepositoryProvider.get());

          case 9: // com.mivilio.android.ui.messaging.MessagingViewModel 
          // Unlike the other arguments, MessagingUseCases is built afresh here through
          // messagingUseCases().
          return (T) new MessagingViewModel(viewModelCImpl.messagingUseCases(), singletonCImpl.mapUseCasesProvider.get(), singletonCImpl.sharedStateProvider.get());

          case 10: // com.mivilio.android.ui.organisation.OrganisationViewModel 
          return (T) new OrganisationViewModel(singletonCImpl.provideOrganisationRepositoryProvider.get());

          case 11: // com.mivilio.android.ui.map.island.ReportCountViewModel 
          return (T) new ReportCountViewModel(singletonCImpl.mapUseCasesProvider.get());

          case 12: // com.mivilio.android.ui.map.island.calendar.ReportDatePickerViewModel 
          return (T) new ReportDatePickerViewModel(singletonCImpl.calendarUseCasesProvider.get(), singletonCImpl.sharedStateProvider.get());

          case 13: // com.mivilio.android.ui.reports.ReportViewModel 
          // Uses the SavedStateHandle stored on this component, i.e. the handle given to
          // ViewModelCBuilder before build.
          return (T) new ReportViewModel(singletonCImpl.sharedStateProvider.get(), viewModelCImpl.savedStateHandle, singletonCImpl.mapUseCasesProvider.get());

          case 14: // com.mivilio.android.ui.shared.SharedViewModel 
          // Twelve arguments. logoutUseCase() makes a new LogoutUseCase for this ViewModel, and
          // the first SharedViewModel can cause the root to build SharedRepository with all seven
          // repositories behind it, plus the database and HTTP client.
          return (T) new SharedViewModel(singletonCImpl.provideSharedRepositoryProvider.get(), singletonCImpl.serviceUseCasesProvider.get(), singletonCImpl.mapUseCasesProvider.get(), singletonCImpl.provideFirebaseUserRepositoryProvider.get(), viewModelCImpl.savedStateHandle, singletonCImpl.provideSharedPreferenceRepositoryProvider.get(), singletonCImpl.beaconSharedStateProvider.get(), singletonCImpl.provideOrganisationRepositoryProvider.get(), singletonCImpl.sharedStateProvider.get(), singletonCImpl.bottomSheetSharedStateProvider.get(), singletonCImpl.logoutUseCase(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 15: // com.mivilio.android.ui.navigation.MiviLioMapNavHostMainViewModel 
          return (T) new MiviLioMapNavHostMainViewModel(singletonCImpl.bottomSheetSharedStateProvider.get());

          // Reached only when an id outside 0 to 15 was passed to a SwitchingProvider in
          // initialize.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Retained component: it owns one ActivityRetainedLifecycle and is the parent of activity
   * components and ViewModel components; the SavedStateHandleHolder given to it is not kept in a
   * field.
   */
  private static final class ActivityRetainedCImpl extends MiviLioApplication_HiltComponents.ActivityRetainedC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    private Provider<ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider;

    private ActivityRetainedCImpl(SingletonCImpl singletonCImpl,
        SavedStateHandleHolder savedStateHandleHolderParam) {
      this.singletonCImpl = singletonCImpl;

      initialize(savedStateHandleHolderParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandleHolder savedStateHandleHolderParam) {
      // DoubleCheck makes getActivityRetainedLifecycle return the same lifecycle object for every
      // call on this retained component; a different retained component gets its own.
      this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(singletonCImpl, activityRetainedCImpl, 0));
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      // Each activity component built here gets this retained component as its parent, so its
      // ViewModel component builders also hang under this retained component.
      return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return provideActivityRetainedLifecycleProvider.get();
    }

    /**
     * Retained-level switch with one valid id, 0; any other id throws AssertionError on get.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl,
          ActivityRetainedCImpl activityRetainedCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // dagger.hilt.android.ActivityRetainedLifecycle 
          // The lifecycle object comes from Hilt's own module; this component only memoizes it.
          return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Service-level component; it keeps no Service field and its only job is filling ReportsService.
   */
  private static final class ServiceCImpl extends MiviLioApplication_HiltComponents.ServiceC {
    private final SingletonCImpl singletonCImpl;

    private final ServiceCImpl serviceCImpl = this;

    private ServiceCImpl(SingletonCImpl singletonCImpl, Service serviceParam) {
      this.singletonCImpl = singletonCImpl;


    }

    /**
     * Sets nine ReportsService fields and returns the same instance. All nine come from root
     * DoubleCheck providers, so the service shares SharedState, BeaconSharedState and the
     * repositories with the UI.
     */
    private ReportsService injectReportsService2(ReportsService instance) {
      ReportsService_MembersInjector.injectReportsRepository(instance, singletonCImpl.provideReportsRepositoryProvider.get());
      ReportsService_MembersInjector.injectOrganisationRepository(instance, singletonCImpl.provideOrganisationRepositoryProvider.get());
      ReportsService_MembersInjector.injectSharedPreferenceRepository(instance, singletonCImpl.provideSharedPreferenceRepositoryProvider.get());
      ReportsService_MembersInjector.injectNetworkMonitor(instance, singletonCImpl.providesNetworkMonitorProvider.get());
      ReportsService_MembersInjector.injectAuth(instance, singletonCImpl.provideFirebaseUserRepositoryProvider.get());
      ReportsService_MembersInjector.injectSharedState(instance, singletonCImpl.sharedStateProvider.get());
      ReportsService_MembersInjector.injectAssetRepository(instance, singletonCImpl.provideAssetsRepositoryProvider.get());
      ReportsService_MembersInjector.injectBeaconSharedState(instance, singletonCImpl.beaconSharedStateProvider.get());
      // In this file, injecting ReportsService is the only path that builds BeaconHandler, and
      // through it LocationRepository and the FusedLocationProviderClient.
      ReportsService_MembersInjector.injectBeaconHandler(instance, singletonCImpl.beaconHandlerProvider.get());
      return instance;
    }

    @Override
    public void injectReportsService(ReportsService reportsService) {
      injectReportsService2(reportsService);
    }
  }

  /**
   * Root component: holds the application module and one memoized provider for each of the 44
   * app-wide objects, and builds the retained and service children.
   */
  private static final class SingletonCImpl extends MiviLioApplication_HiltComponents.SingletonC {
    /**
     * Source of the Application and Context used directly by root cases 0, 3, 11, 15, 26 and 42
     * and by ViewModel cases 3, 5 and 14.
     */
    private final ApplicationContextModule applicationContextModule;

    /**
     * Self-reference passed to every SwitchingProvider; providers read the other fields through it
     * only at get time, so field assignment order in initialize does not affect most lookups.
     */
    private final SingletonCImpl singletonCImpl = this;

    /**
     * Each provider field below ends in a DoubleCheck, directly or behind a DelegateFactory, so
     * each object is created at most once per SingletonCImpl and only on first get.
     */
    private Provider<NetworkMonitor> providesNetworkMonitorProvider;

    private Provider<SharedPreferences> provideSharedPreferencesProvider;

    private Provider<SharedPreferenceRepository> provideSharedPreferenceRepositoryProvider;

    private Provider<SharedState> sharedStateProvider;

    /**
     * One of three CoroutineDispatcher bindings: this one is case 12, the default dispatcher is
     * case 14 and provideCoroutineDispatcherProvider is case 21; each is memoized separately.
     */
    private Provider<CoroutineDispatcher> providesIODispatcherProvider;

    private Provider<CoroutineDispatcher> providesDefaultDispatcherProvider;

    /**
     * Scope from case 13, built on the default dispatcher; used by the DataStore (case 11) and
     * BeaconSharedState (case 32).
     */
    private Provider<CoroutineScope> providesCoroutineScopeProvider;

    private Provider<DataStore> providesUserPreferencesDataStoreProvider;

    private Provider<MiviLioDatabase> provideStockDatabaseProvider;

    private Provider<UserDataStoreRepository> provideUserDataStoreRepositoryProvider;

    private Provider<FirebaseAuth> provideFirebaseAuthProvider;

    private Provider<FirebaseAuthRepository> provideFirebaseUserRepositoryProvider;

    /**
     * Typed as SerenityApi. Holds a DelegateFactory whose delegate is installed late in
     * initialize, so calling get on it before that point would throw IllegalStateException.
     */
    private Provider<SerenityApi> providesBaseUrlRetrofitProvider;

    /**
     * Also a DelegateFactory, but its delegate is installed right after creation; AuthInterceptor
     * receives this provider itself instead of a client.
     */
    private Provider<OkHttpClient> providesOkHttpClientProvider;

    private Provider<BeaconApi> providesBeaconUrlRetrofitProvider;

    private Provider<AssetsRepository> provideAssetsRepositoryProvider;

    private Provider<CoroutineDispatcher> provideCoroutineDispatcherProvider;

    private Provider<OrganisationRepository> provideOrganisationRepositoryProvider;

    /**
     * Second CoroutineScope, case 22, made by DispatchersModule with no arguments; only
     * AuthInterceptor receives it, so it is a different scope from providesCoroutineScopeProvider.
     */
    private Provider<CoroutineScope> provideCoroutineScopeProvider;

    /**
     * Context from MivilioModule, memoized as case 26; ServiceRepository, LocationRepository and
     * fusedLocationProviderClient read it, while other cases call the ApplicationContextModule
     * directly.
     */
    private Provider<Context> provideContextProvider;

    private Provider<ServiceRepository> provideServiceRepositoryProvider;

    private Provider<StartService> startServiceProvider;

    private Provider<StopService> stopServiceProvider;

    private Provider<ServiceUseCases> serviceUseCasesProvider;

    private Provider<AuthInterceptor> authInterceptorProvider;

    private Provider<CapabilitiesRepository> provideCapabilitiesRepositoryProvider;

    private Provider<ReportsRepository> provideReportsRepositoryProvider;

    private Provider<MessageRepository> provideMessageRepositoryProvider;

    private Provider<BeaconReportRepository> provideBeaconReportsRepositoryProvider;

    private Provider<DevicesRepository> provideDevicesRepositoryProvider;

    private Provider<SharedRepository> provideSharedRepositoryProvider;

    private Provider<MapUseCases> mapUseCasesProvider;

    private Provider<BeaconSharedState> beaconSharedStateProvider;

    private Provider<BottomSheetSharedState> bottomSheetSharedStateProvider;

    private Provider<BeaconUseCases> beaconUseCasesProvider;

    private Provider<GetSelectedOrganisation> getSelectedOrganisationProvider;

    private Provider<LegacyAuthRepository> provideLegacyUserRepositoryProvider;

    private Provider<GetMessagesForDeviceId> getMessagesForDeviceIdProvider;

    private Provider<SendMessageToDevice> sendMessageToDeviceProvider;

    private Provider<CalendarUseCases> calendarUseCasesProvider;

    private Provider<GetDatesAssetActiveForMonth> getDatesAssetActiveForMonthProvider;

    private Provider<CalendarRepository> provideCalendarRepositoryProvider;

    private Provider<LocationRepository> provedLocationRepositoryProvider;

    private Provider<BeaconHandler> beaconHandlerProvider;

    /**
     * Only wires providers; no dependency is built during construction, so every object is created
     * lazily on its first get.
     */
    private SingletonCImpl(ApplicationContextModule applicationContextModuleParam) {
      this.applicationContextModule = applicationContextModuleParam;
      initialize(applicationContextModuleParam);

    }

    /**
     * Not memoized: each call builds a new LogoutUseCase from five memoized objects.
     * SharedViewModel and AuthInterceptor each get their own instance, pointing at the same
     * SharedState and ServiceUseCases.
     */
    private LogoutUseCase logoutUseCase() {
      return new LogoutUseCase(provideSharedPreferenceRepositoryProvider.get(), provideUserDataStoreRepositoryProvider.get(), provideFirebaseAuthProvider.get(), sharedStateProvider.get(), serviceUseCasesProvider.get());
    }

    /**
     * Builds a new client on each call; only LocationRepository (case 43) calls it, and since that
     * repository is memoized the client is in practice created once.
     */
    private FusedLocationProviderClient fusedLocationProviderClient() {
      return LocationModule_ProvideFusedLocationProviderClientFactory.provideFusedLocationProviderClient(provideContextProvider.get());
    }

    /**
     * Assigns the 44 provider fields. The ids are not in field order; for example id 3 is created
     * before id 2 and id 1, and each id must match its case in SwitchingProvider.get.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final ApplicationContextModule applicationContextModuleParam) {
      this.providesNetworkMonitorProvider = DoubleCheck.provider(new SwitchingProvider<NetworkMonitor>(singletonCImpl, 0));
      this.provideSharedPreferencesProvider = DoubleCheck.provider(new SwitchingProvider<SharedPreferences>(singletonCImpl, 3));
      this.provideSharedPreferenceRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<SharedPreferenceRepository>(singletonCImpl, 2));
      this.sharedStateProvider = DoubleCheck.provider(new SwitchingProvider<SharedState>(singletonCImpl, 1));
      this.providesIODispatcherProvider = DoubleCheck.provider(new SwitchingProvider<CoroutineDispatcher>(singletonCImpl, 12));
      this.providesDefaultDispatcherProvider = DoubleCheck.provider(new SwitchingProvider<CoroutineDispatcher>(singletonCImpl, 14));
      this.providesCoroutineScopeProvider = DoubleCheck.provider(new SwitchingProvider<CoroutineScope>(singletonCImpl, 13));
      this.providesUserPreferencesDataStoreProvider = DoubleCheck.provider(new SwitchingProvider<DataStore>(singletonCImpl, 11));
      this.provideStockDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<MiviLioDatabase>(singletonCImpl, 15));
      this.provideUserDataStoreRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<UserDataStoreRepository>(singletonCImpl, 10));
      this.provideFirebaseAuthProvider = DoubleCheck.provider(new SwitchingProvider<FirebaseAuth>(singletonCImpl, 17));
      this.provideFirebaseUserRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<FirebaseAuthRepository>(singletonCImpl, 16));
      // Placeholder created before its delegate exists; providers that read it only do so inside
      // get, after initialize has finished.
      this.providesBaseUrlRetrofitProvider = new DelegateFactory<>();
      this.providesOkHttpClientProvider = new DelegateFactory<>();
      // The client's delegate is set immediately, so any later get goes straight to the memoized
      // case 8.
      DelegateFactory.setDelegate(providesOkHttpClientProvider, DoubleCheck.provider(new SwitchingProvider<OkHttpClient>(singletonCImpl, 8)));
      this.providesBeaconUrlRetrofitProvider = DoubleCheck.provider(new SwitchingProvider<BeaconApi>(singletonCImpl, 19));
      this.provideAssetsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<AssetsRepository>(singletonCImpl, 20));
      this.provideCoroutineDispatcherProvider = DoubleCheck.provider(new SwitchingProvider<CoroutineDispatcher>(singletonCImpl, 21));
      this.provideOrganisationRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<OrganisationRepository>(singletonCImpl, 18));
      this.provideCoroutineScopeProvider = DoubleCheck.provider(new SwitchingProvider<CoroutineScope>(singletonCImpl, 22));
      this.provideContextProvider = DoubleCheck.provider(new SwitchingProvider<Context>(singletonCImpl, 26));
      this.provideServiceRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<ServiceRepository>(singletonCImpl, 25));
      this.startServiceProvider = DoubleCheck.provider(new SwitchingProvider<StartService>(singletonCImpl, 24));
      this.stopServiceProvider = DoubleCheck.provider(new SwitchingProvider<StopService>(singletonCImpl, 27));
      this.serviceUseCasesProvider = DoubleCheck.provider(new SwitchingProvider<ServiceUseCases>(singletonCImpl, 23));
      this.authInterceptorProvider = DoubleCheck.provider(new SwitchingProvider<AuthInterceptor>(singletonCImpl, 9));
      // Installed only after authInterceptorProvider exists. DelegateFactory accepts a delegate
      // once; a second setDelegate call would throw IllegalStateException.
      DelegateFactory.setDelegate(providesBaseUrlRetrofitProvider, DoubleCheck.provider(new SwitchingProvider<SerenityApi>(singletonCImpl, 7)));
      this.provideCapabilitiesRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<CapabilitiesRepository>(singletonCImpl, 28));
      this.provideReportsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<ReportsRepository>(singletonCImpl, 29));
      this.provideMessageRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<MessageRepository>(singletonCImpl, 30));
      this.provideBeaconReportsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<BeaconReportRepository>(singletonCImpl, 31));
      this.provideDevicesRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<DevicesRepository>(singletonCImpl, 6));
      this.provideSharedRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<SharedRepository>(singletonCImpl, 5));
      // MapUseCases (case 4) depends on SharedRepository (case 5) and SharedState (case 1), so its
      // first get builds both if nothing else has yet.
      this.mapUseCasesProvider = DoubleCheck.provider(new SwitchingProvider<MapUseCases>(singletonCImpl, 4));
      this.beaconSharedStateProvider = DoubleCheck.provider(new SwitchingProvider<BeaconSharedState>(singletonCImpl, 32));
      this.bottomSheetSharedStateProvider = DoubleCheck.provider(new SwitchingProvider<BottomSheetSharedState>(singletonCImpl, 33));
      this.beaconUseCasesProvider = DoubleCheck.provider(new SwitchingProvider<BeaconUseCases>(singletonCImpl, 34));
      this.getSelectedOrganisationProvider = DoubleCheck.provider(new SwitchingProvider<GetSelectedOrganisation>(singletonCImpl, 35));
      this.provideLegacyUserRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<LegacyAuthRepository>(singletonCImpl, 36));
      this.getMessagesForDeviceIdProvider = DoubleCheck.provider(new SwitchingProvider<GetMessagesForDeviceId>(singletonCImpl, 37));
      this.sendMessageToDeviceProvider = DoubleCheck.provider(new SwitchingProvider<SendMessageToDevice>(singletonCImpl, 38));
      this.provideCalendarRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<CalendarRepository>(singletonCImpl, 41));
      this.getDatesAssetActiveForMonthProvider = DoubleCheck.provider(new SwitchingProvider<GetDatesAssetActiveForMonth>(singletonCImpl, 40));
      this.calendarUseCasesProvider = DoubleCheck.provider(new SwitchingProvider<CalendarUseCases>(singletonCImpl, 39));
      // Id 43 is read only by BeaconHandler (case 42), set on the next line.
      this.provedLocationRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<LocationRepository>(singletonCImpl, 43));
      this.beaconHandlerProvider = DoubleCheck.provider(new SwitchingProvider<BeaconHandler>(singletonCImpl, 42));
    }

    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      // Contributes no values to this Boolean multibinding, so the set it returns is always empty.
      return ImmutableSet.<Boolean>of();
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      // Each call hands out a new builder for a retained component whose parent is this root.
      return new ActivityRetainedCBuilder(singletonCImpl);
    }

    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      // Each call hands out a new builder for a service component whose parent is this root.
      return new ServiceCBuilder(singletonCImpl);
    }

    /**
     * Empty because MiviLioApplication receives no injected members here.
     */
    @Override
    public void injectMiviLioApplication(MiviLioApplication miviLioApplication) {
    }

    /**
     * Root-level switch covering ids 0 to 43, one per provider field; DoubleCheck calls get at
     * most once per id, so each case here runs once per root unless construction throws.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Example: the first sharedStateProvider.get() runs id 1, which asks id 2 for the
        // SharedPreferenceRepository; id 2 asks id 3 for SharedPreferences from the Context,
        // combines them with a Moshi instance, and each result is cached by its own DoubleCheck.
        switch (id) {
          case 0: // com.mivilio.android.data.util.NetworkMonitor 
          // Built from the Application object, not a Context; MainActivity, BeaconScreenViewModel,
          // ReportsService and BeaconHandler all share this instance.
          return (T) NetworkModule_ProvidesNetworkMonitorFactory.providesNetworkMonitor(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule));

          case 1: // com.mivilio.android.ui.shared.SharedState 
          return (T) new SharedState(singletonCImpl.provideSharedPreferenceRepositoryProvider.get());

          case 2: // com.mivilio.android.domain.repository.SharedPreferenceRepository 
          // Moshi comes from an unscoped factory call, but because this case is memoized the
          // repository keeps the single Moshi it got here.
          return (T) SharedPreferenceModule_ProvideSharedPreferenceRepositoryFactory.provideSharedPreferenceRepository(singletonCImpl.provideSharedPreferencesProvider.get(), NetworkModule_ProvideMoshiFactory.provideMoshi());

          case 3: // android.content.SharedPreferences 
          return (T) SharedPreferenceModule_ProvideSharedPreferencesFactory.provideSharedPreferences(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 4: // com.mivilio.android.domain.use_case.MapUseCases 
          return (T) new MapUseCases(singletonCImpl.provideSharedRepositoryProvider.get(), singletonCImpl.sharedStateProvider.get());

          case 5: // com.mivilio.android.domain.repository.SharedRepository 
          // Takes seven repositories; the first get builds any of cases 6, 18, 20, 28, 29, 30 and
          // 31 not yet created, and with them the database and HTTP stack.
          return (T) RepositoryModule_ProvideSharedRepositoryFactory.provideSharedRepository(singletonCImpl.provideDevicesRepositoryProvider.get(), singletonCImpl.provideCapabilitiesRepositoryProvider.get(), singletonCImpl.provideAssetsRepositoryProvider.get(), singletonCImpl.provideReportsRepositoryProvider.get(), singletonCImpl.provideMessageRepositoryProvider.get(), singletonCImpl.provideOrganisationRepositoryProvider.get(), singletonCImpl.provideBeaconReportsRepositoryProvider.get());

          case 6: // com.mivilio.android.domain.repository.DevicesRepository 
          // Reads SerenityApi through the DelegateFactory and the database through case 15; eight
          // cases share that one database instance.
          return (T) RepositoryModule_ProvideDevicesRepositoryFactory.provideDevicesRepository(singletonCImpl.providesBaseUrlRetrofitProvider.get(), singletonCImpl.provideStockDatabaseProvider.get());

          case 7: // com.mivilio.android.data.remote.SerenityApi 
          // First get of SerenityApi pulls the OkHttpClient (case 8) but not AuthInterceptor,
          // because case 8 only receives a provider for it.
          return (T) NetworkModule_ProvidesBaseUrlRetrofitFactory.providesBaseUrlRetrofit(NetworkUrlModule_ProvidesBaseUrlFactory.providesBaseUrl(), NetworkModule_ProvidesMoshiConverterFactoryFactory.providesMoshiConverterFactory(), singletonCImpl.providesOkHttpClientProvider.get());

          case 8: // okhttp3.OkHttpClient 
          // Receives the interceptor provider rather than an interceptor, so the client can be
          // built without constructing AuthInterceptor and its login and logout dependencies.
          return (T) NetworkModule_ProvidesOkHttpClientFactory.providesOkHttpClient(singletonCImpl.authInterceptorProvider);

          case 9: // com.mivilio.android.di.AuthInterceptor 
          // Gets the client as a provider and everything else as objects. Building it creates a
          // LogoutUseCase, which in turn pulls ServiceUseCases, SharedState, the user data store
          // and FirebaseAuth.
          return (T) new AuthInterceptor(singletonCImpl.provideUserDataStoreRepositoryProvider.get(), singletonCImpl.provideFirebaseUserRepositoryProvider.get(), singletonCImpl.provideCoroutineScopeProvider.get(), singletonCImpl.providesOkHttpClientProvider, singletonCImpl.logoutUseCase());

          case 10: // com.mivilio.android.domain.repository.UserDataStoreRepository 
          // Built from the memoized DataStore (case 11) and the shared database.
          return (T) DataStoreModule_ProvideUserDataStoreRepositoryFactory.provideUserDataStoreRepository(singletonCImpl.providesUserPreferencesDataStoreProvider.get(), singletonCImpl.provideStockDatabaseProvider.get());

          case 11:
          // Memoized, so one DataStore instance serves the app; it uses the IO dispatcher from
          // case 12, the scope from case 13 and a serializer created once here.
          return (T) DataStoreModule_ProvidesUserPreferencesDataStoreFactory.providesUserPreferencesDataStore(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.providesIODispatcherProvider.get(), singletonCImpl.providesCoroutineScopeProvider.get(), new UserPreferencesSerializer());

          case 12: // kotlinx.coroutines.CoroutineDispatcher 
          return (T) DispatchersModule_ProvidesIODispatcherFactory.providesIODispatcher();

          case 13: // kotlinx.coroutines.CoroutineScope 
          // Depends on the default dispatcher from case 14, so its first get builds that
          // dispatcher too.
          return (T) CoroutineScopesModule_ProvidesCoroutineScopeFactory.providesCoroutineScope(singletonCImpl.providesDefaultDispatcherProvider.get());

          case 14: // kotlinx.coroutines.CoroutineDispatcher 
          return (T) DispatchersModule_ProvidesDefaultDispatcherFactory.providesDefaultDispatcher();

          case 15: // com.mivilio.android.data.local.database.MiviLioDatabase 
          // Created from the Application; the same database object is handed to cases 6, 10, 18,
          // 20, 28, 29, 31 and 41.
          return (T) DatabaseModule_ProvideStockDatabaseFactory.provideStockDatabase(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule));

          case 16: // com.mivilio.android.domain.repository.FirebaseAuthRepository 
          // OrganisationRepository is passed as a Lazy, so building this repository does not build
          // OrganisationRepository, and with it SerenityApi and BeaconApi, until that Lazy is
          // first read.
          return (T) FirebaseModule_ProvideFirebaseUserRepositoryFactory.provideFirebaseUserRepository(singletonCImpl.provideUserDataStoreRepositoryProvider.get(), singletonCImpl.provideFirebaseAuthProvider.get(), DoubleCheck.lazy(singletonCImpl.provideOrganisationRepositoryProvider));

          case 17: // com.google.firebase.auth.FirebaseAuth 
          return (T) FirebaseModule_ProvideFirebaseAuthFactory.provideFirebaseAuth();

          case 18: // com.mivilio.android.domain.repository.OrganisationRepository 
          // Needs both APIs, the database, the preference repository, AssetsRepository and the
          // dispatcher from case 21; its first get can build the whole HTTP stack.
          return (T) RepositoryModule_ProvideOrganisationRepositoryFactory.provideOrganisationRepository(singletonCImpl.providesBaseUrlRetrofitProvider.get(), singletonCImpl.providesBeaconUrlRetrofitProvider.get(), singletonCImpl.provideStockDatabaseProvider.get(), singletonCImpl.provideSharedPreferenceRepositoryProvider.get(), singletonCImpl.provideAssetsRepositoryProvider.get(), singletonCImpl.provideCoroutineDispatcherProvider.get());

          case 19: // com.mivilio.android.data.remote.BeaconApi 
          // Shares the OkHttpClient of case 8 with SerenityApi but gets its own converter factory
          // and base URL.
          return (T) NetworkModule_ProvidesBeaconUrlRetrofitFactory.providesBeaconUrlRetrofit(NetworkUrlModule_ProvidesBeaconUrlFactory.providesBeaconUrl(), NetworkModule_ProvidesMoshiConverterFactoryFactory.providesMoshiConverterFactory(), singletonCImpl.providesOkHttpClientProvider.get());

          case 20: // com.mivilio.android.domain.repository.AssetsRepository 
          return (T) RepositoryModule_ProvideAssetsRepositoryFactory.provideAssetsRepository(singletonCImpl.providesBaseUrlRetrofitProvider.get(), singletonCImpl.provideStockDatabaseProvider.get());

          case 21: // kotlinx.coroutines.CoroutineDispatcher 
          return (T) DispatchersModule_ProvideCoroutineDispatcherFactory.provideCoroutineDispatcher();

          case 22: // kotlinx.coroutines.CoroutineScope 
          return (T) DispatchersModule_ProvideCoroutineScopeFactory.provideCoroutineScope();

          case 23: // com.mivilio.android.domain.use_case.ServiceUseCases 
          // Both use cases wrap the single ServiceRepository of case 25, since StartService and
          // StopService each read the memoized provider.
          return (T) new ServiceUseCases(singletonCImpl.startServiceProvider.get(), singletonCImpl.stopServiceProvider.get());

          case 24: // com.mivilio.android.domain.use_case.StartService 
          return (T) new StartService(singletonCImpl.provideServiceRepositoryProvider.get());

          case 25: // com.mivilio.android.domain.repository.ServiceRepository 
          // Uses the memoized Context from case 26, not the ApplicationContextModule directly.
          return (T) ServiceModule_ProvideServiceRepositoryFactory.provideServiceRepository(singletonCImpl.provideContextProvider.get());

          case 26: // android.content.Context 
          return (T) MivilioModule_ProvideContextFactory.provideContext(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule));

          case 27: // com.mivilio.android.domain.use_case.StopService 
          return (T) new StopService(singletonCImpl.provideServiceRepositoryProvider.get());

          case 28: // com.mivilio.android.domain.repository.CapabilitiesRepository 
          return (T) RepositoryModule_ProvideCapabilitiesRepositoryFactory.provideCapabilitiesRepository(singletonCImpl.providesBaseUrlRetrofitProvider.get(), singletonCImpl.provideStockDatabaseProvider.get());

          case 29: // com.mivilio.android.domain.repository.ReportsRepository 
          // Built from SerenityApi, preferences and the database; ReportsService and
          // SharedRepository receive this same instance.
          return (T) RepositoryModule_ProvideReportsRepositoryFactory.provideReportsRepository(singletonCImpl.providesBaseUrlRetrofitProvider.get(), singletonCImpl.provideSharedPreferenceRepositoryProvider.get(), singletonCImpl.provideStockDatabaseProvider.get());

          case 30: // com.mivilio.android.domain.repository.MessageRepository 
          return (T) RepositoryModule_ProvideMessageRepositoryFactory.provideMessageRepository(singletonCImpl.providesBaseUrlRetrofitProvider.get());

          case 31: // com.mivilio.android.domain.repository.BeaconReportRepository 
          // Uses both APIs plus the database and AssetsRepository; the APIs share the client from
          // case 8.
          return (T) RepositoryModule_ProvideBeaconReportsRepositoryFactory.provideBeaconReportsRepository(singletonCImpl.providesBeaconUrlRetrofitProvider.get(), singletonCImpl.providesBaseUrlRetrofitProvider.get(), singletonCImpl.provideStockDatabaseProvider.get(), singletonCImpl.provideAssetsRepositoryProvider.get());

          case 32: // com.mivilio.android.ui.beacon.BeaconSharedState 
          // Shared between BeaconButtonViewModel, BeaconScreenViewModel, SharedViewModel,
          // ReportsService and BeaconHandler; it runs on the scope from case 13.
          return (T) new BeaconSharedState(singletonCImpl.provideSharedPreferenceRepositoryProvider.get(), singletonCImpl.providesCoroutineScopeProvider.get());

          case 33: // com.mivilio.android.ui.navigation.BottomSheetSharedState 
          // BottomSheetSharedState has no dependencies. Memoization alone makes it the single
          // instance shared by BeaconScreenViewModel, MiviLioMapNavHostMainViewModel,
          // SharedViewModel and BeaconHandler.
          return (T) new BottomSheetSharedState();

          case 34: // com.mivilio.android.domain.use_case.BeaconUseCases 
          // Holds the same SharedRepository that MapUseCases and the messaging use cases hold.
          return (T) new BeaconUseCases(singletonCImpl.provideSharedRepositoryProvider.get(), singletonCImpl.provideSharedPreferenceRepositoryProvider.get());

          case 35: // com.mivilio.android.domain.use_case.GetSelectedOrganisation 
          return (T) new GetSelectedOrganisation(singletonCImpl.provideSharedRepositoryProvider.get());

          case 36: // com.mivilio.android.domain.repository.LegacyAuthRepository 
          // Takes the Firebase repository eagerly, so its first get also builds case 16 and,
          // through it, the user data store and FirebaseAuth.
          return (T) LegacyModule_ProvideLegacyUserRepositoryFactory.provideLegacyUserRepository(singletonCImpl.provideFirebaseUserRepositoryProvider.get(), singletonCImpl.providesBaseUrlRetrofitProvider.get());

          case 37: // com.mivilio.android.domain.use_case.GetMessagesForDeviceId 
          return (T) new GetMessagesForDeviceId(singletonCImpl.provideSharedRepositoryProvider.get());

          case 38: // com.mivilio.android.domain.use_case.SendMessageToDevice 
          return (T) new SendMessageToDevice(singletonCImpl.provideSharedRepositoryProvider.get());

          case 39: // com.mivilio.android.domain.use_case.CalendarUseCases 
          // Chain for the date picker: CalendarUseCases needs id 40, which needs
          // CalendarRepository at id 41, which needs the database and SharedRepository.
          return (T) new CalendarUseCases(singletonCImpl.getDatesAssetActiveForMonthProvider.get());

          case 40: // com.mivilio.android.domain.use_case.GetDatesAssetActiveForMonth 
          return (T) new GetDatesAssetActiveForMonth(singletonCImpl.provideCalendarRepositoryProvider.get());

          case 41: // com.mivilio.android.domain.repository.CalendarRepository 
          return (T) RepositoryModule_ProvideCalendarRepositoryFactory.provideCalendarRepository(singletonCImpl.provideStockDatabaseProvider.get(), singletonCImpl.provideSharedRepositoryProvider.get());

          case 42: // com.mivilio.android.background.BeaconHandler 
          // Seven arguments, all memoized except the Context read directly from the module;
          // reading LocationRepository here is what builds case 43.
          return (T) new BeaconHandler(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.beaconSharedStateProvider.get(), singletonCImpl.bottomSheetSharedStateProvider.get(), singletonCImpl.provideSharedRepositoryProvider.get(), singletonCImpl.beaconUseCasesProvider.get(), singletonCImpl.provedLocationRepositoryProvider.get(), singletonCImpl.providesNetworkMonitorProvider.get());

          case 43: // com.mivilio.android.domain.repository.LocationRepository 
          // The FusedLocationProviderClient is created by fusedLocationProviderClient() at this
          // moment, from the same memoized Context passed as the first argument.
          return (T) RepositoryModule_ProvedLocationRepositoryFactory.provedLocationRepository(singletonCImpl.provideContextProvider.get(), singletonCImpl.fusedLocationProviderClient());

          // Reached only when a provider in initialize was given an id outside 0 to 43.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
