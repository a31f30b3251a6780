package com.mivilio.android.designsystem.theme

import f0.q0_2

// Hex colour codes (RRGGBB) offered for assets
internal val ASSET_COLOURS = arrayOf(
    "000000",
    "f44336",
    "e91e63",
    "9c27b0",
    "2196f3",
    "03a9f4",
    "00bcd4",
    "009688",
    "4caf50",
    "8bc34a",
    "cddc39",
    "ffeb3b",
    "ffc107",
    "ff9800",
    "ff5722",
    "795548",
)

/**
 * Every literal in this file has FF as its top byte followed by six hex digits. Each is above
 * Int.MAX_VALUE, so Kotlin types it as Long.
 */
internal val primaryLight = q0_2.d(0xFF005581)
internal val onPrimaryLight = q0_2.d(0xFFFFFFFF)
internal val primaryContainerLight = q0_2.d(0xFF007BB8)
internal val onPrimaryContainerLight = q0_2.d(0xFFFFFFFF)
internal val secondaryLight = q0_2.d(0xFF43617B)
internal val onSecondaryLight = q0_2.d(0xFFFFFFFF)
internal val secondaryContainerLight = q0_2.d(0xFFC9E4FF)
internal val onSecondaryContainerLight = q0_2.d(0xFF2B4A63)
internal val tertiaryLight = q0_2.d(0xFF336A2D)
internal val onTertiaryLight = q0_2.d(0xFFFFFFFF)
internal val tertiaryContainerLight = q0_2.d(0xFF8ECB82)
internal val onTertiaryContainerLight = q0_2.d(0xFF003703)
internal val errorLight = q0_2.d(0xFFBA1A1A)
internal val onErrorLight = q0_2.d(0xFFFFFFFF)
internal val errorContainerLight = q0_2.d(0xFFFFDAD6)
internal val onErrorContainerLight = q0_2.d(0xFF410002)
/**
 * background, onBackground, surface, surfaceVariant, inverseSurface, scrim and all
 * surfaceDim/Bright/Container values match across the three light schemes. Only the on-colours,
 * outlines, inverseOnSurface and the role colours differ.
 */
internal val backgroundLight = q0_2.d(0xFFF7F9FF)
internal val onBackgroundLight = q0_2.d(0xFF181C20)
internal val surfaceLight = q0_2.d(0xFFFCF9F8)
internal val onSurfaceLight = q0_2.d(0xFF1B1B1C)
internal val surfaceVariantLight = q0_2.d(0xFFE0E3E6)
internal val onSurfaceVariantLight = q0_2.d(0xFF44474A)
internal val outlineLight = q0_2.d(0xFF74777A)
internal val outlineVariantLight = q0_2.d(0xFFC4C7CA)
/**
 * scrim is 000000 in all six schemes.
 */
internal val scrimLight = q0_2.d(0xFF000000)
internal val inverseSurfaceLight = q0_2.d(0xFF303030)
internal val inverseOnSurfaceLight = q0_2.d(0xFFF3F0F0)
/**
 * inversePrimaryLight equals primaryDark (91CCFF). The reverse does not hold: inversePrimaryDark
 * is 006496, not primaryLight's 005581.
 */
internal val inversePrimaryLight = q0_2.d(0xFF91CCFF)
internal val surfaceDimLight = q0_2.d(0xFFDCD9D9)
/**
 * surfaceBrightLight equals surfaceLight (FCF9F8).
 */
internal val surfaceBrightLight = q0_2.d(0xFFFCF9F8)
internal val surfaceContainerLowestLight = q0_2.d(0xFFFFFFFF)
internal val surfaceContainerLowLight = q0_2.d(0xFFF6F3F3)
internal val surfaceContainerLight = q0_2.d(0xFFF0EDED)
internal val surfaceContainerHighLight = q0_2.d(0xFFEAE7E7)
internal val surfaceContainerHighestLight = q0_2.d(0xFFE5E2E2)

internal val primaryLightMediumContrast = q0_2.d(0xFF00476D)
internal val onPrimaryLightMediumContrast = q0_2.d(0xFFFFFFFF)
/**
 * primaryContainer is 007BB8 in the standard light, light medium-contrast and standard dark
 * schemes alike.
 */
