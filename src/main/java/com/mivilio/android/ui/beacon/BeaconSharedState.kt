/*
 * Keeps app-wide beacon state as state flows. Tracking, distress and seat flags are read from the
 * shared preference repository at construction and written back on each change, while the
 * countdown, last action and permission state live only in memory. Turning tracking or distress
 * off clears any running check-in. setCheckedIn blocks check-in and starts a one-second countdown
 * on the application scope, and check-in is allowed again when it reaches zero.
 */
package com.mivilio.android.ui.beacon

import com.mivilio.android.background.BeaconLastAction
import com.mivilio.android.background.BeaconStatePermission
import com.mivilio.android.di.ApplicationScope
import com.mivilio.android.domain.repository.SharedPreferenceRepository
import com.mivilio.android.ui.map.layers.cancelAndJoinIfActive
import com.mivilio.android.ui.map.layers.cancelIfActive
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/** Holds the beacon tracking, distress, seat and check-in countdown state */
@Singleton
class BeaconSharedState @Inject constructor(
  private val sharedPreferenceRepository: SharedPreferenceRepository,
  @ApplicationScope val scope: CoroutineScope,
) {
  /**
   * Countdown length in seconds, since countDown subtracts one per one-second delay, so 60 gives a
   * one-minute wait.
   */
  private val checkInTime = 60

  /**
   * Only the two synchronized methods read and write this, so a reset and a new check-in cannot
   * swap it at the same moment.
   */
  private var checkInJob: Job? = null

  private val _tracking = MutableStateFlow(sharedPreferenceRepository.getTracking())
  val isTracking = _tracking.asStateFlow()

  private val _distress = MutableStateFlow(sharedPreferenceRepository.getDistress())
  val isDistress = _distress.asStateFlow()

  private val _hasSeat = MutableStateFlow(sharedPreferenceRepository.getHasSeat())
  val hasSeat = _hasSeat.asStateFlow()

  private val _canCheckIn = MutableStateFlow(true)
  val canCheckIn = _canCheckIn.asStateFlow()

  private val _countdown = MutableStateFlow(checkInTime)
  val countdown = _countdown.asStateFlow()

  private val _lastAction = MutableStateFlow(BeaconLastAction.TRACKING)
  val lastAction = _lastAction.asStateFlow()

  val isLocating = MutableStateFlow(false)
  val couldNotLocate = MutableStateFlow(false)

  private val _beaconPermissions = MutableStateFlow(BeaconStatePermission.DEFAULT)
  val beaconPermissions: StateFlow<BeaconStatePermission> = _beaconPermissions

  /**
   * With no replay or buffer, an emit while nothing collects is dropped.
   */
  val allowSendInvalid = MutableSharedFlow<Unit>()

  private val _resetTransferredDeviceViewed = MutableStateFlow(false)
  val resetTransferredDeviceViewed: StateFlow<Boolean> = _resetTransferredDeviceViewed.asStateFlow()

  private fun finishCountdown() {
    _canCheckIn.value = true
  }

  @Synchronized
  private fun resetCheckIn() {
    finishCountdown()
    resetCountdown()
    checkInJob.cancelIfActive()
  }

  private fun resetCountdown() {
    _countdown.value = checkInTime
  }

  /**
   * Reads the live value on each pass, so a reset to checkInTime during the loop lengthens the
   * wait. For example, 60 reaches 0 after 60 delays, and then canCheckIn turns true.
   */
  private suspend fun countDown() {
    while (_countdown.value > 0) {
      delay(1.seconds)
      _countdown.value -= 1
    }
    finishCountdown()
  }

  val isTrackingInProgress: Boolean
    get() = isTracking.value || isDistress.value

  fun setBeaconPermissionState(state: BeaconStatePermission) {
    _beaconPermissions.value = state
  }

  @Synchronized
  fun setCheckedIn() {
    _canCheckIn.value = false
    resetCountdown()
    // Captured before reassignment, so the new job passes the old one to cancelAndJoinIfActive
    // before its own countDown begins.
    val previousJob = checkInJob
    checkInJob = scope.launch {
      previousJob?.cancelAndJoinIfActive()
      countDown()
    }
  }

  fun setHasSeat(flag: Boolean) {
    // Saved before the flow updates, so a later instance reads the same flag at construction.
    sharedPreferenceRepository.saveHasSeat(flag)
    _hasSeat.value = flag
  }

  fun setIsDistress(flag: Boolean) {
    sharedPreferenceRepository.saveIsDistress(flag)
    _distress.value = flag
    if (!flag) {
      // If not distress, reset the countdown
      resetCheckIn()
    }
  }

  fun setIsTracking(flag: Boolean) {
    sharedPreferenceRepository.saveIsTracking(flag)
    _tracking.value = flag
    if (!flag) {
      // If not tracking, reset the countdown
      resetCheckIn()
    }
  }

  fun setLastAction(action: BeaconLastAction) {
    _lastAction.value = action
  }

  fun setResetTransferredDeviceViewed(flag: Boolean) {
    _resetTransferredDeviceViewed.value = flag
  }

  companion object {
    const val BEACON_CANCEL_TRACKING = "BEACON_CANCEL_TRACKING"
    const val BEACON_DEVICE_TRANSFERRED = "BEACON_DEVICE_TRANSFERRED"
    const val BEACON_SEAT_REVOKED = "BEACON_SEAT_REVOKED"
  }
}
