/*
 * Builds, posts and cancels the app's notifications on three channels: a low-importance
 * report-update channel, and high-importance distress and beacon channels. Each channel has a
 * display name, a string channel id and an int, and the int serves as the notification id for
 * notify and cancel and as a PendingIntent request code. The channels must be created before
 * notifications on their ids appear on Android 8 and later. Beacon permission notifications pick
 * per-state setup from a map of lambdas, share configureNotification for text, icon and tap
 * intent, and add buttons that send an action string to ReportsService.
 */
package com.mivilio.android.background

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.annotation.StringRes
import androidx.core.app.NotificationCompat
import com.mivilio.android.R
import com.mivilio.android.data.remote.dto.ReportData
import com.mivilio.android.ui.MainActivity
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle

const val NOTIFICATION_CHANNEL_NAME = "Report Update"
const val NOTIFICATION_CHANNEL_ID = "mivilio_notification_channel"
/**
 * Also the default id in sendNotificationUpdate and the tap PendingIntent request code in both
 * configureNotification and buildNotification, so it is not tied only to this channel.
 */
const val NOTIFICATION_CHANNEL_INT = 420

const val NOTIFICATION_DISTRESS_CHANNEL_NAME = "Distress"
const val NOTIFICATION_DISTRESS_CHANNEL_ID = "mivilio_distress_notification_channel"
const val NOTIFICATION_DISTRESS_CHANNEL_INT = 421

const val NOTIFICATION_BEACON_CHANNEL_NAME = "Beacon"
const val NOTIFICATION_BEACON_CHANNEL_ID = "mivilio_beacon_notification_channel"
/**
 * Device-transfer notifications are posted and cancelled under this id, so each new beacon
 * notification replaces the previous one.
 */
const val NOTIFICATION_BEACON_CHANNEL_INT = 422

/**
 * Ongoing, so the user cannot swipe it away and it stays until cancelled by id; it has no tap
 * intent and no buttons.
 */
fun buildBeaconFixFailedNotification(context: Context): Notification {
    val title = context.getString(R.string.beacon_fix_failed_title)
    val description = context.getString(R.string.beacon_fix_failed_desc)

    return NotificationCompat.Builder(context, NOTIFICATION_BEACON_CHANNEL_ID)
        .setSmallIcon(R.drawable.mivilio_spinner)
        .setPriority(NotificationCompat.PRIORITY_HIGH)
        .setContentTitle(title)
        .setContentText(description)
        .setStyle(NotificationCompat.BigTextStyle().bigText(description))
        .setShowWhen(false)
        .setOngoing(true)
        .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
        .setAutoCancel(true)
        .build()
}

/**
 * Every call uses request code 0 and the same service, but the action is part of PendingIntent
 * identity, so "BEACON_DEVICE_TRANSFERRED" and "BEACON_CANCEL_TRACKING" buttons get separate
 * PendingIntents.
 */