internal val primaryContainerLightMediumContrast = q0_2.d(0xFF007BB8)
internal val onPrimaryContainerLightMediumContrast = q0_2.d(0xFFFFFFFF)
internal val secondaryLightMediumContrast = q0_2.d(0xFF26465E)
internal val onSecondaryLightMediumContrast = q0_2.d(0xFFFFFFFF)
internal val secondaryContainerLightMediumContrast = q0_2.d(0xFF597893)
internal val onSecondaryContainerLightMediumContrast = q0_2.d(0xFFFFFFFF)
internal val tertiaryLightMediumContrast = q0_2.d(0xFF154D13)
internal val onTertiaryLightMediumContrast = q0_2.d(0xFFFFFFFF)
internal val tertiaryContainerLightMediumContrast = q0_2.d(0xFF498141)
internal val onTertiaryContainerLightMediumContrast = q0_2.d(0xFFFFFFFF)
internal val errorLightMediumContrast = q0_2.d(0xFF8C0009)
internal val onErrorLightMediumContrast = q0_2.d(0xFFFFFFFF)
internal val errorContainerLightMediumContrast = q0_2.d(0xFFDA342E)
internal val onErrorContainerLightMediumContrast = q0_2.d(0xFFFFFFFF)
internal val backgroundLightMediumContrast = q0_2.d(0xFFF7F9FF)
internal val onBackgroundLightMediumContrast = q0_2.d(0xFF181C20)
internal val surfaceLightMediumContrast = q0_2.d(0xFFFCF9F8)
internal val onSurfaceLightMediumContrast = q0_2.d(0xFF1B1B1C)
internal val surfaceVariantLightMediumContrast = q0_2.d(0xFFE0E3E6)
internal val onSurfaceVariantLightMediumContrast = q0_2.d(0xFF404346)
internal val outlineLightMediumContrast = q0_2.d(0xFF5C5F62)
internal val outlineVariantLightMediumContrast = q0_2.d(0xFF787B7E)
internal val scrimLightMediumContrast = q0_2.d(0xFF000000)
internal val inverseSurfaceLightMediumContrast = q0_2.d(0xFF303030)
internal val inverseOnSurfaceLightMediumContrast = q0_2.d(0xFFF3F0F0)
internal val inversePrimaryLightMediumContrast = q0_2.d(0xFF91CCFF)
internal val surfaceDimLightMediumContrast = q0_2.d(0xFFDCD9D9)
internal val surfaceBrightLightMediumContrast = q0_2.d(0xFFFCF9F8)
internal val surfaceContainerLowestLightMediumContrast = q0_2.d(0xFFFFFFFF)
internal val surfaceContainerLowLightMediumContrast = q0_2.d(0xFFF6F3F3)
internal val surfaceContainerLightMediumContrast = q0_2.d(0xFFF0EDED)
internal val surfaceContainerHighLightMediumContrast = q0_2.d(0xFFEAE7E7)
internal val surfaceContainerHighestLightMediumContrast = q0_2.d(0xFFE5E2E2)

/**
 * In the light high-contrast scheme, each container takes the base value of the light
 * medium-contrast scheme. For example, primaryContainer 00476D equals primaryLightMediumContrast,
 * and errorContainer 8C0009 equals errorLightMediumContrast.
 */
