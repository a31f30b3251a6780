/*
 * Ends the signed-in session in one suspend call. It resets stored setting options, the
 * last-updated timestamp and the saved username, then stops the reports service. It then logs out
 * of the user data store, signs out of Firebase Auth and clears the shared state.
 */
package com.mivilio.android.domain.use_case

import com.google.firebase.auth.FirebaseAuth
import com.mivilio.android.background.ReportsService
import com.mivilio.android.domain.repository.SharedPreferenceRepository
import com.mivilio.android.domain.repository.UserDataStoreRepository
import com.mivilio.android.ui.shared.SharedState
import timber.log.Timber
import javax.inject.Inject

class LogoutUseCase @Inject constructor(
    private val sharedPreferenceRepository: SharedPreferenceRepository,
    private val userDataStoreRepository: UserDataStoreRepository,
    private val auth: FirebaseAuth,
    private val sharedState: SharedState,
    private val serviceCases: ServiceUseCases,
) {
    /**
     * The steps run one after another, so if one throws, the later ones do not run and their state
     * stays as it was.
     */
    suspend fun execute() {
        //reset setting options
        sharedPreferenceRepository.resetSettingOptions()
        //reset fetched time
        sharedPreferenceRepository.saveLastUpdatedTimestamp(0)
        //reset saved latest username
        sharedPreferenceRepository.saveLoggedAsUser("")
        //kill the reports fetching service
        serviceCases.stopService(ReportsService::class.java)
        userDataStoreRepository.logout()
        auth.signOut()//logout of firebase
        sharedState.clear()//clear shared state
        Timber.d("[logout] all sorted")
    }
}
