/*
 * Keeps the current day's reports synced in the background and handles beacon tracking commands.
 * onStartCommand hands the three beacon actions to BeaconHandler; any other non-null intent starts
 * the foreground notification, a polling loop and a network watcher. Each loop pass works out a
 * time window with getReportRange, fetches reports for the selected organisation, may post
 * distress notifications, and uses SharedState flows to tell the UI when a full-day fetch starts
 * and to wait for it. Every coroutine runs in one scope that onDestroy cancels, and
 * networkAvailable is written by the watcher and read by the loop.
 */
package com.mivilio.android.background

import android.app.ForegroundServiceStartNotAllowedException
import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo
import android.os.Binder
import android.os.Build
import android.os.IBinder
import androidx.core.app.ServiceCompat
import com.mivilio.android.data.remote.dto.ReportData
import com.mivilio.android.data.util.NetworkMonitor
import com.mivilio.android.domain.repository.AssetsRepository
import com.mivilio.android.domain.repository.FirebaseAuthRepository
import com.mivilio.android.domain.repository.OrganisationRepository
import com.mivilio.android.domain.repository.ReportsRepository
import com.mivilio.android.domain.repository.SharedPreferenceRepository
import com.mivilio.android.ui.beacon.BeaconSharedState
import com.mivilio.android.ui.map.layers.cancelIfActive
import com.mivilio.android.ui.shared.SharedState
import com.mivilio.android.ui.shared.isToday
import dagger.hilt.android.AndroidEntryPoint
import java.time.Duration
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZoneId
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.timeout
import kotlinx.coroutines.launch
import kotlin.time.Duration.Companion.seconds
import timber.log.Timber

@AndroidEntryPoint
class ReportsService : Hilt_ReportsService() {

    @Inject
    lateinit var reportsRepository: ReportsRepository
    @Inject
    lateinit var assetRepository: AssetsRepository
    @Inject
    lateinit var sharedState: SharedState
    @Inject
    lateinit var sharedPreferenceRepository: SharedPreferenceRepository
    @Inject
    lateinit var networkMonitor: NetworkMonitor
    @Inject
    lateinit var organisationRepository: OrganisationRepository
    @Inject
    lateinit var beaconSharedState: BeaconSharedState
    @Inject
    lateinit var beaconHandler: BeaconHandler
    @Inject
    lateinit var auth: FirebaseAuthRepository

    /**
     * Supervisor parent, so a failure in one top-level launch (loop, watcher, token observer) does
     * not cancel the others.
     */
    private val job = SupervisorJob()
    private var reportTask: Job? = null
    private var networkMonitorTask: Job? = null
    /**
     * Starts true so the first loop pass can fetch before the network monitor has emitted
     * anything.
     */
    private var networkAvailable = true
    private val scope = CoroutineScope(Dispatchers.Default + job)
    private val binder = ReportServiceBinder()

    /**
     * Lets in-process clients that bind to the service reach the running instance directly.
     */
    inner class ReportServiceBinder : Binder() {
        fun getService(): ReportsService = this@ReportsService
    }

    override fun onBind(intent: Intent?): IBinder {
        return binder
    }

    /**
     * Beacon setup runs once per service instance, before any start command is handled.
     */
    override fun onCreate() {
        super.onCreate()
        beaconHandler.beaconInit()
    }


    /**
     * A null intent does nothing here; each non-beacon intent launches a fresh loop and watcher.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {

        Timber.d("hello x onStartCommand $intent")

        intent?.let {
            val action = it.action

            when {
                "BEACON_SEAT_REVOKED" == action -> {
                    beaconHandler.continueTracking()
                }
                "BEACON_DEVICE_TRANSFERRED" == action -> {
                    beaconHandler.transferredDeviceToRegister()
                }
                "BEACON_CANCEL_TRACKING" == action -> {
                    beaconHandler.cancelTracking()
                }
                else -> {
                    // Enters the foreground before the long-running work is launched.
                    startForeground()
                    startBackgroundUpdates()
                    monitorNetworkState()
                }
            }
        }

        return super.onStartCommand(intent, flags, startId)
    }

    /**
     * Skips the fetch when offline or when the selected organisation has id 0; the request itself
     * uses orgId, not id.
     */
    private suspend fun fetchLatestReports(
        timeRange: Pair<Instant, Instant>,
        notifyOnDistress: Boolean
    ) {
        if (!networkAvailable) {
            Timber.d("Network Unavailable.")
            return
        }
        val org = organisationRepository.getSelectedOrg()
        if (org.id == 0) {
            Timber.d("Default organisation not attempting sync.")
            return
        }

        Timber.d("[reportservice] fetching reports between ${timeRange.first} and ${timeRange.second}")
        val reports =
            reportsRepository.fetchReportsForRange(
                org.orgId,
                timeRange.first,
                timeRange.second,
                true
            )
        // Runs after every successful fetch, even when no reports came back.
        beaconHandler.generateNotification()
        if (reports.isEmpty()) return
        if (notifyOnDistress) {
            // Launched separately so the polling loop does not wait for asset lookups and
            // notifications.
            scope.launch {
                processDistressEvents(this@ReportsService, reports)
            }
        }
        if (sharedState.selectedDate.value.isToday()) assetRepository.updateAssetsLatest()
    }