internal val primaryLightHighContrast = q0_2.d(0xFF00253B)
internal val onPrimaryLightHighContrast = q0_2.d(0xFFFFFFFF)
internal val primaryContainerLightHighContrast = q0_2.d(0xFF00476D)
internal val onPrimaryContainerLightHighContrast = q0_2.d(0xFFFFFFFF)
internal val secondaryLightHighContrast = q0_2.d(0xFF00253B)
internal val onSecondaryLightHighContrast = q0_2.d(0xFFFFFFFF)
internal val secondaryContainerLightHighContrast = q0_2.d(0xFF26465E)
internal val onSecondaryContainerLightHighContrast = q0_2.d(0xFFFFFFFF)
internal val tertiaryLightHighContrast = q0_2.d(0xFF002902)
internal val onTertiaryLightHighContrast = q0_2.d(0xFFFFFFFF)
internal val tertiaryContainerLightHighContrast = q0_2.d(0xFF154D13)
internal val onTertiaryContainerLightHighContrast = q0_2.d(0xFFFFFFFF)
internal val errorLightHighContrast = q0_2.d(0xFF4E0002)
internal val onErrorLightHighContrast = q0_2.d(0xFFFFFFFF)
internal val errorContainerLightHighContrast = q0_2.d(0xFF8C0009)
internal val onErrorContainerLightHighContrast = q0_2.d(0xFFFFFFFF)
internal val backgroundLightHighContrast = q0_2.d(0xFFF7F9FF)
internal val onBackgroundLightHighContrast = q0_2.d(0xFF181C20)
internal val surfaceLightHighContrast = q0_2.d(0xFFFCF9F8)
internal val onSurfaceLightHighContrast = q0_2.d(0xFF000000)
internal val surfaceVariantLightHighContrast = q0_2.d(0xFFE0E3E6)
internal val onSurfaceVariantLightHighContrast = q0_2.d(0xFF212427)
internal val outlineLightHighContrast = q0_2.d(0xFF404346)
/**
 * Here outline and outlineVariant share 404346. In dark high contrast they share C8CBCE.
 */
internal val outlineVariantLightHighContrast = q0_2.d(0xFF404346)
internal val scrimLightHighContrast = q0_2.d(0xFF000000)
internal val inverseSurfaceLightHighContrast = q0_2.d(0xFF303030)
internal val inverseOnSurfaceLightHighContrast = q0_2.d(0xFFFFFFFF)
internal val inversePrimaryLightHighContrast = q0_2.d(0xFFDEEEFF)
internal val surfaceDimLightHighContrast = q0_2.d(0xFFDCD9D9)
internal val surfaceBrightLightHighContrast = q0_2.d(0xFFFCF9F8)
internal val surfaceContainerLowestLightHighContrast = q0_2.d(0xFFFFFFFF)
internal val surfaceContainerLowLightHighContrast = q0_2.d(0xFFF6F3F3)
internal val surfaceContainerLightHighContrast = q0_2.d(0xFFF0EDED)
internal val surfaceContainerHighLightHighContrast = q0_2.d(0xFFEAE7E7)
internal val surfaceContainerHighestLightHighContrast = q0_2.d(0xFFE5E2E2)

internal val primaryDark = q0_2.d(0xFF91CCFF)
internal val onPrimaryDark = q0_2.d(0xFF003351)
internal val primaryContainerDark = q0_2.d(0xFF007BB8)
internal val onPrimaryContainerDark = q0_2.d(0xFFFFFFFF)
internal val secondaryDark = q0_2.d(0xFFABCAE8)
internal val onSecondaryDark = q0_2.d(0xFF11334B)
internal val secondaryContainerDark = q0_2.d(0xFF23425B)
internal val onSecondaryContainerDark = q0_2.d(0xFFB8D8F6)
internal val tertiaryDark = q0_2.d(0xFFA5E397)
internal val onTertiaryDark = q0_2.d(0xFF003A04)
internal val tertiaryContainerDark = q0_2.d(0xFF7DB871)
internal val onTertiaryContainerDark = q0_2.d(0xFF002602)
internal val errorDark = q0_2.d(0xFFFFB4AB)
internal val onErrorDark = q0_2.d(0xFF690005)
internal val errorContainerDark = q0_2.d(0xFF93000A)
internal val onErrorContainerDark = q0_2.d(0xFFFFDAD6)
/**
 * Same as the light schemes: background (101418), onBackground, surface (131314), surfaceVariant,
 * inverseSurface and the surface containers match across the three dark schemes.
 */
internal val backgroundDark = q0_2.d(0xFF101418)
internal val onBackgroundDark = q0_2.d(0xFFDFE3E8)
internal val surfaceDark = q0_2.d(0xFF131314)
internal val onSurfaceDark = q0_2.d(0xFFE5E2E2)
internal val surfaceVariantDark = q0_2.d(0xFF44474A)
internal val onSurfaceVariantDark = q0_2.d(0xFFC4C7CA)
internal val outlineDark = q0_2.d(0xFF8E9194)
internal val outlineVariantDark = q0_2.d(0xFF44474A)
internal val scrimDark = q0_2.d(0xFF000000)
internal val inverseSurfaceDark = q0_2.d(0xFFE5E2E2)
internal val inverseOnSurfaceDark = q0_2.d(0xFF303030)
internal val inversePrimaryDark = q0_2.d(0xFF006496)
/**
 * surfaceDimDark equals surfaceDark (131314).
 */
