/*
 * Bundles the app's domain repositories behind one SharedRepository, handing each one out through
 * accessors and delegating beacon registration to the beacon report repository. clear wipes the
 * devices, assets, capabilities and reports repositories. fetchAll emits Loading, then loads
 * assets. After that it runs four loads at once: reports followed by the asset-latest update,
 * devices, capabilities and organisation features. It emits Success only once all of them finish.
 * Non-cancellation failures are printed and swallowed, so the flow then completes without a
 * Success.
 */
package com.mivilio.android.data.repository

import com.mivilio.android.domain.repository.AssetsRepository
import com.mivilio.android.domain.repository.BeaconReportRepository
import com.mivilio.android.domain.repository.CapabilitiesRepository
import com.mivilio.android.domain.repository.DevicesRepository
import com.mivilio.android.domain.repository.MessageRepository
import com.mivilio.android.domain.repository.OrganisationRepository
import com.mivilio.android.domain.repository.ReportsRepository
import com.mivilio.android.domain.repository.SharedRepository
import com.mivilio.android.utils.Resource
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import timber.log.Timber
import javax.inject.Inject

class SharedRepositoryImpl @Inject constructor(
    private val devicesRepository: DevicesRepository,
    private val capabilitiesRepository: CapabilitiesRepository,
    private val assetsRepository: AssetsRepository,
    private val reportsRepository: ReportsRepository,
    private val messagesRepository: MessageRepository,
    private val organisationRepository: OrganisationRepository,
    private val beaconReportRepository: BeaconReportRepository,
    private val defaultDispatcher: CoroutineDispatcher = Dispatchers.Default
) : SharedRepository {


    override fun assets(): AssetsRepository {
        return assetsRepository
    }

    override fun beaconReportRepository(): BeaconReportRepository {
        return beaconReportRepository
    }

    override fun capabilities(): CapabilitiesRepository {
        return capabilitiesRepository
    }

    override suspend fun clear() {
        Timber.w("[assetmanager] clearing all repositories")

        // Each suspend clear finishes before the next one starts, in the order devices, assets,
        // capabilities, reports.
        devicesRepository.clear()
        assetsRepository.clear()
        capabilitiesRepository.clear()
        reportsRepository.clear()
    }

    override fun devices(): DevicesRepository {
        return devicesRepository
    }

    /**
     * Emits Loading, fetches assets first, then reports, devices, capabilities and
     * organisation features in parallel, and emits "fetched" on success.
     */
    override fun fetchAll(coroutineScope: CoroutineScope,orgId:String): Flow<Resource<String>> = flow {
        try {

            emit(Resource.Loading(true))
            try {
                // withContext suspends until every child async has completed, so emission happens
                // afterwards in the collector's own context, which flow requires.
                withContext(coroutineScope.coroutineContext + Dispatchers.IO){


                    // Awaiting at once makes the asset load finish before the parallel batch
                    // begins.
                    val assets = async { assetsRepository.fetchAssets(orgId) }.await()

                    // awaitAll returns results in argument order; if any load throws, it rethrows,
                    // and the catch below skips Success.
                    val results = awaitAll(
                        async {
                            // Both calls sit in one async, so updateAssetsLatest runs only after
                            // the latest reports are fetched.
                            reportsRepository.fetchLatestReports(orgId)
                            assetsRepository.updateAssetsLatest()
                        },
                        async { devicesRepository.getDevices(orgId) },
                        async { capabilitiesRepository.getCapabilities(orgId) },
                        async { organisationRepository.getOrganisationFeatures(orgId) }

                    )
                    println("hello results $assets $results")

                }
                // The work runs under the caller's scope job, so cancelling that scope also cancels
                // the fetches.

                // Reached only after withContext returns, once all fetches have finished.
                emit(Resource.Success("fetched"))
            }
            catch (e: Exception){
                // Rethrowing cancellation keeps the flow from carrying on after the caller's scope
                // or the collector is cancelled.
                if (e is CancellationException) throw e
                println( "hello exception $e")

            }

        } catch (e: Exception) {
            // Uses the same rule as the inner catch: cancellation propagates, and any other
            // exception is printed.
            if (e is CancellationException) throw e
            println( "hello error: $e")

        }

    }

    /**
     * Passes the arguments straight through, and the return type is inferred from
     * registerOrgBeacon.
     */
    override suspend fun getRegistrationIdForBeacon(
        model: String,
        allowDeviceTransfer: Boolean,
        deviceId: String
    ) = beaconReportRepository.registerOrgBeacon(model, allowDeviceTransfer, deviceId)

    override fun messages(): MessageRepository {
        return messagesRepository
    }

    override fun organisations(): OrganisationRepository {
        return organisationRepository
    }




    override fun reports(): ReportsRepository {
        return reportsRepository
    }
}