fun buildBeaconPendingIntent(context: Context, nAction: String): PendingIntent {
    val intent = Intent(context, ReportsService::class.java).also {
        it.action = nAction
    }

    return PendingIntent.getService(context, 0, intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
}

/**
 * States without a map entry, DEFAULT and HAS_NO_SEAT, get a notification with only the small icon
 * and priority, with no title, text or tap intent; orgName matters only for REVOKE_SEAT.
 */
fun buildBeaconPermissionNotification(
    context: Context,
    state: BeaconStatePermission,
    orgName: String = ""
): Notification {
    val intent = createNotificationIntent(context)
    val builder = NotificationCompat.Builder(context, NOTIFICATION_BEACON_CHANNEL_ID)
        .setSmallIcon(R.drawable.mivilio_spinner)
        .setPriority(NotificationCompat.PRIORITY_DEFAULT)

    // The lambdas are deferred, so only the one matching state runs and changes the shared builder
    // and intent.
    val stateActions = mapOf<BeaconStatePermission, () -> Unit>(
        BeaconStatePermission.REVOKE_SEAT to {
            configureRevokeSeat(
                context,
                builder,
                intent,
                orgName
            )
        },
        BeaconStatePermission.DEVICE_TRANSFERRED to { configureDeviceTransferred(context, builder, intent) },
        BeaconStatePermission.DEVICE_TRANSFERRED_UPDATING to { configureDeviceTransferredUpdating(context, builder, intent) }
    )

    stateActions[state]?.invoke()
    return builder.build()
}

/**
 * Passes orgName into the description placeholder and adds one button that sends
 * "BEACON_SEAT_REVOKED" to the service.
 */
private fun configureRevokeSeat(context: Context, builder: NotificationCompat.Builder, intent: Intent, orgName: String) {
    configureNotification(
        context, builder, intent,
        R.string.beacon_revoked_heading, R.string.beacon_revoked_desc,
        R.drawable.beacon_seat_removed_png, "BEACON_SEAT_REVOKED", orgName
    )
    builder.addAction(
        R.drawable.beacon, context.getString(R.string.org_continue),
        buildBeaconPendingIntent(context, "BEACON_SEAT_REVOKED")
    )
}

/**
 * Accept sends "BEACON_DEVICE_TRANSFERRED" to the service and cancel sends
 * "BEACON_CANCEL_TRACKING", both as buttons on one notification.
 */
private fun configureDeviceTransferred(context: Context, builder: NotificationCompat.Builder, intent: Intent) {
    configureNotification(
        context, builder, intent,
        R.string.beacon_transfer_device_heading, R.string.beacon_transfer_device_desc,
        R.drawable.beacon_transfer_device_png, "BEACON_DEVICE_TRANSFERRED"
    )
    builder.addAction(
        R.drawable.beacon, context.getString(R.string.beacon_transfer_device_accept_btn),
        buildBeaconPendingIntent(context, "BEACON_DEVICE_TRANSFERRED")
    )
    builder.addAction(
        R.drawable.beacon, context.getString(R.string.beacon_transfer_device_cancel_btn),
        buildBeaconPendingIntent(context, "BEACON_CANCEL_TRACKING")
    )
}

/**
 * Shown while the transfer is in progress, with only a cancel button; a tap delivers
 * "BEACON_CANCEL_TRACKING" as the activity's action extra.
 */
private fun configureDeviceTransferredUpdating(context: Context, builder: NotificationCompat.Builder, intent: Intent) {
    configureNotification(
        context, builder, intent,
        R.string.beacon_transfer_device_heading, R.string.beacon_transfer_device_transferring_desc,
        R.drawable.beacon_transfer_device_png, "BEACON_CANCEL_TRACKING"
    )
    builder.addAction(
        R.drawable.beacon, context.getString(R.string.beacon_transfer_device_cancel_btn),
        buildBeaconPendingIntent(context, "BEACON_CANCEL_TRACKING")
    )
}

/**
 * Changes the builder and intent passed in; the intent is built fresh for each
 * buildBeaconPermissionNotification call, so its extras do not carry over between notifications.
 */
private fun configureNotification(
    context: Context,
    builder: NotificationCompat.Builder,
    intent: Intent,
    @StringRes titleResId: Int,
    @StringRes textResId: Int,
    iconResId: Int,
    action: String,
    orgName: String = ""
) {
    intent.putExtra("action", action)
    // Extras are not part of PendingIntent identity, so without FLAG_UPDATE_CURRENT a
    // PendingIntent already existing for request code 420 and MainActivity would keep its old
    // "action" extra.
    val pendingIntent = PendingIntent.getActivity(context, NOTIFICATION_CHANNEL_INT, intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)

    // With the default empty orgName the placeholder is simply removed; text without "{ORG_NAME}"
    // is unchanged.
    val desc = context.getString(textResId).replace("{ORG_NAME}", orgName)

    // BigTextStyle lets a long description expand, and setAutoCancel dismisses the notification
    // when it is tapped.
    builder.setContentTitle(context.getString(titleResId))
        .setContentText(desc)
        .setStyle(NotificationCompat.BigTextStyle().bigText(desc))
        .setLargeIcon(BitmapFactory.decodeResource(context.resources, iconResId))
        .setContentIntent(pendingIntent)
        .setAutoCancel(true)
}

/**
 * A launcher-style start intent (ACTION_MAIN with CATEGORY_LAUNCHER); NEW_TASK lets it start an
 * activity from outside an existing activity.
 */
private fun createNotificationIntent(context: Context): Intent {
    return Intent(context, MainActivity::class.java).apply {
        action = Intent.ACTION_MAIN
        setClass(context, MainActivity::class.java)
        addCategory(Intent.CATEGORY_LAUNCHER)
        flags = Intent.FLAG_ACTIVITY_NEW_TASK
    }
}

/**
 * Creates the beacon notification channel
 */
fun createBeaconNotificationChannel(context: Context) {
    val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    // High importance lets beacon notifications alert the user; calling this again with the same
    // id does not create a second channel.
    val channel = NotificationChannel(
        NOTIFICATION_BEACON_CHANNEL_ID,
        NOTIFICATION_BEACON_CHANNEL_NAME,
        NotificationManager.IMPORTANCE_HIGH
    )

    notificationManager.createNotificationChannel(channel)
}


/**
 * Creates the report update and distress notification channels
 */
fun createNotificationChannel( context : Context ) {
    val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    // Low importance keeps the ongoing background-sync notification silent, while the distress
    // channel below alerts at high importance.
    val trackPlusChannel = NotificationChannel(
        NOTIFICATION_CHANNEL_ID,
        NOTIFICATION_CHANNEL_NAME,
        NotificationManager.IMPORTANCE_LOW
    )
    val distressChannel = NotificationChannel(
        NOTIFICATION_DISTRESS_CHANNEL_ID,
        NOTIFICATION_DISTRESS_CHANNEL_NAME,
        NotificationManager.IMPORTANCE_HIGH
    )
    notificationManager.createNotificationChannel(trackPlusChannel)
    notificationManager.createNotificationChannel(distressChannel)
}

/**
 * Takes the string channel id, such as NOTIFICATION_BEACON_CHANNEL_ID, not the int notification
 * id.
 */
fun deleteNotificationChannel( context : Context, channelId : String ) {
    val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    notificationManager.deleteNotificationChannel(channelId)
}

/**
 * Not ongoing and auto-cancelled; the text shows the raw latitude and longitude from the report.
 */
fun buildDistressNotification( context : Context, assetName : String, report: ReportData ): Notification {
     val builder = NotificationCompat.Builder(context, NOTIFICATION_DISTRESS_CHANNEL_ID)
            .setContentTitle("$assetName in Distress!")
            .setContentText("Last reported location ${report.latitude} ${report.longitude}")
            .setSmallIcon(R.drawable.mivilio_spinner)
            .setShowWhen(false)
            .setOngoing(false)
            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            .setAutoCancel(true)
     // Set distress notification intent
     val pending = PendingIntent.getActivity(
         context,
         NOTIFICATION_DISTRESS_CHANNEL_INT,
         // Open the main activity with a deep link to the asset's reports.
         Intent(Intent.ACTION_VIEW,
             Uri.parse("mivilio://reports/${report.assetId}/${report.deviceId}"),
             context,
             MainActivity::class.java
         ),
         PendingIntent.FLAG_IMMUTABLE
     )
    // The deep-link URI is part of PendingIntent identity, so each asset and device pair gets its
    // own tap target even though all use request code 421.
    builder.setContentIntent(pending)
     return builder.build()
}

/**
 * The Int is the notification id, not a channel; the channel comes from the Notification's
 * builder, and reposting with the same id replaces the earlier notification.
 */
fun sendNotificationUpdate(context: Context, notification: Notification, channel : Int = NOTIFICATION_CHANNEL_INT) {
    val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    notificationManager.notify(channel, notification)
}

/**
 * Cancels by notification id; if nothing is showing under that id, nothing changes.
 */
fun removeNotification(context: Context, channelId : Int) {
    val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    notificationManager.cancel(channelId)
}

/**
 * The timestamp is taken when the notification is built, so the text changes only when a caller
 * builds and posts it again.
 */
fun buildNotification( context : Context, title: Int = R.string.background_sync_title, icon : Int = R.drawable.mivilio_spinner ): Notification {
    val time = LocalDateTime.now()
    val displayFormatter = DateTimeFormatter.ofLocalizedDateTime(FormatStyle.MEDIUM)

    // Silent, ongoing background sync notification
    val notificationBuilder = NotificationCompat.Builder(context, NOTIFICATION_CHANNEL_ID)
        .setContentTitle(context.getString(title))
        .setContentText("${context.getString(R.string.background_sync_content)} ${displayFormatter.format(time)}")
        .setSmallIcon(icon)
        .setShowWhen(true)
        .setOngoing(true)
        .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
        .setPriority(NotificationCompat.PRIORITY_LOW)

    // Add a notification intent
    val notificationIntent = Intent(context, MainActivity::class.java).apply {
        this.action = Intent.ACTION_MAIN
        setClass(context, MainActivity::class.java)
        addCategory(Intent.CATEGORY_LAUNCHER)
        flags = Intent.FLAG_ACTIVITY_NEW_TASK
    }
    // Uses request code 420, the same code configureNotification uses for MainActivity tap
    // intents.
    val pending = PendingIntent.getActivity(
        context,
        NOTIFICATION_CHANNEL_INT,
        notificationIntent,
        PendingIntent.FLAG_IMMUTABLE
    )
    notificationBuilder.setContentIntent(pending)

    return notificationBuilder.build()
}