internal val surfaceDimDark = q0_2.d(0xFF131314)
internal val surfaceBrightDark = q0_2.d(0xFF393939)
internal val surfaceContainerLowestDark = q0_2.d(0xFF0E0E0E)
internal val surfaceContainerLowDark = q0_2.d(0xFF1B1B1C)
internal val surfaceContainerDark = q0_2.d(0xFF201F20)
internal val surfaceContainerHighDark = q0_2.d(0xFF2A2A2A)
internal val surfaceContainerHighestDark = q0_2.d(0xFF353535)

/**
 * In dark medium contrast, every on*Container colour is 000000, including those that were light in
 * the standard dark scheme (e.g. onPrimaryContainer FFFFFF, onSecondaryContainer B8D8F6).
 */
internal val primaryDarkMediumContrast = q0_2.d(0xFF9BD0FF)
internal val onPrimaryDarkMediumContrast = q0_2.d(0xFF001829)
internal val primaryContainerDarkMediumContrast = q0_2.d(0xFF3298DA)
internal val onPrimaryContainerDarkMediumContrast = q0_2.d(0xFF000000)
internal val secondaryDarkMediumContrast = q0_2.d(0xFFAFCEEC)
internal val onSecondaryDarkMediumContrast = q0_2.d(0xFF001829)
internal val secondaryContainerDarkMediumContrast = q0_2.d(0xFF7594B0)
internal val onSecondaryContainerDarkMediumContrast = q0_2.d(0xFF000000)
internal val tertiaryDarkMediumContrast = q0_2.d(0xFFA5E397)
internal val onTertiaryDarkMediumContrast = q0_2.d(0xFF002502)
internal val tertiaryContainerDarkMediumContrast = q0_2.d(0xFF7DB871)
internal val onTertiaryContainerDarkMediumContrast = q0_2.d(0xFF000000)
internal val errorDarkMediumContrast = q0_2.d(0xFFFFBAB1)
internal val onErrorDarkMediumContrast = q0_2.d(0xFF370001)
internal val errorContainerDarkMediumContrast = q0_2.d(0xFFFF5449)
internal val onErrorContainerDarkMediumContrast = q0_2.d(0xFF000000)
internal val backgroundDarkMediumContrast = q0_2.d(0xFF101418)
internal val onBackgroundDarkMediumContrast = q0_2.d(0xFFDFE3E8)
internal val surfaceDarkMediumContrast = q0_2.d(0xFF131314)
internal val onSurfaceDarkMediumContrast = q0_2.d(0xFFFDFAFA)
internal val surfaceVariantDarkMediumContrast = q0_2.d(0xFF44474A)
internal val onSurfaceVariantDarkMediumContrast = q0_2.d(0xFFC8CBCE)
internal val outlineDarkMediumContrast = q0_2.d(0xFFA0A3A6)
internal val outlineVariantDarkMediumContrast = q0_2.d(0xFF808386)
internal val scrimDarkMediumContrast = q0_2.d(0xFF000000)
internal val inverseSurfaceDarkMediumContrast = q0_2.d(0xFFE5E2E2)
internal val inverseOnSurfaceDarkMediumContrast = q0_2.d(0xFF2A2A2A)
internal val inversePrimaryDarkMediumContrast = q0_2.d(0xFF004C74)
internal val surfaceDimDarkMediumContrast = q0_2.d(0xFF131314)
internal val surfaceBrightDarkMediumContrast = q0_2.d(0xFF393939)
internal val surfaceContainerLowestDarkMediumContrast = q0_2.d(0xFF0E0E0E)
internal val surfaceContainerLowDarkMediumContrast = q0_2.d(0xFF1B1B1C)
internal val surfaceContainerDarkMediumContrast = q0_2.d(0xFF201F20)
internal val surfaceContainerHighDarkMediumContrast = q0_2.d(0xFF2A2A2A)
internal val surfaceContainerHighestDarkMediumContrast = q0_2.d(0xFF353535)

/**
 * In dark high contrast, onPrimary, onSecondary, onTertiary, onError and their on*Container
 * colours are all 000000. onSurface is FFFFFF.
 */
