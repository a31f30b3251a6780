/*
 * Builds the app theme from the colour constants: a Material 3 light scheme and a dark scheme,
 * plus a parallel light and dark set of five extended colour roles that Material's scheme has no
 * slots for. The TpTheme composable picks one of each pair from a single darkTheme flag. It
 * supplies the extended roles through a static composition local and the scheme through
 * MaterialTheme, so content below reads both from the same choice. MaterialTheme.mivilioColors and
 * the TpTheme object are the read side and only return what the nearest provider set.
 */
package com.mivilio.android.designsystem.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material.Typography
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

/**
 * One extended role: base, on, container and onContainer (the four slots of ColorKt.kt).
 */
@Immutable
data class ColorFamily(
    val color: Color,
    val onColor: Color,
    val colorContainer: Color,
    val onColorContainer: Color
)

/**
 * The five extended roles, each a full ColorFamily; one instance is built for light and one for
 * dark below.
 */
@Immutable
data class MivilioColors(
    val active: ColorFamily,
    val inactive: ColorFamily,
    val thoughtful: ColorFamily,
    val angry: ColorFamily,
    val careful: ColorFamily
)

/**
 * Maps each listed Material 3 role one to one to its Light constant; darkScheme mirrors this list
 * with the Dark constants.
 */
private val lightScheme = lightColorScheme(
    primary = primaryLight,
    onPrimary = onPrimaryLight,
    primaryContainer = primaryContainerLight,
    onPrimaryContainer = onPrimaryContainerLight,
    secondary = secondaryLight,
    onSecondary = onSecondaryLight,
    secondaryContainer = secondaryContainerLight,
    onSecondaryContainer = onSecondaryContainerLight,
    tertiary = tertiaryLight,
    onTertiary = onTertiaryLight,
    tertiaryContainer = tertiaryContainerLight,
    onTertiaryContainer = onTertiaryContainerLight,
    error = errorLight,
    onError = onErrorLight,
    errorContainer = errorContainerLight,
    onErrorContainer = onErrorContainerLight,
    background = backgroundLight,
    onBackground = onBackgroundLight,
    surface = surfaceLight,
    onSurface = onSurfaceLight,
    surfaceVariant = surfaceVariantLight,
    onSurfaceVariant = onSurfaceVariantLight,
    outline = outlineLight,
    outlineVariant = outlineVariantLight,
    scrim = scrimLight,
    inverseSurface = inverseSurfaceLight,
    inverseOnSurface = inverseOnSurfaceLight,
    inversePrimary = inversePrimaryLight,
    surfaceDim = surfaceDimLight,
    surfaceBright = surfaceBrightLight,
    surfaceContainerLowest = surfaceContainerLowestLight,
    surfaceContainerLow = surfaceContainerLowLight,
    surfaceContainer = surfaceContainerLight,
    surfaceContainerHigh = surfaceContainerHighLight,
    surfaceContainerHighest = surfaceContainerHighestLight,
)

/**
 * Same role list as lightScheme, built with darkColorScheme, so a role added to one scheme also
 * needs adding here to keep the two themes matched.
 */
private val darkScheme = darkColorScheme(
    primary = primaryDark,
    onPrimary = onPrimaryDark,
    primaryContainer = primaryContainerDark,
    onPrimaryContainer = onPrimaryContainerDark,
    secondary = secondaryDark,
    onSecondary = onSecondaryDark,
    secondaryContainer = secondaryContainerDark,
    onSecondaryContainer = onSecondaryContainerDark,
    tertiary = tertiaryDark,
    onTertiary = onTertiaryDark,
    tertiaryContainer = tertiaryContainerDark,
    onTertiaryContainer = onTertiaryContainerDark,
    error = errorDark,
    onError = onErrorDark,
    errorContainer = errorContainerDark,
    onErrorContainer = onErrorContainerDark,
    background = backgroundDark,
    onBackground = onBackgroundDark,
    surface = surfaceDark,
    onSurface = onSurfaceDark,
    surfaceVariant = surfaceVariantDark,
    onSurfaceVariant = onSurfaceVariantDark,
    outline = outlineDark,
    outlineVariant = outlineVariantDark,
    scrim = scrimDark,
    inverseSurface = inverseSurfaceDark,
    inverseOnSurface = inverseOnSurfaceDark,
    inversePrimary = inversePrimaryDark,
    surfaceDim = surfaceDimDark,
    surfaceBright = surfaceBrightDark,
    surfaceContainerLowest = surfaceContainerLowestDark,
    surfaceContainerLow = surfaceContainerLowDark,
    surfaceContainer = surfaceContainerDark,
    surfaceContainerHigh = surfaceContainerHighDark,
    surfaceContainerHighest = surfaceContainerHighestDark,
)

