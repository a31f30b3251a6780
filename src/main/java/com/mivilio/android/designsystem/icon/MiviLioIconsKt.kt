/*
 * Turns icon references and data strings into drawn icons. Two composables draw either a drawable
 * resource id or a Material ImageVector, matching the two kinds of entries in MiviLioIcons. Three
 * plain functions map an asset category, an event code or a gateway name to a drawable id, which
 * can then be handed to Icon. Each lookup ends in a fallback drawable, so callers always get a
 * usable id.
 */
@file:JvmName("MiviLioIconsKt")

package com.mivilio.android.designsystem.icon

import android.content.Context

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import com.mivilio.android.R

/**
 * Loads the drawable by id through painterResource, so it must run inside composition. Without a
 * desc, the icon_default string is read as the accessibility description.
 */
@Composable
fun Icon(@DrawableRes icon: Int, @StringRes desc: Int = R.string.icon_default) =

    androidx.compose.material.Icon(
        painter = painterResource(id = icon),
        contentDescription = stringResource(desc)
    )

/**
 * A desc of 0 means no string resource, so an empty description is passed instead of calling
 * stringResource with an invalid id.
 */
@Composable
fun IconPreDefined(predefinedIcon: ImageVector, @StringRes desc: Int = 0) =
    androidx.compose.material.Icon(imageVector = predefinedIcon, contentDescription = if (desc != 0) stringResource(desc) else "")

@DrawableRes
fun getAssetIconCategoryKey(context: Context, category: String, sdf: Boolean = true):  Int {
    return try {
        // The resource name is built from the category as given. For example, "boat" with sdf true
        // gives "asset_boat", and with sdf false gives "asset_vector_boat".
        val key = if (sdf) {
            "asset_${category}"
        } else {
            "asset_vector_${category}"
        }

        // getIdentifier looks the name up at runtime among this package's drawables and returns 0
        // when none matches.
        val resId = context.resources.getIdentifier(key, "drawable", context.packageName)

        // Unknown categories fall back to the generic asset icon
        if (resId == 0) R.drawable.other else resId
    } catch (e: Exception) {
        // Any failure while resolving is only printed to standard output, and the generic asset
        // icon is returned so the caller still gets a valid id.
        println("Error loading resource: $e")
        R.drawable.other
    }
}

@DrawableRes
fun getEventImageKey(event: String): Int {

    // Codes are matched exactly, case included, and several share a drawable. EVT_STANDARD and
    // EVT_SCHEDULED share one, as do EVT_DISTRESS and EVT_DISTRESS_START. EVT_WINCH, EVT_MANUAL,
    // EVT_UNKNOWN and every unmatched code all give event_manual.
    return when (event) {

        "EVT_TRACKING_RESUME" -> R.drawable.event_trackingresumed
        "EVT_DISTRESS" -> R.drawable.event_distressstart
        "EVT_LANDING" -> R.drawable.event_landing
        "EVT_ROTOR_BRAKE_OFF" -> R.drawable.event_rotorbrakeoff
        "EVT_MANUAL_LOAD" -> R.drawable.event_manualload
        "EVT_ASCENTEXCEEDENCE" -> R.drawable.event_assentexceedence
        "EVT_STANDARD" -> R.drawable.event_standard
        "EVT_FILL_STOP" -> R.drawable.event_fillstop
        "EVT_CONFIG" -> R.drawable.event_config
        "EVT_ALERT" -> R.drawable.event_alert
        "EVT_HOVER" -> R.drawable.event_hover
        "EVT_WINCH" -> R.drawable.event_manual
        "EVT_ENGINEON" -> R.drawable.event_enginestart
        "EVT_HOVER_START" -> R.drawable.event_hoverstart
        "EVT_POINTOFINTEREST" -> R.drawable.event_pointofinterest
        "EVT_MANUAL" -> R.drawable.event_manual
        "EVT_DROP_STOP" -> R.drawable.event_dropstop
        "EVT_SARREQ" -> R.drawable.event_sarrequest
        "EVT_SWITCH" -> R.drawable.event_resource_switch
        "EVT_HOVER_STOP" -> R.drawable.event_hoverstop
        "EVT_SCHEDULED" -> R.drawable.event_standard
        "EVT_ENGINEEXCEEDANCE" -> R.drawable.event_engineexceedence
        "EVT_FILL_START" -> R.drawable.event_fillstart
        "EVT_TRACKING_SUSPEND" -> R.drawable.event_trackingsuspended
        "EVT_STARTUP" -> R.drawable.event_startup
        "EVT_MISSION_STOP" -> R.drawable.event_missionstop
        "EVT_DISTRESS_CANCEL" -> R.drawable.event_distresscancel
        "EVT_ENGINEOFF" -> R.drawable.event_enginestop
        "EVT_OOOI_OFF" -> R.drawable.event_oooioff
        "EVT_OOOI_OUT" -> R.drawable.event_oooiout
        "EVT_TAKEOFF" -> R.drawable.event_takeoff
        "EVT_SARCANCEL" -> R.drawable.event_sarcancel
        "EVT_OOOI_IN" -> R.drawable.event_oooiin
        "EVT_OOOI_ON" -> R.drawable.event_oooion
        "EVT_GEOFENCE_SUSPEND" -> R.drawable.event_geofencesuspend
        "EVT_ROTOR_BRAKE_ON" -> R.drawable.event_rotorbrakeon
        "EVT_DESCENTEXCEEDENCE" -> R.drawable.event_decentexceedence
        "EVT_MISSION_START" -> R.drawable.event_missionstart
        "EVT_DROP" -> R.drawable.event_drop
        "EVT_FILL" -> R.drawable.event_fill
        "EVT_NONE" -> R.drawable.event_none
        "EVT_TEXT" -> R.drawable.event_text
        "EVT_DROP_END" -> R.drawable.event_dropend
        "EVT_DROP_START" -> R.drawable.event_dropstart
        "EVT_SHUTDOWN" -> R.drawable.event_shutdown
        "EVT_COURSE_CHANGE" -> R.drawable.event_coursechange
        "EVT_DISTRESS_START" -> R.drawable.event_distressstart
        "EVT_UNKNOWN" ->R.drawable.event_manual
        else -> R.drawable.event_manual

    }

}

@DrawableRes
fun getTransportFromGateway(gateway:String): Int {
        // Checks run in order as substring tests on the lowercased name, so the satellite test
        // wins. "Iridium-V2" gives satellite_alt, "AFF" gives cloud, and an empty or unmatched
        // name gives cell_tower.
        if (gateway.lowercase().contains("iridium") || gateway.lowercase().contains("inmarsat")) {
            return R.drawable.satellite_alt
        } else if (gateway.lowercase().contains("aff") || gateway.lowercase().contains("v2")) {
            return R.drawable.cloud
        } else {
            return R.drawable.cell_tower
        }
}