internal val primaryDarkHighContrast = q0_2.d(0xFFF9FBFF)
internal val onPrimaryDarkHighContrast = q0_2.d(0xFF000000)
internal val primaryContainerDarkHighContrast = q0_2.d(0xFF9BD0FF)
internal val onPrimaryContainerDarkHighContrast = q0_2.d(0xFF000000)
internal val secondaryDarkHighContrast = q0_2.d(0xFFF9FBFF)
internal val onSecondaryDarkHighContrast = q0_2.d(0xFF000000)
internal val secondaryContainerDarkHighContrast = q0_2.d(0xFFAFCEEC)
internal val onSecondaryContainerDarkHighContrast = q0_2.d(0xFF000000)
internal val tertiaryDarkHighContrast = q0_2.d(0xFFF1FFE8)
internal val onTertiaryDarkHighContrast = q0_2.d(0xFF000000)
internal val tertiaryContainerDarkHighContrast = q0_2.d(0xFF9DDA8F)
internal val onTertiaryContainerDarkHighContrast = q0_2.d(0xFF000000)
internal val errorDarkHighContrast = q0_2.d(0xFFFFF9F9)
internal val onErrorDarkHighContrast = q0_2.d(0xFF000000)
internal val errorContainerDarkHighContrast = q0_2.d(0xFFFFBAB1)
internal val onErrorContainerDarkHighContrast = q0_2.d(0xFF000000)
internal val backgroundDarkHighContrast = q0_2.d(0xFF101418)
internal val onBackgroundDarkHighContrast = q0_2.d(0xFFDFE3E8)
internal val surfaceDarkHighContrast = q0_2.d(0xFF131314)
internal val onSurfaceDarkHighContrast = q0_2.d(0xFFFFFFFF)
internal val surfaceVariantDarkHighContrast = q0_2.d(0xFF44474A)
internal val onSurfaceVariantDarkHighContrast = q0_2.d(0xFFF9FBFE)
internal val outlineDarkHighContrast = q0_2.d(0xFFC8CBCE)
internal val outlineVariantDarkHighContrast = q0_2.d(0xFFC8CBCE)
internal val scrimDarkHighContrast = q0_2.d(0xFF000000)
internal val inverseSurfaceDarkHighContrast = q0_2.d(0xFFE5E2E2)
internal val inverseOnSurfaceDarkHighContrast = q0_2.d(0xFF000000)
internal val inversePrimaryDarkHighContrast = q0_2.d(0xFF002D47)
internal val surfaceDimDarkHighContrast = q0_2.d(0xFF131314)
internal val surfaceBrightDarkHighContrast = q0_2.d(0xFF393939)
internal val surfaceContainerLowestDarkHighContrast = q0_2.d(0xFF0E0E0E)
internal val surfaceContainerLowDarkHighContrast = q0_2.d(0xFF1B1B1C)
internal val surfaceContainerDarkHighContrast = q0_2.d(0xFF201F20)
internal val surfaceContainerHighDarkHighContrast = q0_2.d(0xFF2A2A2A)
internal val surfaceContainerHighestDarkHighContrast = q0_2.d(0xFF353535)

/**
 * Each extended role (happy, active, inactive, thoughtful, angry, careful) has four slots: base,
 * on, container and onContainer. Each slot is repeated for Light, LightMediumContrast,
 * LightHighContrast, Dark, DarkMediumContrast and DarkHighContrast, so a new role needs 24 values.
 */
internal val happyLight                = q0_2.d(0xFF006E2D)
internal val onHappyLight              = q0_2.d(0xFFFFFFFF)
internal val happyContainerLight       = q0_2.d(0xFF39DF6C)
internal val onHappyContainerLight     = q0_2.d(0xFF003D16)

/**
 * The active roles copy the tertiary roles in all six schemes, e.g. 336A2D/8ECB82 here and
 * A5E397/7DB871 in dark. Changing one set leaves the other unchanged.
 */
internal val activeLight          = q0_2.d(0xFF336A2D)
internal val onActiveLight        = q0_2.d(0xFFFFFFFF)
internal val activeContainerLight = q0_2.d(0xFF8ECB82)
internal val onActiveContainerLight = q0_2.d(0xFF003703)

