/*
 * Wires every data repository as an app-wide singleton from the Serenity and Beacon APIs, the Room
 * database, location services and preferences. Because each binding is scoped, one
 * AssetsRepository instance is shared by BeaconReport, Organisation and SharedRepository.
 * SharedRepository aggregates seven repositories, and CalendarRepository sits on top of it, so
 * Hilt builds the leaf repositories first. Dagger rejects dependency cycles at compile time, so
 * none of those seven may inject SharedRepository or CalendarRepository directly.
 */
package com.mivilio.android.di

import android.content.Context
import com.google.android.gms.location.FusedLocationProviderClient
import com.mivilio.android.data.local.database.MiviLioDatabase
import com.mivilio.android.data.remote.BeaconApi
import com.mivilio.android.data.remote.SerenityApi
import com.mivilio.android.data.repository.AssetRepositoryImpl
import com.mivilio.android.data.repository.BeaconReportRepositoryImpl
import com.mivilio.android.data.repository.CalendarRepositoryImpl
import com.mivilio.android.data.repository.CapabilitiesRepositoryImpl
import com.mivilio.android.data.repository.DevicesRepositoryImpl
import com.mivilio.android.data.repository.LocationRepositoryImpl
import com.mivilio.android.data.repository.MessageRepositoryImpl
import com.mivilio.android.data.repository.OrganisationRepositoryImpl
import com.mivilio.android.data.repository.ReportsRepositoryImpl
import com.mivilio.android.data.repository.SharedRepositoryImpl
import com.mivilio.android.domain.repository.AssetsRepository
import com.mivilio.android.domain.repository.BeaconReportRepository
import com.mivilio.android.domain.repository.CalendarRepository
import com.mivilio.android.domain.repository.CapabilitiesRepository
import com.mivilio.android.domain.repository.DevicesRepository
import com.mivilio.android.domain.repository.LocationRepository
import com.mivilio.android.domain.repository.MessageRepository
import com.mivilio.android.domain.repository.OrganisationRepository
import com.mivilio.android.domain.repository.ReportsRepository
import com.mivilio.android.domain.repository.SharedPreferenceRepository
import com.mivilio.android.domain.repository.SharedRepository
import kotlinx.coroutines.CoroutineDispatcher
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object RepositoryModule {

    /**
     * Context here is the application context bound in MivilioModule. The client is a fresh fused
     * location client from LocationModule.
     */
    @Provides
    @Singleton
    fun provedLocationRepository(
        context: Context,
        client: FusedLocationProviderClient,
    ): LocationRepository = LocationRepositoryImpl(
        context = context,
        client = client,
    )

    /**
     * Arguments are passed by position, so they follow the constructor's order: API first, then
     * database.
     */
    @Provides
    @Singleton
    fun provideAssetsRepository(
        api: SerenityApi,
        db: MiviLioDatabase,
    ): AssetsRepository = AssetRepositoryImpl(api, db)


    /**
     * Needs both APIs plus AssetsRepository, so the asset repository singleton is created before
     * this one.
     */
    @Provides
    @Singleton
    fun provideBeaconReportsRepository(
        beaconApi: BeaconApi,
        api: SerenityApi,
        db: MiviLioDatabase,
        assetsRepository: AssetsRepository,
    ): BeaconReportRepository = BeaconReportRepositoryImpl(
        beaconApi = beaconApi,
        serenityApi = api,
        db = db,
        assetsRepository = assetsRepository
    )


    /**
     * Depends on SharedRepository, so the first request for calendar data builds every repository
     * in this module except LocationRepository.
     */
    @Provides
    @Singleton
    fun provideCalendarRepository(
        db: MiviLioDatabase,
        sharedRepository: SharedRepository,
    ) : CalendarRepository  = CalendarRepositoryImpl(
        db = db,
        sharedRepository = sharedRepository,
    )

    @Provides
    @Singleton
    fun provideCapabilitiesRepository(
        api: SerenityApi,
        db: MiviLioDatabase
    ): CapabilitiesRepository = CapabilitiesRepositoryImpl(
        api = api,
        db = db,
    )

    @Provides
    @Singleton
    fun provideDevicesRepository(
        api: SerenityApi,
        db: MiviLioDatabase
    ): DevicesRepository = DevicesRepositoryImpl(
        api = api,
        db = db,
    )

    /**
     * Receives only the API and no database handle.
     */
    @Provides
    @Singleton
    fun provideMessageRepository(
        api: SerenityApi,
    ): MessageRepository = MessageRepositoryImpl(
        api = api,
    )

    /**
     * The preferences repository injected here is the one from SharedPreferenceModule, which is
     * backed by the encrypted preferences file.
     */
    @Provides
    @Singleton
    fun provideOrganisationRepository(
        api: SerenityApi,
        beaconApi: BeaconApi,
        db: MiviLioDatabase,
        repository: SharedPreferenceRepository,
        assetsRepository: AssetsRepository,
        defaultDispatcher: CoroutineDispatcher,
    ): OrganisationRepository = OrganisationRepositoryImpl(
        api = api,
        db = db,
        beaconApi = beaconApi,
        sharedPreferenceRepository = repository,
        assetsRepository = assetsRepository,
        defaultDispatcher = defaultDispatcher,
    )

    /**
     * Gets the same preferences repository instance as OrganisationRepository, because both come
     * from one singleton binding.
     */
    @Provides
    @Singleton
    fun provideReportsRepository(
        api: SerenityApi,
        repository: SharedPreferenceRepository,
        db: MiviLioDatabase
    ): ReportsRepository = ReportsRepositoryImpl(
        api = api,
        sharedPreferenceRepository = repository,
        db = db,
    )

    /**
     * Named arguments map messageRepository onto the constructor's messagesRepository parameter.
     * Adding another repository means adding both a parameter and a matching argument.
     */
    @Provides
    @Singleton
    fun provideSharedRepository(
        devicesRepository: DevicesRepository,
        capabilitiesRepository: CapabilitiesRepository,
        assetsRepository: AssetsRepository,
        reportsRepository: ReportsRepository,
        messageRepository: MessageRepository,
        organisationRepository: OrganisationRepository,
        beaconReportRepository: BeaconReportRepository
    ):SharedRepository  = SharedRepositoryImpl(
        devicesRepository = devicesRepository,
        capabilitiesRepository = capabilitiesRepository,
        assetsRepository = assetsRepository,
        reportsRepository = reportsRepository,
        messagesRepository = messageRepository,
        organisationRepository = organisationRepository,
        beaconReportRepository = beaconReportRepository,
    )

}