/**
 * ColorFamily takes its arguments by position in the order color, onColor, colorContainer,
 * onColorContainer, so swapping two constants here swaps their roles with no error.
 */
private val lightMivilioColors = MivilioColors(
    active = ColorFamily(activeLight, onActiveLight, activeContainerLight, onActiveContainerLight),
    inactive = ColorFamily(inactiveLight, onInactiveLight, inactiveContainerLight, onInactiveContainerLight),
    thoughtful = ColorFamily(thoughtfulLight, onThoughtfulLight, thoughtfulContainerLight, onThoughtfulContainerLight),
    angry = ColorFamily(angryLight, onAngryLight, angryContainerLight, onAngryContainerLight),
    careful = ColorFamily(carefulLight, onCarefulLight, carefulContainerLight, onCarefulContainerLight)
)

/**
 * Dark counterpart of lightMivilioColors, with the same roles in the same argument order.
 */
private val darkMivilioColors = MivilioColors(
    active = ColorFamily(activeDark, onActiveDark, activeContainerDark, onActiveContainerDark),
    inactive = ColorFamily(inactiveDark, onInactiveDark, inactiveContainerDark, onInactiveContainerDark),
    thoughtful = ColorFamily(thoughtfulDark, onThoughtfulDark, thoughtfulContainerDark, onThoughtfulContainerDark),
    angry = ColorFamily(angryDark, onAngryDark, angryContainerDark, onAngryContainerDark),
    careful = ColorFamily(carefulDark, onCarefulDark, carefulContainerDark, onCarefulContainerDark)
)

/**
 * The default is the light set, so reads outside any TpTheme get light colours. As a static local,
 * a change of the provided value recomposes the whole subtree, which fits a value that changes
 * only when the theme flips.
 */
private val LocalMivilioColors = staticCompositionLocalOf { lightMivilioColors }

/**
 * The extended roles of the current TpTheme (light ones outside any TpTheme).
 */
val MaterialTheme.mivilioColors: MivilioColors
    /**
     * The getter only reads the composition local, which is what ReadOnlyComposable permits.
     */
    @Composable
    @ReadOnlyComposable
    get() = LocalMivilioColors.current

/**
 * darkTheme defaults to the system setting at the call site; passing it forces either theme.
 */
@Composable
fun TpTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit
) {
    // The same darkTheme flag selects both the extended roles and the Material scheme below, so
    // the two are always from the same mode.
    CompositionLocalProvider(
        LocalMivilioColors provides if (darkTheme) darkMivilioColors else lightMivilioColors
    ) {
        // Only colorScheme is passed, so typography and shapes stay at MaterialTheme's defaults.
        MaterialTheme(
            colorScheme = if (darkTheme) darkScheme else lightScheme,
            content = content
        )
    }
}

/**
 * Lets callers write TpTheme.colorScheme and TpTheme.typography next to the TpTheme composable of
 * the same name.
 */
object TpTheme {
    /**
     * The Material 3 scheme of the nearest MaterialTheme, which inside TpTheme is lightScheme or
     * darkScheme.
     */
    val colorScheme: ColorScheme
        @Composable
        @ReadOnlyComposable
        get() = MaterialTheme.colorScheme

    /**
     * This is the androidx.compose.material Typography type, read from that library's
     * MaterialTheme, not from the Material 3 MaterialTheme that TpTheme sets up.
     */
    val typography: Typography
        @Composable
        @ReadOnlyComposable
        get() = androidx.compose.material.MaterialTheme.typography
}