internal val inactiveLight            = q0_2.d(0xFF505054)
internal val onInactiveLight          = q0_2.d(0xFFFFFFFF)
internal val inactiveContainerLight   = q0_2.d(0xFF757479)
internal val onInactiveContainerLight = q0_2.d(0xFFFFFFFF)

/**
 * The thoughtful roles copy the primary roles in all six schemes: 005581/007BB8 here,
 * 00476D/007BB8 in medium contrast, 00253B/00476D in high contrast, 91CCFF/007BB8 in dark.
 * Changing a primary value leaves thoughtful unchanged.
 */
internal val thoughtfulLight               = q0_2.d(0xFF005581)
internal val onThoughtfulLight             = q0_2.d(0xFFFFFFFF)
internal val thoughtfulContainerLight      = q0_2.d(0xFF007BB8)
internal val onThoughtfulContainerLight    = q0_2.d(0xFFFFFFFF)

/**
 * angryContainer D52A2A is the same in standard light and light medium contrast. Only the base
 * darkens, from 9C000F to 8C000C.
 */
internal val angryLight               = q0_2.d(0xFF9C000F)
internal val onAngryLight             = q0_2.d(0xFFFFFFFF)
internal val angryContainerLight      = q0_2.d(0xFFD52A2A)
internal val onAngryContainerLight    = q0_2.d(0xFFFFFFFF)

/**
 * carefulContainer C94C1F is shared by the standard light, light medium-contrast and standard dark
 * schemes.
 */
internal val carefulLight             = q0_2.d(0xFF942B00)
internal val onCarefulLight           = q0_2.d(0xFFFFFFFF)
internal val carefulContainerLight    = q0_2.d(0xFFC94C1F)
internal val onCarefulContainerLight  = q0_2.d(0xFFFFFFFF)


internal val happyLightMediumContrast                = q0_2.d(0xFF004E1E)
internal val onHappyLightMediumContrast              = q0_2.d(0xFFFFFFFF)
internal val happyContainerLightMediumContrast       = q0_2.d(0xFF008739)
internal val onHappyContainerLightMediumContrast     = q0_2.d(0xFFFFFFFF)

internal val activeLightMediumContrast                = q0_2.d(0xFF154D13)
internal val onActiveLightMediumContrast               = q0_2.d(0xFFFFFFFF)
internal val activeContainerLightMediumContrast        = q0_2.d(0xFF498141)
internal val onActiveContainerLightMediumContrast      = q0_2.d(0xFFFFFFFF)

internal val inactiveLightMediumContrast              = q0_2.d(0xFF424247)
internal val onInactiveLightMediumContrast            = q0_2.d(0xFFFFFFFF)
internal val inactiveContainerLightMediumContrast     = q0_2.d(0xFF757479)
internal val onInactiveContainerLightMediumContrast   = q0_2.d(0xFFFFFFFF)

internal val thoughtfulLightMediumContrast                = q0_2.d(0xFF00476D)
internal val onThoughtfulLightMediumContrast              = q0_2.d(0xFFFFFFFF)
internal val thoughtfulContainerLightMediumContrast       = q0_2.d(0xFF007BB8)
internal val onThoughtfulContainerLightMediumContrast     = q0_2.d(0xFFFFFFFF)

internal val angryLightMediumContrast               = q0_2.d(0xFF8C000C)
internal val onAngryLightMediumContrast             = q0_2.d(0xFFFFFFFF)
internal val angryContainerLightMediumContrast      = q0_2.d(0xFFD52A2A)
internal val onAngryContainerLightMediumContrast    = q0_2.d(0xFFFFFFFF)

internal val carefulLightMediumContrast             = q0_2.d(0xFF7D2300)
internal val onCarefulLightMediumContrast           = q0_2.d(0xFFFFFFFF)
internal val carefulContainerLightMediumContrast    = q0_2.d(0xFFC94C1F)
internal val onCarefulContainerLightMediumContrast  = q0_2.d(0xFFFFFFFF)


/**
 * Same pattern as the standard light high-contrast roles: each container equals the
 * medium-contrast base. For example, happyContainer 004E1E equals happyLightMediumContrast, and
 * carefulContainer 7D2300 equals carefulLightMediumContrast.
 */
