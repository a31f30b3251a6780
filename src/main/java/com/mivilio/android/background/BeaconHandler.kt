/*
 * Coordinates the beacon feature from a set of state-flow watchers. Changes to tracking, distress,
 * check-in and permissions each take a location fix, start 15-second location updates, or do both.
 * Every fix or event becomes a BeaconReport in local storage, with the latest battery level
 * attached. A separate collector over the stored reports drives syncing, which sends them in
 * batches of ten and deletes each batch once it is accepted. The reply's seat and device-transfer
 * flags then update the shared state, the bottom sheet or a notification. All work runs in one
 * SupervisorJob scope, and locationUpdatesJob is shared by every path that needs location, so each
 * path replaces it through restart.
 */
package com.mivilio.android.background

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.location.Location
import android.os.BatteryManager
import android.os.Build
import com.mivilio.android.AppLifecycleObserver
import com.mivilio.android.R
import com.mivilio.android.data.remote.dto.BeaconMetadata
import com.mivilio.android.data.remote.dto.BeaconPosition
import com.mivilio.android.data.remote.dto.BeaconReportRequest
import com.mivilio.android.data.remote.dto.BeaconReportsResponse
import com.mivilio.android.data.util.NetworkMonitor
import com.mivilio.android.domain.model.BeaconReport
import com.mivilio.android.domain.repository.LocationRepository
import com.mivilio.android.domain.repository.SharedRepository
import com.mivilio.android.domain.use_case.BeaconUseCases
import com.mivilio.android.ui.beacon.BeaconSharedState
import com.mivilio.android.ui.map.layers.cancelIfActive
import com.mivilio.android.ui.navigation.BottomSheetSharedState
import com.mivilio.android.ui.navigation.BottomSheetStates
import com.mivilio.android.utils.common.epochMillisecondsToIso
import dagger.hilt.android.qualifiers.ApplicationContext
import java.time.Instant
import kotlin.jvm.internal.Ref
import kotlin.math.round
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.cancelAndJoin
import javax.inject.Inject
import javax.inject.Singleton

/**
 * A singleton, so the job fields and flags below are held once per process and shared by every
 * caller.
 */
