/*
 * Keeps the locally stored organisation list and feature keys in step with the remote API, and
 * tracks which organisation is selected through a flag on the stored rows. Remote results are
 * written to the database first and then read back, so the listing emits database rows rather than
 * raw responses. Refreshing the list keeps the previous selection by matching orgId, and changing
 * the selection also clears stored reports and resets the last-updated timestamp. The listing flow
 * reports progress as Resource Loading, Success and Error values.
 */
package com.mivilio.android.data.repository

import com.mivilio.android.data.local.database.MiviLioDatabase
import com.mivilio.android.data.local.database.model.FeaturesEntity
import com.mivilio.android.data.local.database.model.OrganisationEntity
import com.mivilio.android.data.mapper.toOrganisation
import com.mivilio.android.data.mapper.toOrganisationEntity
import com.mivilio.android.data.remote.BeaconApi
import com.mivilio.android.data.remote.SerenityApi
import com.mivilio.android.domain.model.Organisation
import com.mivilio.android.domain.repository.AssetsRepository
import com.mivilio.android.domain.repository.OrganisationRepository
import com.mivilio.android.domain.repository.SharedPreferenceRepository
import com.mivilio.android.utils.Resource
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import timber.log.Timber
import java.io.IOException
import javax.inject.Inject

class OrganisationRepositoryImpl @Inject constructor(
    private val api: SerenityApi,
    private val beaconApi: BeaconApi,
    db : MiviLioDatabase,
    private val sharedPreferenceRepository: SharedPreferenceRepository,
    private val assetsRepository: AssetsRepository,
    private val defaultDispatcher: CoroutineDispatcher = Dispatchers.Default
): OrganisationRepository {

    private val dao = db.organisationDao
    private val featureDao = db.featureDao
    private val beaconDao = db.beaconDao
    private val reportDao = db.reportDao

    /**
     * Network IO and HTTP failures become null here and the method still returns true, leaving
     * stored features untouched; false comes only from an exception raised elsewhere in the block,
     * such as during the database writes.
     */
    override suspend fun getOrganisationFeatures(organisation: String): Boolean {
         try {
            val remoteListings = try {
                val result = api.getOrganisationFeatures(organisation = organisation)
                result
            } catch(e: IOException) {
                e.printStackTrace()
                null
            } catch(e: HttpException) {
                e.printStackTrace()
                null
            }
            // Nothing is written when the response or its feature list is null; otherwise stored
            // features are replaced wholesale, so a non-null empty list removes them all.
            remoteListings?.features?.let { features ->
                withContext(Dispatchers.Default) {
                    featureDao.clearFeatures()
                    featureDao.insertFeatures(features.map {
                        FeaturesEntity(it.featureKey)
                    })
                }
            }
        } catch (e: Exception) {
             println("hello org feature error: $e")
             return false
        }
        return true
    }

    override fun getOrganisationListing(
        fetchFromRemote: Boolean
    ) = flow {
        try {
            emit(Resource.Loading(true))
            val localOrganizationListings = dao.getOrganisations()
            // An empty table forces a remote fetch even when fetchFromRemote is false; with 3
            // cached rows and fetchFromRemote false, the flow emits Loading(true), Loading(false),
            // then Success with those 3 organisations.
            val shouldJustLoadFromCache = localOrganizationListings.isNotEmpty() && !fetchFromRemote
            if(shouldJustLoadFromCache) {
                emit(Resource.Loading(false))
                emit(Resource.Success(
                    data = localOrganizationListings
                        .map { it.toOrganisation() }
                ))
                return@flow
            }
            Timber.d("fetching orgs from remote")
            val remoteListings = try {
                api.getMemberships()
            } catch(e: IOException) {
                e.printStackTrace()
                // On this path the flow ends with Error after Loading(true), and no Loading(false)
                // is emitted.
                emit(Resource.Error("Problem in loading data"))
                return@flow
            } catch(e: HttpException) {
                e.printStackTrace()
                emit(Resource.Error("Problem in loading data"))
                return@flow
            }
            // When the organisations list is null, nothing follows Loading(true) and the flow
            // completes.
            remoteListings.organisations?.let { organisations ->
                withContext(defaultDispatcher) {
                    // A single membership is stored as selected whatever was selected before, so a
                    // previous choice of another organisation is dropped.
                    if(organisations.size == 1) {
                        // A single membership is selected automatically
                        val orgToSet = organisations.first().toOrganisation().copy(
                            selected = true
                        )

                        dao.clearOrganisation()
                        dao.insertOrganisations(listOf(orgToSet))
                    } else {
                        // Read the current selection before clearing, because the clear wipes it;
                        // it is written back, by orgId, onto the fresh row after the insert.
                        val selectedOrg = dao.getSelectedOrganisation()?.toOrganisation()

                        dao.clearOrganisation()
                        dao.insertOrganisations(organisations.map { it.toOrganisation() })

                        if (selectedOrg != null) {
                            // If the previously selected orgId is not in the new list, no row is
                            // left selected; for orgs A and B with C previously selected, both are
                            // stored unselected.
                            dao.getOrganisations().firstOrNull { it.orgId == selectedOrg.orgId }?.let {
                                dao.updateOrganisation(it.copy(selected = true))
                            }
                        }
                    }

                }
                val newOrganisationListings = dao
                    .getOrganisations()
                    .map { it.toOrganisation() }
                // Success is emitted before Loading(false) here, the reverse of the order on the
                // cache path.
                emit(Resource.Success(newOrganisationListings))
                emit(Resource.Loading(false))
            }
        } catch (e: Exception) {
            // Rethrowing lets cancellation of the collector propagate instead of being turned into
            // an Error emission.
            if (e is CancellationException) throw e
            println("hello error: $e")
            emit(Resource.Error("Problem in loading data"))
        }
    }

    /**
     * Blocks the calling thread until the lookup finishes. With no selected row, it returns a
     * placeholder with id 0 and selected false.
     */
    override fun getSelectedOrg(): Organisation = runBlocking {
        withContext(Dispatchers.Default) {
            dao.getSelectedOrganisation()?.toOrganisation()
                ?: Organisation(
                    id = 0,
                    orgId = "",
                    name = "",
                    selected = false
                )
        }
    }

    /**
     * The DAO flow is returned as is, with no mapping, so it already carries Organisation values
     * and may emit null when no row is selected.
     */
    override fun getSelectedOrgByFlow(): Flow<Organisation?> = dao.getSelectedOrganisationByFlow()

    /**
     * The current selection is unset first, then reports are deleted and the timestamp set to 0
     * before org is written, so reports stored before the switch do not survive it.
     */
    override suspend fun updateSelectedOrg(org: Organisation) {
        withContext(Dispatchers.Default) {
            dao.getSelectedOrganisation()?.toOrganisation()?.let {
                dao.updateOrganisation(it.copy(selected = false).toOrganisationEntity())
            }
            reportDao.clearReports()
            sharedPreferenceRepository.saveLastUpdatedTimestamp(0L)
            // The organisation is written as passed in, so its selected flag comes from the
            // caller.
            dao.updateOrganisation(org.toOrganisationEntity())
        }
    }
}