internal val happyLightHighContrast                = q0_2.d(0xFF00290C)
internal val onHappyLightHighContrast              = q0_2.d(0xFFFFFFFF)
internal val happyContainerLightHighContrast       = q0_2.d(0xFF004E1E)
internal val onHappyContainerLightHighContrast     = q0_2.d(0xFFFFFFFF)

internal val activeLightHighContrast               = q0_2.d(0xFF002902)
internal val onActiveLightHighContrast             = q0_2.d(0xFFFFFFFF)
internal val activeContainerLightHighContrast      = q0_2.d(0xFF154D13)
internal val onActiveContainerLightHighContrast    = q0_2.d(0xFFFFFFFF)

internal val inactiveLightHighContrast              = q0_2.d(0xFF222226)
internal val onInactiveLightHighContrast            = q0_2.d(0xFFFFFFFF)
internal val inactiveContainerLightHighContrast     = q0_2.d(0xFF424247)
internal val onInactiveContainerLightHighContrast   = q0_2.d(0xFFFFFFFF)

internal val thoughtfulLightHighContrast               = q0_2.d(0xFF00253B)
internal val onThoughtfulLightHighContrast             = q0_2.d(0xFFFFFFFF)
internal val thoughtfulContainerLightHighContrast      = q0_2.d(0xFF00476D)
internal val onThoughtfulContainerLightHighContrast    = q0_2.d(0xFFFFFFFF)

internal val angryLightHighContrast               = q0_2.d(0xFF4E0004)
internal val onAngryLightHighContrast             = q0_2.d(0xFFFFFFFF)
internal val angryContainerLightHighContrast      = q0_2.d(0xFF8C000C)
internal val onAngryContainerLightHighContrast    = q0_2.d(0xFFFFFFFF)

internal val carefulLightHighContrast             = q0_2.d(0xFF450F00)
internal val onCarefulLightHighContrast           = q0_2.d(0xFFFFFFFF)
internal val carefulContainerLightHighContrast    = q0_2.d(0xFF7D2300)
internal val onCarefulContainerLightHighContrast  = q0_2.d(0xFFFFFFFF)


internal val happyDark                = q0_2.d(0xFF5AF983)
internal val onHappyDark              = q0_2.d(0xFF003914)
internal val happyContainerDark       = q0_2.d(0xFF1ACD5D)
internal val onHappyContainerDark     = q0_2.d(0xFF002F0F)

internal val activeDark               = q0_2.d(0xFFA5E397)
internal val onActiveDark             = q0_2.d(0xFF003A04)
internal val activeContainerDark      = q0_2.d(0xFF7DB871)
internal val onActiveContainerDark    = q0_2.d(0xFF002602)

/**
 * inactiveContainer 757479 is shared with the standard light and light medium-contrast schemes.
 */
internal val inactiveDark                = q0_2.d(0xFFC7C6CB)
internal val onInactiveDark              = q0_2.d(0xFF303034)
internal val inactiveContainerDark       = q0_2.d(0xFF757479)
internal val onInactiveContainerDark     = q0_2.d(0xFFFFFFFF)

internal val thoughtfulDark               = q0_2.d(0xFF91CCFF)
internal val onThoughtfulDark             = q0_2.d(0xFF003351)
internal val thoughtfulContainerDark      = q0_2.d(0xFF007BB8)
internal val onThoughtfulContainerDark    = q0_2.d(0xFFFFFFFF)

internal val angryDark                = q0_2.d(0xFFFFB4AC)
internal val onAngryDark              = q0_2.d(0xFF690007)
internal val angryContainerDark       = q0_2.d(0xFFC82023)
internal val onAngryContainerDark     = q0_2.d(0xFFFFFFFF)

internal val carefulDark                = q0_2.d(0xFFFFB59D)
internal val onCarefulDark              = q0_2.d(0xFF5D1800)
internal val carefulContainerDark       = q0_2.d(0xFFC94C1F)
internal val onCarefulContainerDark     = q0_2.d(0xFFFFFFFF)

internal val happyDarkMediumContrast                = q0_2.d(0xFF5AF983)
internal val onHappyDarkMediumContrast              = q0_2.d(0xFF002D0E)
internal val happyContainerDarkMediumContrast       = q0_2.d(0xFF1ACD5D)
internal val onHappyContainerDarkMediumContrast     = q0_2.d(0xFF000000)

