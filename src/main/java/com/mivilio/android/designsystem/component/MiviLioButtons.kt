/*
 * Provides a full-width filled action button with the MiviLio look. The primary button only
 * resolves default colors and passes every other argument through to the shared layout. The shared
 * layout wraps a Material3 Button and lays its content out as a row: a hidden copy of the optional
 * icon, then the label or a loading spinner swapped by an animation, then the visible icon. When
 * an icon is given, the two copies take equal space on both sides, so the label stays centred.
 */
package com.mivilio.android.designsystem.component

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.mivilio.android.R
import com.mivilio.android.designsystem.theme.mivilioColors

/**
 * MiviLio Button Components
 *
 * These Compose wrappers are built on top of the Material3 [Button] using MiviLio
 * colors and padding:
 * • MiviLioPrimaryButton – filled button, main action style
 * • BaseButton – shared layout with optional icon and loading spinner
 */

@Composable
fun MiviLioPrimaryButton(
    onClick: () -> Unit,
    text: String,
    modifier: Modifier = Modifier,
    isLoading: Boolean = false,
    colors: ButtonColors = ButtonDefaults.buttonColors(
        containerColor = colorResource(R.color.thoughtful),
        contentColor = Color.White,
        disabledContentColor = Color.DarkGray,
        disabledContainerColor = Color.LightGray,
    ),
    isEnabled: Boolean = true,
    icon: (@Composable () -> Unit)? = null,
    fontSize: TextUnit = TextUnit.Unspecified,
) {
    // Every argument is passed through unchanged. The only thing this layer adds is the default
    // colors. Because those defaults come from colorResource, they are resolved from resources
    // each time the button is composed.
    BaseButton(
        onClick = onClick,
        colors = colors,
        text = text,
        modifier = modifier,
        isEnabled = isEnabled,
        icon = icon,
        isLoading = isLoading,
        fontSize = fontSize,
    )
}

/**
 * Shared layout for filled buttons. Callers must supply colors, since this function has no default
 * for them.
 */
@Composable
fun BaseButton(
    onClick: () -> Unit,
    colors: ButtonColors,
    text: String,
    modifier: Modifier = Modifier,
    isEnabled: Boolean = true,
    icon: (@Composable () -> Unit)? = null,
    isLoading: Boolean = false,
    fontSize: TextUnit = TextUnit.Unspecified,
) {
    // Only the resting elevation is set to 2dp; the other interaction states keep the Material
    // defaults.
    val elevation = ButtonDefaults.buttonElevation(defaultElevation = 2.dp)

    // With an icon, the icon boxes provide the horizontal spacing
    val contentPadding = icon?.let { PaddingValues(horizontal = 0.dp, vertical = 8.dp) }
        ?: ButtonDefaults.ContentPadding

    // The built-in padding, minimum height and full width are applied before the caller's modifier
    // is chained on. So the 10dp vertical margin and the full-width constraint always apply, and
    // the caller's modifier adds to them rather than replacing them.
    Button(
        onClick = onClick,
        modifier = Modifier
            .padding(vertical = 10.dp)
            .defaultMinSize(minHeight = 50.dp)
            .fillMaxWidth()
            .then(modifier),
        enabled = isEnabled,
        shape = MaterialTheme.shapes.small,
        colors = colors,
        elevation = elevation,
        contentPadding = contentPadding,
    ) {
        // Invisible copy of the icon at start keeps the text centred
        icon?.let {
            // An alpha of 0 hides the icon but keeps its measured size. Its 8dp padding matches
            // the trailing slot, so the space on each side is equal and the label stays centred
            // while the horizontal content padding is zero.
            Box(modifier = Modifier.padding(horizontal = 8.dp).alpha(0f)) {
                // The icon lambda is called twice, once here and once in the trailing slot. Any
                // state remembered inside it therefore exists separately in each copy.
                it()
            }
        }

        // Either spinner or text
        AnimatedContent(
            targetState = isLoading,
            transitionSpec = {
                (fadeIn() + slideInHorizontally(initialOffsetX = { it })) togetherWith
                        (fadeOut() + slideOutHorizontally(targetOffsetX = { -it }))
            },
            label = "button-animated"
        ) { loading ->
            if (loading) {
                // small spinner
                CircularProgressIndicator(
                    modifier = Modifier.then(Modifier.size(20.dp)),
                    color = LocalContentColor.current
                )
            } else {
                // This branch shows when isLoading is false. When the flag changes, the incoming
                // content fades in while sliding from the right by its full width, and the
                // outgoing content fades out toward the left. Long labels are cut to one line with
                // an ellipsis instead of wrapping.
                Text(
                    text = text,
                    textAlign = TextAlign.Center,
                    modifier = Modifier.weight(1f),
                    style = MaterialTheme.typography.labelLarge,
                    fontSize = fontSize,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }
        }

        // Optional trailing icon
        icon?.let {
            // Only this copy dims, to 0.5 alpha, when the button is disabled. The leading copy
            // stays fully transparent either way.
            Box(modifier = Modifier.padding(horizontal = 8.dp).alpha(if (isEnabled) 1f else 0.5f)) {
                it()
            }
        }
    }
}

// -------------------- Previews --------------------

@Preview(name = "Negative – enabled", showBackground = true, backgroundColor = 0xFFF5F5F5)
@Composable
private fun PreviewNegativeButtonEnabled() {
    // The preview uses theme colors instead of the resource defaults. Each disabled color is built
    // by lowering the alpha and then compositing over the background, which yields an opaque
    // color: for example, onSurface at 20% blended onto the background. The 24sp size replaces the
    // labelLarge size.
    MiviLioPrimaryButton(
        onClick = { },
        text = "Hello",
        isLoading = false,
        colors = ButtonDefaults.buttonColors(
            containerColor = MaterialTheme.mivilioColors.thoughtful.colorContainer,
            contentColor = MaterialTheme.mivilioColors.thoughtful.onColorContainer,
            disabledContentColor = MaterialTheme.colorScheme.onSurface
                .copy(alpha = 0.2f)
                .compositeOver(MaterialTheme.colorScheme.background),
            disabledContainerColor = MaterialTheme.colorScheme.surfaceVariant
                .copy(alpha = 0.5f)
                .compositeOver(MaterialTheme.colorScheme.background),
        ),
        fontSize = 24.sp
    )
}
