/*
 * Registers drawable resources as named Mapbox style images so that map layers can refer to them
 * by id. The asset and event loaders use reflection to find drawables by a name prefix, scale each
 * one to 24dp, and register it under its name with the prefix removed. Each then adds a fixed
 * fallback image. The supplementary loader adds a stretchable text background. Every failure is
 * logged with Timber and never thrown, so a missing image simply stays absent from the style.
 */
package com.mivilio.android.ui.map

import android.content.Context
import android.graphics.Bitmap

import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap

import com.mapbox.bindgen.Expected
import com.mapbox.bindgen.None
import com.mapbox.maps.ImageContent
import com.mapbox.maps.ImageStretches
import com.mapbox.maps.MapboxMap
import com.mapbox.maps.toMapboxImage
import com.mivilio.android.R

import timber.log.Timber

/**
 * Returns null when the resource cannot be resolved. The caller logs that case.
 */
private fun getDrawableBitmap(context: Context, @DrawableRes drawableId: Int): Bitmap? {
    val metrics = context.resources.displayMetrics
    // Converts 24dp to pixels. For example, a density of 2.75 gives 66×66 px.
    val scale = metrics.density

    ContextCompat.getDrawable(context, drawableId)?.let {
        return it.toBitmap(width = (24 * scale).toInt(), height = (24 * scale).toInt())
    }

    return null
}

fun loadAssetIconResources(context: Context, map: MapboxMap) {
    // Lists every R.drawable field whose name starts with "asset_", so any drawable added with
    // that prefix is picked up without further code.
    val fieldList = R.drawable::class.java.declaredFields.filter { it?.name?.startsWith("asset_") ?: false }
    fieldList.forEach {
        val name = it.name.removePrefix("asset_")
        // Reads the field's resource id. The image id is the field name without its prefix, so
        // "asset_x" becomes "x". The third argument registers the image as SDF, which lets layers
        // tint it.
        getDrawableBitmap(context, it.getInt(fieldList))?.let { bitmap ->
            val expected: Expected<String, None> = map.addImage(name, bitmap, true)
            if (expected.isError) {
                Timber.e("FAILED TO LOAD RESOURCE: ${expected.error}")
            }
        } ?: Timber.e("FAILED TO LOAD RESOURCE: Drawable is null for $name")
    }

    // Load default icon
    getDrawableBitmap(context, R.drawable.other)?.apply {
        // Registered under "other", which layers can use when no matching asset image exists.
        map.addImage("other", this, true).let {
            if (it.isError) {
                Timber.e("Error loading fallback asset icon")
            }
        }
    } ?: Timber.e("Error loading fallback asset icon: Drawable is null")
}

fun loadEventIconResources(context: Context, map: MapboxMap) {
    // Works like the asset loader but uses the "event_" prefix and the fallback "unknown".
    val fieldList = R.drawable::class.java.declaredFields.filter { it?.name?.startsWith("event_") ?: false }
    fieldList.forEach {
        val name = it.name.removePrefix("event_")
        getDrawableBitmap(context, it.getInt(fieldList))?.let { bitmap ->
            val expected: Expected<String, None> = map.addImage(name, bitmap, true)
            if (expected.isError) {
                Timber.e("Error loading event icon resource: ${expected.error}")
            }
        } ?: Timber.e("Error loading event icon resource: Drawable is null for $name")
    }

    // Load default icon
    getDrawableBitmap(context, R.drawable.unknown)?.apply {
        map.addImage("unknown", this, true).let {
            if (it.isError) {
                Timber.e("Error loading fallback event icon resource")
            }
        }
    } ?: Timber.e("Error loading fallback event icon resource: Drawable is null")
}

/**
 * Each pair maps a drawable to the style image id it is registered under.
 */
fun loadSupplementaryIconResources(context: Context, map: MapboxMap) {
    listOf(
        R.drawable.rounded_text_background to "rounded-text-background"

        // Add other resources here
    ).forEach {
        // A fixed 64×64 px bitmap. With scale 4 below, it is treated as 16×16 logical units. If
        // the drawable or its conversion is null, it is skipped without logging.
        val resource = ContextCompat.getDrawable(context, it.first)?.toBitmap(width = 64, height = 64)
        resource?.let { bitmap ->
            val image = bitmap.toMapboxImage()
            if (image != null) {
                // Content box in image pixels runs from left 16, top 8 to right 48, bottom 56.
                // This is the area where text placed on the background is fitted.
                val paddingRect = ImageContent(
                    16f,
                    8f,
                    3 * 16f,
                    7 * 8f
                )
                // Only the 24 to 40 px band stretches on each axis, so the corners outside it keep
                // their shape as the background grows.
                val marginStretch = ImageStretches(24f, 40f)
                val marginStretchList = listOf(marginStretch)
                // Uses addStyleImage rather than addImage so that the stretch zones and content
                // box can be given.
                val expected = map.addStyleImage(
                    imageId = it.second,
                    scale = 4f,
                    image = image,
                    sdf = false,
                    stretchX = marginStretchList,
                    stretchY = marginStretchList,
                    content = paddingRect
                )
                if (expected.isError) {
                    Timber.e("Error loading event icon resource: ${expected.error}")
                }
            }
        }
    }
}
