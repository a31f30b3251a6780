/*
 * Bridges the app's domain models and a proto-backed DataStore of user preferences, converting
 * auth credentials, theme choice and app view state in both directions. getUserData maps every
 * emission of the DataStore's data flow, while getApiCredentials reads only the current value.
 * Each setter writes through updateData on a copy of the stored message, so it changes only the
 * fields it assigns. logout also clears ten DAOs' data from the database before resetting
 * credentials and view state, so database and preferences share one sign-out path.
 */
package com.mivilio.android.data.repository

import androidx.datastore.core.DataStore
import com.mivilio.android.data.local.database.MiviLioDatabase
import com.mivilio.android.datastore.AppViewState.AppViewStateProto
import com.mivilio.android.datastore.DarkThemeConfigProto
import com.mivilio.android.datastore.UserPreferences
import com.mivilio.android.datastore.apiCredentialsProto
import com.mivilio.android.datastore.copy
import com.mivilio.android.domain.model.DarkThemeConfig
import com.mivilio.android.domain.model.UserData
import com.mivilio.android.domain.repository.UserDataStoreRepository
import com.mivilio.android.utils.model.ApiCredentials
import com.mivilio.android.utils.model.AppViewState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import javax.inject.Inject

class UserDataStoreRepositoryImpl @Inject constructor(
    private val userPreferences: DataStore<UserPreferences>,
    private val db: MiviLioDatabase
) : UserDataStoreRepository {

    /**
     * Emits a new UserData on each preference change; stored enum values the code does not expect
     * fall back to a default instead of throwing.
     */
    override fun getUserData(): Flow<UserData> = userPreferences.data
        .map {
            UserData(
                authData = ApiCredentials(
                    token = it.authData.token ,
                    isAuthenticated = it.authData.isAuthenticated
                ),
                darkThemeConfig = when(it.darkThemeConfig){
                    // Unspecified values, unrecognized wire values and null all become
                    // FOLLOW_SYSTEM, so an empty store or one written by a newer schema still
                    // yields a theme.
                    DarkThemeConfigProto.DARK_THEME_CONFIG_PROTO_UNSPECIFIED,
                    DarkThemeConfigProto.DARK_THEME_CONFIG_PROTO_FOLLOW_SYSTEM,
                    DarkThemeConfigProto.UNRECOGNIZED,
                    null -> DarkThemeConfig.FOLLOW_SYSTEM
                    DarkThemeConfigProto.DARK_THEME_CONFIG_PROTO_LIGHT -> DarkThemeConfig.LIGHT
                    DarkThemeConfigProto.DARK_THEME_CONFIG_PROTO_DARK -> DarkThemeConfig.DARK
                },
                uiAppState = when(it.uiAppState){
                    // An unset or null state counts as unauthenticated. Any other unmatched value,
                    // including the loading entry or an unrecognized one, reaches the else branch
                    // and becomes Loading.
                    AppViewStateProto.APP_VIEW_STATE_PROTO_UNAUTHENTICATED,
                    null -> AppViewState.UnAuthenticated
                    AppViewStateProto.APP_VIEW_STATE_PROTO_AUTHENTICATED -> AppViewState.Authenticated
                    else ->{ AppViewState.Loading}
                }
            )
        }

    /**
     * first() suspends until DataStore delivers its current value, then stops collecting, which
     * gives a one-shot snapshot rather than a stream.
     */
    override suspend fun getApiCredentials(): ApiCredentials {
        val data = userPreferences.data.first()
        return ApiCredentials(
            token = data.authData.token,
            isAuthenticated = data.authData.isAuthenticated
        )
    }

    override suspend fun logout() {
        val orgDao = db.organisationDao
        val reportDao = db.reportDao
        val capDao = db.capabilitiesDto
        val deviceDao = db.deviceDao
        val assetDao = db.assetDao
        val reportSummaryDao = db.reportSummaryDao
        val featureDao = db.featureDao
        val beaconDao = db.beaconDao
        val beaconReportDao = db.beaconReportDao
        val beaconReportLastSyncDao = db.beaconReportLastSyncDao

        // The DAO clears and the preference reset run in order on the IO dispatcher. They are
        // separate calls, so if one throws, the clears before it stay done and the later steps do
        // not run.
        withContext(Dispatchers.IO) {
            orgDao.clearOrganisation()
            assetDao.clearAssets()
            reportDao.clearReports()
            capDao.clearCapabilities()
            deviceDao.clearDevices()
            reportSummaryDao.clearReportSummary()
            featureDao.clearFeatures()
            beaconDao.clearBeaconsData()
            beaconReportDao.clearBeaconReport()
            beaconReportLastSyncDao.clearBeaconReportLastSync()
            // Sets the view state to unauthenticated and blanks the token and organisation, so
            // getUserData collectors see the sign-out only after the database clears have
            // finished.
            userPreferences.updateData {
                it.copy {
                    uiAppState = AppViewStateProto.APP_VIEW_STATE_PROTO_UNAUTHENTICATED
                    authData = apiCredentialsProto {
                        token = ""
                        organisation = ""
                        isAuthenticated = false
                    }
                }
            }
        }
    }

    /**
     * Replaces the whole authData message, so organisation is not carried over and takes its
     * default. A null token is stored as an empty string, and a null isAuthenticated is stored as
     * false.
     */
    override suspend fun setApiCredentials(apiCredentials: ApiCredentials) {
        userPreferences.updateData {
            it.copy {
                authData =  apiCredentialsProto {
                    token = apiCredentials.token.orEmpty()
                    isAuthenticated = apiCredentials.isAuthenticated ?: false
                }
            }
        }

    }

    /**
     * Writes the credentials and the view state in a single updateData transform, so readers never
     * see one updated without the other.
     */
    override suspend fun setApiCredentialsAndAppState(apiCredentials: ApiCredentials, appViewState: AppViewState) {
        userPreferences.updateData {
            it.copy {
                authData =  apiCredentialsProto {
                    token = apiCredentials.token.orEmpty()
                    isAuthenticated = apiCredentials.isAuthenticated ?: false
                }
                uiAppState = when(appViewState){
                    AppViewState.Loading -> AppViewStateProto.APP_VIEW_STATE_PROTO_LOADING
                    AppViewState.Authenticated -> AppViewStateProto.APP_VIEW_STATE_PROTO_AUTHENTICATED
                    AppViewState.UnAuthenticated -> AppViewStateProto.APP_VIEW_STATE_PROTO_UNAUTHENTICATED
                }
            }
        }

    }

    /**
     * The when expression must cover every DarkThemeConfig entry, so adding a new theme value will
     * not compile until it is mapped here.
     */
    override suspend fun setDarkThemeConfig(darkThemeConfig: DarkThemeConfig) {
        userPreferences.updateData {
            it.copy {
                this.darkThemeConfig = when(darkThemeConfig){
                    DarkThemeConfig.FOLLOW_SYSTEM ->
                        DarkThemeConfigProto.DARK_THEME_CONFIG_PROTO_FOLLOW_SYSTEM
                    DarkThemeConfig.LIGHT ->
                        DarkThemeConfigProto.DARK_THEME_CONFIG_PROTO_LIGHT
                    DarkThemeConfig.DARK ->
                        DarkThemeConfigProto.DARK_THEME_CONFIG_PROTO_DARK
                }
            }
        }
    }

    /**
     * Changes only uiAppState and leaves the stored credentials and theme as they are.
     */
    override suspend fun setUiViewState(appViewState: AppViewState) {
        userPreferences.updateData {
            it.copy {
                uiAppState = when(appViewState){
                    AppViewState.Loading -> AppViewStateProto.APP_VIEW_STATE_PROTO_LOADING
                    AppViewState.Authenticated -> AppViewStateProto.APP_VIEW_STATE_PROTO_AUTHENTICATED
                    AppViewState.UnAuthenticated ->  AppViewStateProto.APP_VIEW_STATE_PROTO_UNAUTHENTICATED
                }
            }
        }
    }

}