    /**
     * Builds a window from local midnight to the end of today, converting both ends with the
     * offset in force at midnight. A saved timestamp (epoch seconds, 0 meaning none) moves the
     * start forward only if it falls on today's date. Example: at 14:00 with a saved time of 13:30
     * today the window is 13:30 to 23:59:59.999999999; a saved time from yesterday leaves the
     * start at midnight.
     */
    private fun getReportRange(): Pair<Instant, Instant> {
        val startOfDay = LocalDateTime.now().with(LocalTime.MIN)
        val endOfDay = LocalDateTime.now().with(LocalTime.MAX)
        val offsetSeconds = ZoneId.systemDefault().rules.getOffset(startOfDay)
        var announceStart = startOfDay.toInstant(offsetSeconds)
        val announceEnd = endOfDay.toInstant(offsetSeconds)
        val ts = sharedPreferenceRepository.getLastUpdatedTimestamp()
        if (ts != 0L) {
            val instant = Instant.ofEpochSecond(ts)
            val announceStartDate =
                LocalDateTime.ofInstant(
                    announceStart,
                    ZoneId.systemDefault()
                ).toLocalDate()
            val timestampDate = LocalDateTime.ofInstant(
                instant,
                ZoneId.systemDefault()
            ).toLocalDate()
            if (announceStartDate.isEqual(timestampDate))
                announceStart = instant
        }
        return announceStart to announceEnd
    }

    private fun monitorNetworkState() {
        networkMonitorTask =
            scope.launch(Dispatchers.Default) {
                // Collects for as long as the scope lives, so networkAvailable tracks every
                // connectivity change.
                networkMonitor.isOnline.collect {
                    networkAvailable = it
                }
            }
    }

    /**
     * The empty collector only keeps the auth state flow subscribed; its values are discarded.
     */
    private suspend fun observeTokenRefresh() {
        auth.observeFirebaseAuthState().collect { }
    }

    private fun startBackgroundUpdates() {
        reportTask =
            scope.launch {
                while (true) {
                    val duration = getReportRange()
                    val timeDiff = Duration.between(duration.first, Instant.now())
                    // True when the window starts at midnight, meaning no sync has been saved for
                    // today and a full-day fetch follows.
                    val refreshCars =
                        duration.first == LocalDate.now().atStartOfDay(ZoneId.systemDefault())
                            .toInstant()
                    // In the first two minutes after midnight with no sync yet, re-emitting
                    // today's date moves the selected date onto the new day.
                    if (timeDiff.toMinutes() < 2 && refreshCars) {
                        sharedState.selectedDate.emit(
                            LocalDate.now()
                        )
                    }
                    // A full-day fetch or a gap over six hours while today is shown marks the bulk
                    // fetch as unfinished until the fetch below returns.
                    val resetFinished =
                        (timeDiff.toHours() > 6 || refreshCars) && sharedState.selectedDate.value.isToday()

                    if (resetFinished) {
                        sharedState.finishedBulkFetch.emit(false)
                    }

                    if (networkAvailable) {
                        // Not awaited: the beacon sync runs beside the report fetch as a child of
                        // this loop coroutine.
                        async { beaconHandler.syncBeaconReport() }
                    }
                    // Distress notifications are skipped on full-day fetches, so events from
                    // earlier in the day are not announced again.
                    fetchLatestReports(duration, !refreshCars)
                    if (timeDiff.toHours() > 6 || refreshCars) {
                        if (sharedState.selectedDate.value.isToday())
                            sharedState.finishedBulkFetch.emit(true)
                        Timber.d("[reportservice] waiting until bulk update (fetched ${timeDiff.toHours()} hours of data)")
                        // Wait for the bulk update, giving up after a timeout
                        sharedState.finishedBulkUpdate
                            .filter { it }
                            .timeout(10.seconds)
                            .catch {
                                // Only the timeout is absorbed; since it ends the flow, the wait
                                // stops once 10 seconds pass with no new true value, or when the
                                // upstream completes.
                                if (it !is TimeoutCancellationException) throw it
                                emit(true)
                            }
                            .collect()
                        Timber.d("[reportservice] finished bulk update")
                    }
                    // Pause between passes; the loop only stops when the scope is cancelled.
                    delay(15.seconds)
                }
            }
        scope.launch {
            observeTokenRefresh()
        }
    }

    /**
     * Keeps reports tagged EVT_DISTRESS, then per asset, in order of first appearance, the one
     * with the latest received time. Example: A at t1, A at t3, B at t2 gives A(t3) then B(t2).
     * maxBy cannot fail, as each asset's group holds at least one report. Assets the repository
     * cannot find are skipped.
     */
    internal suspend fun processDistressEvents(context: Context, reports: List<ReportData>) {
        val distressEvents = reports.filter { it.events.contains("EVT_DISTRESS") }
        val latestDistressPerAsset =
            distressEvents.map { it.assetId }.distinct().map { assetId ->
                Pair(assetId, distressEvents.filter { it.assetId == assetId }
                    .maxBy { it.received })
            }

        latestDistressPerAsset.forEach { (assetId, event) ->
            val asset = assetRepository.getAssetById(assetId) ?: return@forEach
            val notification = buildDistressNotification(context, asset.name, event)
            // Every distress notification shares NOTIFICATION_DISTRESS_CHANNEL_INT, so each one
            // replaces the one shown before it.
            sendNotificationUpdate(context, notification, NOTIFICATION_DISTRESS_CHANNEL_INT)
        }
    }

    private fun startForeground() {
        try {
            // The channel is created before the notification that is posted on it.
            createNotificationChannel(this)
            // The data-sync service type is passed only on Q and later, 0 before. On failure the
            // exception is logged and the service keeps running without foreground status.
            ServiceCompat.startForeground(
                this,
                NOTIFICATION_CHANNEL_INT,
                buildNotification(this),
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC
                else 0
            )
        } catch (e: Exception) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && e is ForegroundServiceStartNotAllowedException) {
                Timber.e(e)
            } else {
                Timber.e(e)
            }
        }
    }

    override fun onDestroy() {
        // Cancels the loop, watcher and token observer together, before beacon cleanup.
        job.cancelIfActive()
        beaconHandler.cleanup()
        super.onDestroy()
    }
}