internal val activeDarkMediumContrast                 = q0_2.d(0xFFA5E397)
internal val onActiveDarkMediumContrast               = q0_2.d(0xFF002502)
internal val activeContainerDarkMediumContrast        = q0_2.d(0xFF7DB871)
internal val onActiveContainerDarkMediumContrast      = q0_2.d(0xFF000000)

internal val inactiveDarkMediumContrast             = q0_2.d(0xFFCCCACF)
internal val onInactiveDarkMediumContrast           = q0_2.d(0xFF16161A)
internal val inactiveContainerDarkMediumContrast    = q0_2.d(0xFF919095)
internal val onInactiveContainerDarkMediumContrast  = q0_2.d(0xFF000000)

internal val thoughtfulDarkMediumContrast               = q0_2.d(0xFF9BD0FF)
internal val onThoughtfulDarkMediumContrast             = q0_2.d(0xFF001829)
internal val thoughtfulContainerDarkMediumContrast      = q0_2.d(0xFF3298DA)
internal val onThoughtfulContainerDarkMediumContrast    = q0_2.d(0xFF000000)

internal val angryDarkMediumContrast              = q0_2.d(0xFFFFBAB2)
internal val onAngryDarkMediumContrast            = q0_2.d(0xFF370002)
internal val angryContainerDarkMediumContrast     = q0_2.d(0xFFFF544C)
internal val onAngryContainerDarkMediumContrast   = q0_2.d(0xFF000000)

internal val carefulDarkMediumContrast              = q0_2.d(0xFFFFBBA5)
internal val onCarefulDarkMediumContrast            = q0_2.d(0xFF300800)
internal val carefulContainerDarkMediumContrast     = q0_2.d(0xFFEE6738)
internal val onCarefulContainerDarkMediumContrast   = q0_2.d(0xFF000000)


internal val happyDarkHighContrast                = q0_2.d(0xFFF0FFEC)
internal val onHappyDarkHighContrast             = q0_2.d(0xFF000000)
internal val happyContainerDarkHighContrast      = q0_2.d(0xFF44E773)
internal val onHappyContainerDarkHighContrast    = q0_2.d(0xFF000000)

internal val activeDarkHighContrast                = q0_2.d(0xFFF1FFE8)
internal val onActiveDarkHighContrast              = q0_2.d(0xFF000000)
internal val activeContainerDarkHighContrast       = q0_2.d(0xFF9DDA8F)
internal val onActiveContainerDarkHighContrast     = q0_2.d(0xFF000000)

internal val inactiveDarkHighContrast              = q0_2.d(0xFFFCFAFF)
internal val onInactiveDarkHighContrast            = q0_2.d(0xFF000000)
internal val inactiveContainerDarkHighContrast     = q0_2.d(0xFFCCCACF)
internal val onInactiveContainerDarkHighContrast   = q0_2.d(0xFF000000)

internal val thoughtfulDarkHighContrast                = q0_2.d(0xFFF9FBFF)
internal val onThoughtfulDarkHighContrast              = q0_2.d(0xFF000000)
internal val thoughtfulContainerDarkHighContrast       = q0_2.d(0xFF9BD0FF)
internal val onThoughtfulContainerDarkHighContrast     = q0_2.d(0xFF000000)

internal val angryDarkHighContrast                = q0_2.d(0xFFFFF9F9)
internal val onAngryDarkHighContrast              = q0_2.d(0xFF000000)
internal val angryContainerDarkHighContrast       = q0_2.d(0xFFFFBAB2)
internal val onAngryContainerDarkHighContrast     = q0_2.d(0xFF000000)

internal val carefulDarkHighContrast                = q0_2.d(0xFFFFF9F8)
internal val onCarefulDarkHighContrast              = q0_2.d(0xFF000000)
internal val carefulContainerDarkHighContrast       = q0_2.d(0xFFFFBBA5)
internal val onCarefulContainerDarkHighContrast     = q0_2.d(0xFF000000)

/**
 * A single value with no Light/Dark or contrast counterparts. CD6133 differs from every careful*
 * value above.
 */
internal val carefulOrange = q0_2.d(0xFFCD6133)