@Singleton
class BeaconHandler @Inject constructor(
    @ApplicationContext internal val context: Context,
    internal val beaconSharedState: BeaconSharedState,
    private val bottomSheetSharedState: BottomSheetSharedState,
    private val sharedRepository: SharedRepository,
    private val beaconUseCases: BeaconUseCases,
    internal val locationRepository: LocationRepository,
    internal val networkMonitor: NetworkMonitor
) {

    /**
     * Watcher jobs for tracking, distress and check-in; handleBeacon replaces them each time it
     * runs.
     */
    private var isTrackingJob: Job? = null
    private var isDistressJob: Job? = null
    private var isCheckingJob: Job? = null

    /**
     * The current location work: a startup fix, a distress fix, a check-in step or continuous
     * tracking. Each writer swaps it through restart, which passes the previous job on to
     * beaconRestart.
     */
    private var locationUpdatesJob: Job? = null

    /**
     * Becomes true only inside onReceive, so cleanup unregisters the receiver only after at least
     * one battery broadcast has arrived.
     */
    private var isReceiverRegistered = false

    /**
     * Cleared by handleChecking when check-in becomes possible again, so the next false value
     * starts a new check-in step.
     */
    internal var emittedCheckIn = false
    /**
     * Set when a Distress event is sent and cleared when DistressCancel is sent, so each distress
     * period reports once at its start and once at its end.
     */
    private var emittedDistress = false
    private var emittedStandard = false

    /**
     * Set only from fixes that persistLocationData stores; reports without a location leave it
     * unchanged.
     */
    internal var lastPositionTime: Long = 0

    private var sendReportJob: Job? = null
    /**
     * SupervisorJob means a failing child coroutine does not cancel its siblings or the scope.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /**
     * Battery charge as a fraction from 0 to 1. It stays 0 until the first broadcast arrives.
     */
    private var batteryLevel: Float = 0f

    /**
     * Set once the no-seat notice has been shown, so later replies without a seat don't show it
     * again. It is cleared by resetFlags or resetViewedFlags.
     */
    private var hasNoSeatViewed: Boolean = false

    private val batteryLevelReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            isReceiverRegistered = true
            val level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1)
            val scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1)
            // Charge as a fraction, e.g. level 45 with scale 100 gives 0.45.
            val batteryPct = level / scale.toFloat()
            onBatteryLevelReceived(batteryPct)
        }
    }

    private fun batteryReader() {
        val filter = IntentFilter(Intent.ACTION_BATTERY_CHANGED)
        context.registerReceiver(batteryLevelReceiver, filter)
    }

    private suspend fun deleteSyncedReports(chunk: List<BeaconReport?>) {
        // Null entries and reports without an id are dropped before deleting.
        val reportIds = chunk.mapNotNull { it?.id }
        beaconUseCases.deleteBeaconReports(reportIds)
    }

    private fun disableTracking(isTracking: Boolean) {
        // Clears the seat only after tracking has stopped and the no-seat notice has been shown.
        if (hasNoSeatViewed && !isTracking) {
            beaconSharedState.setHasSeat(false)
        }
    }

    /**
     * Checked in order: distress first, then a missing startup. So a distress during startup
     * yields the Distress string.
     */
    fun generateEvent(): String {
        return when {
            beaconSharedState.isDistress.value -> BeaconEvents.Distress.eventString
            !beaconUseCases.emittedStartup -> BeaconEvents.Startup.eventString
            else -> BeaconEvents.Standard.eventString
        }
    }

    private fun generateNotificationTitleIcon(): NotificationTitleIcon {
        // The beacon counts as on when either distress or tracking is set; the title and icon
        // follow that.
        val isBeaconOn =
            beaconSharedState.isDistress.value || beaconSharedState.isTracking.value
        val titleId =
            if (isBeaconOn) R.string.background_beacon_sync_title else R.string.background_sync_title
        val iconId = if (isBeaconOn) R.drawable.tp_rotate else R.drawable.mivilio_spinner

        return NotificationTitleIcon(titleId, iconId)
    }

    suspend fun getUserCurrentLocation(eventText: String) {
        beaconSharedState.couldNotLocate.emit(false)
        beaconSharedState.isLocating.emit(true)

        // Both flags are set before the jobs start so the UI shows locating at once. joinAll keeps
        // the caller suspended until the fetch, the timeout and the status job have all finished.
        // The fetch starts once the other two are known to it, as it cancels them when it ends.
        val timeoutJob = Ref.ObjectRef<Job?>()
        val handleAllowSendInvalidJob = Ref.ObjectRef<Job?>()
        val job1 = scope.launch(start = CoroutineStart.LAZY) {
            fetchLocation(this, eventText, timeoutJob, handleAllowSendInvalidJob)
        }

        val job2 = scope.launch { markCouldNotLocateAfterDelay() }
        timeoutJob.element = job2

        val job3 = scope.launch { collectUserCurrentLocation(this, job1, eventText, handleAllowSendInvalidJob) }
        handleAllowSendInvalidJob.element = job3
        job1.start()

        joinAll(job1, job2, job3)
    }
    /**
     * Each watcher is launched by restart inside this outer coroutine, so all of them are its
     * children. The permissions watcher is launched directly and not stored.
     */
    private fun handleBeacon() {
        scope.launch {
            isTrackingJob = restart(isTrackingJob, this) { handleBeaconTracking() }
            isCheckingJob = restart(isCheckingJob, this) { handleBeaconChecking() }
            isDistressJob = restart(isDistressJob, this) { handleBeaconDistress() }

            launch { handleBeaconPermissions() }
        }
    }

    private fun handleBeaconState(apiCall: BeaconReportsResponse) {
        // Only DISTRESS uses the distress rules; every other last action, including null, goes to
        // the tracking rules.
        when (beaconSharedState.lastAction.value) {
            BeaconLastAction.DISTRESS -> handleDistressBeaconStateHandle(apiCall)
            else -> handleTrackingBeaconStateHandle(apiCall)
        }
    }

    suspend fun handleChecking() {
        // collectLatest cancels the previous handler if a new value arrives. A false value with no
        // check-in emitted restarts the location job with a check-in step; any other value clears
        // emittedCheckIn.
        beaconSharedState.canCheckIn.collectLatest { isCanCheckIn ->
            if (!isCanCheckIn && !emittedCheckIn) {
                locationUpdatesJob = restart(locationUpdatesJob, scope) { handleCheckingStep() }
            } else {
                emittedCheckIn = false
            }
        }
    }

    suspend fun handleDistress() {
        // Distress on for the first time sends Distress and then keeps tracking. Distress off
        // while not tracking takes one DistressCancel fix and stops there. Distress off while
        // tracking sends DistressCancel and keeps tracking. A repeat of the same state does
        // nothing.
        beaconSharedState.isDistress.collectLatest { isDistress ->
            val isTracking = beaconSharedState.isTracking.value

            val event = when {
                isDistress && !emittedDistress -> {
                    emittedDistress = true
                    BeaconEvents.Distress.eventString
                }

                !isTracking && !isDistress && emittedDistress -> {
                    emittedDistress = false
                    // Runs inside the collector, so a new isDistress value cancels it before the
                    // notification is built.
                    getUserCurrentLocation(BeaconEvents.DistressCancel.eventString)
                    generateNotification()
                    return@collectLatest
                }

                isTracking && !isDistress && emittedDistress -> {
                    emittedDistress = false
                    BeaconEvents.DistressCancel.eventString
                }

                else -> null
            }

            event?.let {
                updateLocationAndHandleDistress(it)
            }
        }
    }
    private fun handleDistressBeaconStateHandle(response: BeaconReportsResponse) {
        when {
            // Case 1: Another device registered and we haven't handled it yet
            response.anotherDeviceRegistered && !beaconSharedState.resetTransferredDeviceViewed.value -> {
                // The flag is set before the notice is shown, so later replies skip this case
                // until the flags are reset.
                beaconSharedState.setResetTransferredDeviceViewed(true)

                if (AppLifecycleObserver.isAppForeground()) {
                    bottomSheetSharedState.setBottomSheetState(BottomSheetStates.DEVICE_TRANSFERRED)
                } else {
                    // Background notices share NOTIFICATION_BEACON_CHANNEL_INT, so each replaces the
                    // last and removeNotification with it clears whichever is shown.
                    sendNotificationUpdate(
                        context,
                        buildBeaconPermissionNotification(context, BeaconStatePermission.DEVICE_TRANSFERRED),
                        NOTIFICATION_BEACON_CHANNEL_INT
                    )
                }
            }

            // Case 2: Seat is reassigned
            response.hasSeat -> reassignedTracking()

            // Case 3: Everything's back to normal, clear any viewed flags
            else -> resetViewedFlags()
        }
    }
    /**
     * Each new permission state cancels the handling of the previous one.
     */
    suspend fun handlePermissions() {
        beaconSharedState.beaconPermissions.collectLatest { result ->
            handlePermissionState(result)
        }
    }

    /**
     * Waits for location updates to stop before the final Shutdown fix, so no tracking report
     * follows it. Then it clears the startup and emitted flags, so the next time tracking turns
     * on, Startup is sent again.
     */
    private fun handleShutdownTracking() {
        scope.launch {
            locationUpdatesJob?.cancelAndJoin()
            getUserCurrentLocation(BeaconEvents.Shutdown.eventString)
            beaconUseCases.emittedStartup = false
            emittedCheckIn = false
            emittedStandard = false
            generateNotification()
        }
    }

    /**
     * Restarts updates only when a previous job exists and has finished. A null job means startup
     * has not run, so nothing happens.
     */
    private fun handleStandardTracking() {
        locationUpdatesJob?.let {
            if (!it.isActive) locationUpdatesJob = startTracking()
        }
    }

    /**
     * The Startup fix and the continuous tracking run in one job, so cancelling locationUpdatesJob
     * stops both. resetFlags runs at once, not after the fix.
     */
    private fun handleStartupTracking() {
        locationUpdatesJob = restart(locationUpdatesJob, scope) {
            getUserCurrentLocation(BeaconEvents.Startup.eventString)
            beaconUseCases.emittedStartup = true
            startTracking(this).join()
        }

        resetFlags()
    }

    /**
     * The startup case is tested before the plain tracking case, so the first true value sends
     * Startup and not a standard report.
     */
    suspend fun handleTracking() {
        beaconSharedState.isTracking.collectLatest { isTracking ->
            when {
                isTracking && !beaconUseCases.emittedStartup ->
                    handleStartupTracking()
                beaconUseCases.emittedStartup && !isTracking ->
                    handleShutdownTracking()
                isTracking ->
                    handleStandardTracking()
            }
            disableTracking(isTracking)
        }
    }

    private fun handleTrackingBeaconStateHandle(response: BeaconReportsResponse) {
        when {
            // Seat assigned to this device
            response.hasSeat && !response.anotherDeviceRegistered -> {
                // Only acts when a no-seat or transfer notice was shown earlier: it clears the
                // flags, restores the seat and returns the sheet to its default.
                val resetViewedFlags =
                    hasNoSeatViewed || beaconSharedState.resetTransferredDeviceViewed.value
                if (resetViewedFlags) {
                    resetViewedFlags()
                    reassignedTracking()
                    if (AppLifecycleObserver.isAppForeground()) {
                        bottomSheetSharedState.setBottomSheetState(BottomSheetStates.DEFAULT)
                    }
                }
            }

            // No Seat assigned
            !response.hasSeat -> {
                // Notifies once for each period without a seat.
                if (!hasNoSeatViewed) {
                    hasNoSeatViewed = true
                    showRevokeSeatNotification()
                }
            }

            response.anotherDeviceRegistered -> {
                if (!beaconSharedState.resetTransferredDeviceViewed.value) {
                    beaconSharedState.setResetTransferredDeviceViewed(true)
                    showDeviceTransferredNotification()
                }
            }

            else -> resetViewedFlags()
        }
    }

    private fun onBatteryLevelReceived(level: Float) {
        batteryLevel = level
    }

    /**
     * With a fix, speed in m/s becomes km/h (10 m/s gives 36.0) and dop is accuracy divided by 5
     * (20 m gives 4.0). Without a fix, the report holds only the event, the current time and the
     * battery level.
     */
    suspend fun persistLocationData(event: String, location: Location?) {
        val beaconReport = when {
            location != null -> {
                lastPositionTime = location.time
                BeaconReport(
                    event = event,
                    latitude = location.latitude,
                    longitude = location.longitude,
                    altitude = location.altitude,
                    speed = round(location.speed * 3.6),
                    track = round(location.bearing.toDouble()),
                    battery = batteryLevel.toDouble(),
                    dop = location.accuracy / 5.0,
                    receivedTimestamp = location.time
                )
            }

            else -> BeaconReport(
                event = event,
                receivedTimestamp = Instant.now().toEpochMilli(),
                battery = batteryLevel.toDouble()
            )
        }

        beaconUseCases.storeBeaconReport(beaconReport)
    }

    /**
     * A position is sent only when all six location fields are present; toInt cuts off the
     * fraction, e.g. 12.9 m gives 12. Battery 0.45 becomes 45. An event of "A,B" gives two events.
     * Null reports stay null here and are removed in sendAndHandleReports.
     */
    private fun prepareSyncRequest(chunk: List<BeaconReport?>): List<BeaconReportRequest?> {
        return chunk.map { report ->
            if (report == null) return@map null
            val position = when {
                report.latitude != null && report.longitude != null &&
                        report.altitude != null && report.speed != null &&
                        report.track != null && report.dop != null -> {
                    BeaconPosition(
                        latitude = report.latitude!!,
                        longitude = report.longitude!!,
                        altitudeM = report.altitude!!.toInt(),
                        speedKmh = report.speed!!.toInt(),
                        track = report.track!!.toInt(),
                        dilutionOfPrecision = report.dop!!
                    )
                }

                else -> null
            }

            BeaconReportRequest(
                version = "1.0.0",
                timestamp = epochMillisecondsToIso(report.receivedTimestamp),
                events = report.event?.split(",") ?: emptyList(),
                position = position,
                metadata = report.battery?.let {
                    BeaconMetadata(battery = (it * 100).toInt())
                }
            )
        }
    }

    /**
     * Replaces any earlier collector, so one collector at most watches the stored reports.
     */
    private fun processReportData() {
        sendReportJob.cancelIfActive()
        sendReportJob = scope.launch {
            beaconUseCases.getBeaconReports().collect(BeaconProcessReportCollector(this@BeaconHandler))
        }
    }

    private fun reassignedTracking() {
        // Reads hasSeat despite the local name, and sets it only when it is false.
        val isTracking = beaconSharedState.hasSeat.value
        if (!isTracking) beaconSharedState.setHasSeat(true)
    }

    /**
     * Same body as resetViewedFlags; this one is used when tracking starts.
     */
    private fun resetFlags() {
        hasNoSeatViewed = false
        beaconSharedState.setResetTransferredDeviceViewed(false)
    }

    private fun resetViewedFlags() {
        hasNoSeatViewed = false
        beaconSharedState.setResetTransferredDeviceViewed(false)
    }

    /**
     * Returns the new job, launched in the given scope. The previous job and the new block are
     * both passed to beaconRestart.
     */
    private fun restart(
        restartBeaconJob: Job?,
        coroutineScope: CoroutineScope,
        newBeaconJob: suspend CoroutineScope.() -> Unit
    ): Job {
        return coroutineScope.launch {
            beaconRestart(restartBeaconJob, newBeaconJob)
        }
    }

    /**
     * A rejected reply returns false at once and leaves the last-sync time and the seat state
     * unchanged. On success the sync time is saved before the reply's state is applied.
     */
    private suspend fun sendAndHandleReports(
        orgId: String,
        beaconRegistrationId: String,
        request: List<BeaconReportRequest?>
    ): Boolean {
        val response = beaconUseCases.sendBeaconReport(orgId, beaconRegistrationId, request.filterNotNull())

        if (!response.response) return false

        beaconUseCases.saveBeaconReportsLastSync()

        handleBeaconState(response)
        return true
    }

    private fun showDeviceTransferredNotification() {
        if (AppLifecycleObserver.isAppForeground()) {
            bottomSheetSharedState.setBottomSheetState(BottomSheetStates.DEVICE_TRANSFERRED)
        } else {
            val notification =
                buildBeaconPermissionNotification(context, BeaconStatePermission.DEVICE_TRANSFERRED)
            sendNotificationUpdate(context, notification, NOTIFICATION_BEACON_CHANNEL_INT)
        }
    }

    /**
     * Uses the shared beacon notification id, so it replaces any other beacon notice on screen.
     */
    fun showFixFailedNotification() {
        val notification = buildBeaconFixFailedNotification(context)
        sendNotificationUpdate(context, notification, NOTIFICATION_BEACON_CHANNEL_INT)
    }

    private fun showRevokeSeatNotification() {
        if (AppLifecycleObserver.isAppForeground()) {
            bottomSheetSharedState.setBottomSheetState(BottomSheetStates.REVOKE_SEAT)
        } else {
            val orgName = sharedRepository.organisations().getSelectedOrg().name
            val notification = buildBeaconPermissionNotification(
                context,
                BeaconStatePermission.REVOKE_SEAT,
                orgName
            )
            sendNotificationUpdate(context, notification, NOTIFICATION_BEACON_CHANNEL_INT)
        }
    }

    fun startTracking(parent: CoroutineScope = CoroutineScope(Dispatchers.IO)): Job {
        // Launched in parent, so it stops with the returned Job or when parent is cancelled.
        return parent.launch(Dispatchers.IO) {
            // catch handles errors from the update stream. onEach cancels this job once
            // isTrackingActive returns false, ending the collection. Each fix then passes through
            // the filter wrapper before it reaches the collector.
            locationRepository
                .getLocationUpdates(interval = 15.seconds, maxInterval = 15.seconds)
                .catch { e -> startTrackingError(this, e) }
                .onStart { onTrackingStart(this) }
                .onEach { location -> if (!isTrackingActive(location, this)) cancel() }
                .let { BeaconHandlerStartTrackingFilter(it, this@BeaconHandler) }
                .collect(BeaconStartTrackingCollector(this@BeaconHandler))
        }
    }

    private suspend fun syncReports(orgId: String, beaconRegistrationId: String) {
        // The store is read again after every batch, and the loop ends when it is empty or a send
        // fails. A batch whose send fails is not deleted, so it is sent again on the next sync.
        var oldReports = beaconUseCases.getBeaconReports().first()

        // Send stored reports in batches of ten until none remain
        while (oldReports.isNotEmpty()) {
            oldReports
                .take(10)
                .takeIf { it.isNotEmpty() }
                ?.let { chunk ->
                    val request = prepareSyncRequest(chunk)
                    val isSuccess = sendAndHandleReports(orgId, beaconRegistrationId, request)

                    if (isSuccess) {
                        // Deleting only after a successful send keeps unsent reports in the store.
                        deleteSyncedReports(chunk)
                    } else {
                        return
                    }
                }

            oldReports = beaconUseCases.getBeaconReports().first()
        }
    }

    /**
     * Used by the distress paths: one fix tagged with the event, then continuous tracking in the
     * same job.
     */
    private fun updateLocationAndHandleDistress(event: String) {
        locationUpdatesJob = restart(locationUpdatesJob, scope) {
            getUserCurrentLocation(event)
            startTracking(this).join()
        }
    }

    /**
     * Starts the battery receiver, then the watchers, then the report collector, and creates the
     * notification channel last.
     */
    fun beaconInit() {
        batteryReader()
        handleBeacon()
        processReportData()
        createBeaconNotificationChannel(context)
    }

    /**
     * Clearing both flags sets off the tracking and distress watchers; the beacon notification is
     * removed straight away.
     */
    fun cancelTracking() {
        beaconSharedState.apply {
            setIsDistress(false)
            setIsTracking(false)
        }
        removeNotification(context, NOTIFICATION_BEACON_CHANNEL_INT)
    }

    /**
     * Stops location updates and the report collector. The watcher jobs and the scope keep
     * running.
     */
    fun cleanup() {
        locationUpdatesJob.cancelIfActive()
        sendReportJob.cancelIfActive()
        if (isReceiverRegistered) {
            context.unregisterReceiver(batteryLevelReceiver)
            isReceiverRegistered = false
        }
    }

    fun continueTracking() {
        removeNotification(context, NOTIFICATION_BEACON_CHANNEL_INT)
    }

    /**
     * Sent without the beacon id, so it does not replace the beacon notices.
     */
    fun generateNotification() {
        val titleIcon = generateNotificationTitleIcon()
        val notification = buildNotification(context, titleIcon.title, titleIcon.icon)
        sendNotificationUpdate(context, notification)
    }

    /**
     * Launches the sync and returns without waiting for it. Nothing is sent when no beacon
     * registration id is stored.
     */
    suspend fun syncBeaconReport() {
        scope.launch(Dispatchers.IO) {
            val organisation = sharedRepository.organisations().getSelectedOrg()
            val beaconReportRepository = sharedRepository.beaconReportRepository()
            val beaconRegistrationId = beaconReportRepository.getOrgBeaconRegistrationId()

            beaconRegistrationId?.let {
                syncReports(organisation.orgId, it)
            }
        }
    }

    /**
     * Registers this device by its model name and allows moving an existing registration to it;
     * the collector handles the reply.
     */
    fun transferredDeviceToRegister() {
        scope.launch {
            beaconUseCases.getOrgRegisterForBeacon(
                model = Build.MODEL,
                allowDeviceTransfer = true
            ).collect(BeaconHandlerTransferredDeviceCollector(this@BeaconHandler))
        }
    }
}
