/*
 * Holds the module's colour palette as fixed top-level internal values, so nothing is computed or
 * mutable and nothing is visible outside the module. A list of sixteen six-digit hex strings comes
 * first; these have no alpha byte and no leading '#'. Six full sets of Material 3 scheme roles
 * follow, one for each pairing of light or dark with standard, medium or high contrast. The same
 * six variants then cover six extra roles. Each name is a role, then Light or Dark, then an
 * optional MediumContrast or HighContrast suffix, so one variant is picked by matching that
 * suffix. Many literals repeat across variants instead of referring to each other, so an edit must
 * reach every copy.
 */
package com.mivilio.android.designsystem.theme

import androidx.compose.ui.graphics.Color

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
 * Baseline light set. Compose's Color(Long) reads the literal as 0xAARRGGBB, so 0xFF005581 has
 * alpha FF (fully opaque), red 00, green 55 and blue 81. Every literal in this file starts with
 * FF, so none is translucent. Each base role is followed by its on-role, the colour for content
 * drawn over it.
 */
internal val primaryLight = Color(0xFF005581)
internal val onPrimaryLight = Color(0xFFFFFFFF)
/**
 * The literal 0xFF007BB8 also appears as primaryContainerLightMediumContrast, primaryContainerDark
 * and the thoughtfulContainer values of the light, medium contrast light and dark variants.
 * Changing one declaration leaves all the others as they are.
 */
internal val primaryContainerLight = Color(0xFF007BB8)
internal val onPrimaryContainerLight = Color(0xFFFFFFFF)
internal val secondaryLight = Color(0xFF43617B)
internal val onSecondaryLight = Color(0xFFFFFFFF)
/**
 * In this baseline set, onPrimaryContainerLight is 0xFFFFFFFF. The secondary, tertiary and error
 * container on-roles are not. In the medium and high contrast light sets, every accent on-role,
 * whether base or container, is 0xFFFFFFFF.
 */
internal val secondaryContainerLight = Color(0xFFC9E4FF)
internal val onSecondaryContainerLight = Color(0xFF2B4A63)
/**
 * The active quartet further down repeats this tertiary quartet literal for literal in all six
 * variants. They are separate declarations, so editing tertiary does not move active.
 */
internal val tertiaryLight = Color(0xFF336A2D)
internal val onTertiaryLight = Color(0xFFFFFFFF)
internal val tertiaryContainerLight = Color(0xFF8ECB82)
internal val onTertiaryContainerLight = Color(0xFF003703)
internal val errorLight = Color(0xFFBA1A1A)
internal val onErrorLight = Color(0xFFFFFFFF)
internal val errorContainerLight = Color(0xFFFFDAD6)
internal val onErrorContainerLight = Color(0xFF410002)
/**
 * Background (0xFFF7F9FF) and surface (0xFFFCF9F8) hold different literals. Background,
 * onBackground and surface keep the same values in all three light contrast sets.
 */
internal val backgroundLight = Color(0xFFF7F9FF)
internal val onBackgroundLight = Color(0xFF181C20)
/**
 * surfaceLight and surfaceBrightLight share 0xFFFCF9F8, and that pairing holds in every light set.
 */
internal val surfaceLight = Color(0xFFFCF9F8)
internal val onSurfaceLight = Color(0xFF1B1B1C)
internal val surfaceVariantLight = Color(0xFFE0E3E6)
internal val onSurfaceVariantLight = Color(0xFF44474A)
internal val outlineLight = Color(0xFF74777A)
internal val outlineVariantLight = Color(0xFFC4C7CA)
/**
 * Scrim is the same opaque 0xFF000000 literal in all six scheme sets.
 */
internal val scrimLight = Color(0xFF000000)
internal val inverseSurfaceLight = Color(0xFF303030)
internal val inverseOnSurfaceLight = Color(0xFFF3F0F0)
/**
 * inversePrimaryLight repeats primaryDark (0xFF91CCFF). inverseSurfaceLight (0xFF303030) repeats
 * inverseOnSurfaceDark. So this mode's inverse roles reuse literals from the dark baseline.
 */
internal val inversePrimaryLight = Color(0xFF91CCFF)
internal val surfaceDimLight = Color(0xFFDCD9D9)
internal val surfaceBrightLight = Color(0xFFFCF9F8)
/**
 * The five surface containers run from 0xFFFFFFFF (lowest) through F6F3F3, F0EDED and EAE7E7 to
 * E5E2E2 (highest). Each channel drops at every step. The same five literals, plus surfaceDim,
 * appear unchanged in both other light sets.
 */
internal val surfaceContainerLowestLight = Color(0xFFFFFFFF)
internal val surfaceContainerLowLight = Color(0xFFF6F3F3)
internal val surfaceContainerLight = Color(0xFFF0EDED)
internal val surfaceContainerHighLight = Color(0xFFEAE7E7)
internal val surfaceContainerHighestLight = Color(0xFFE5E2E2)

/**
 * Medium contrast light set. Among the non-accent roles, only onSurfaceVariant, outline and
 * outlineVariant differ from baseline. Background, surface, surfaceVariant, scrim, the inverse
 * roles and the surface container ladder copy the baseline literals.
 */
internal val primaryLightMediumContrast = Color(0xFF00476D)
internal val onPrimaryLightMediumContrast = Color(0xFFFFFFFF)
/**
 * primaryContainer keeps the baseline 0xFF007BB8 here, while primary moves from 0xFF005581 to
 * 0xFF00476D. Secondary, tertiary and error change both their base and container literals.
 */
internal val primaryContainerLightMediumContrast = Color(0xFF007BB8)
internal val onPrimaryContainerLightMediumContrast = Color(0xFFFFFFFF)
internal val secondaryLightMediumContrast = Color(0xFF26465E)
internal val onSecondaryLightMediumContrast = Color(0xFFFFFFFF)
internal val secondaryContainerLightMediumContrast = Color(0xFF597893)
internal val onSecondaryContainerLightMediumContrast = Color(0xFFFFFFFF)
internal val tertiaryLightMediumContrast = Color(0xFF154D13)
internal val onTertiaryLightMediumContrast = Color(0xFFFFFFFF)
internal val tertiaryContainerLightMediumContrast = Color(0xFF498141)
internal val onTertiaryContainerLightMediumContrast = Color(0xFFFFFFFF)
internal val errorLightMediumContrast = Color(0xFF8C0009)
internal val onErrorLightMediumContrast = Color(0xFFFFFFFF)
internal val errorContainerLightMediumContrast = Color(0xFFDA342E)
internal val onErrorContainerLightMediumContrast = Color(0xFFFFFFFF)
internal val backgroundLightMediumContrast = Color(0xFFF7F9FF)
internal val onBackgroundLightMediumContrast = Color(0xFF181C20)
internal val surfaceLightMediumContrast = Color(0xFFFCF9F8)
internal val onSurfaceLightMediumContrast = Color(0xFF1B1B1C)
internal val surfaceVariantLightMediumContrast = Color(0xFFE0E3E6)
internal val onSurfaceVariantLightMediumContrast = Color(0xFF404346)
/**
 * The outline pair narrows. Outline 5C and outlineVariant 78 in the red channel differ by 0x1C,
 * against 74 and C4 (0x50 apart) in baseline.
 */
internal val outlineLightMediumContrast = Color(0xFF5C5F62)
internal val outlineVariantLightMediumContrast = Color(0xFF787B7E)
internal val scrimLightMediumContrast = Color(0xFF000000)
internal val inverseSurfaceLightMediumContrast = Color(0xFF303030)
internal val inverseOnSurfaceLightMediumContrast = Color(0xFFF3F0F0)
internal val inversePrimaryLightMediumContrast = Color(0xFF91CCFF)
internal val surfaceDimLightMediumContrast = Color(0xFFDCD9D9)
internal val surfaceBrightLightMediumContrast = Color(0xFFFCF9F8)
internal val surfaceContainerLowestLightMediumContrast = Color(0xFFFFFFFF)
internal val surfaceContainerLowLightMediumContrast = Color(0xFFF6F3F3)
internal val surfaceContainerLightMediumContrast = Color(0xFFF0EDED)
internal val surfaceContainerHighLightMediumContrast = Color(0xFFEAE7E7)
internal val surfaceContainerHighestLightMediumContrast = Color(0xFFE5E2E2)

/**
 * High contrast light set. Each container here reuses the medium contrast base literal of the same
 * role. For example, primaryContainerLightHighContrast 0xFF00476D equals
 * primaryLightMediumContrast. Secondary, tertiary, error and all six extra roles below follow the
 * same rule.
 */
internal val primaryLightHighContrast = Color(0xFF00253B)
internal val onPrimaryLightHighContrast = Color(0xFFFFFFFF)
internal val primaryContainerLightHighContrast = Color(0xFF00476D)
internal val onPrimaryContainerLightHighContrast = Color(0xFFFFFFFF)
internal val secondaryLightHighContrast = Color(0xFF00253B)
internal val onSecondaryLightHighContrast = Color(0xFFFFFFFF)
internal val secondaryContainerLightHighContrast = Color(0xFF26465E)
internal val onSecondaryContainerLightHighContrast = Color(0xFFFFFFFF)
internal val tertiaryLightHighContrast = Color(0xFF002902)
internal val onTertiaryLightHighContrast = Color(0xFFFFFFFF)
internal val tertiaryContainerLightHighContrast = Color(0xFF154D13)
internal val onTertiaryContainerLightHighContrast = Color(0xFFFFFFFF)
internal val errorLightHighContrast = Color(0xFF4E0002)
internal val onErrorLightHighContrast = Color(0xFFFFFFFF)
internal val errorContainerLightHighContrast = Color(0xFF8C0009)
internal val onErrorContainerLightHighContrast = Color(0xFFFFFFFF)
internal val backgroundLightHighContrast = Color(0xFFF7F9FF)
internal val onBackgroundLightHighContrast = Color(0xFF181C20)
internal val surfaceLightHighContrast = Color(0xFFFCF9F8)
/**
 * onSurface becomes 0xFF000000 here, replacing the 0xFF1B1B1C used by the baseline and medium
 * contrast light sets.
 */
internal val onSurfaceLightHighContrast = Color(0xFF000000)
internal val surfaceVariantLightHighContrast = Color(0xFFE0E3E6)
internal val onSurfaceVariantLightHighContrast = Color(0xFF212427)
/**
 * outline and outlineVariant collapse to one literal, 0xFF404346, which is also
 * onSurfaceVariantLightMediumContrast. The high contrast dark set collapses them the same way, to
 * 0xFFC8CBCE.
 */
internal val outlineLightHighContrast = Color(0xFF404346)
internal val outlineVariantLightHighContrast = Color(0xFF404346)
internal val scrimLightHighContrast = Color(0xFF000000)
internal val inverseSurfaceLightHighContrast = Color(0xFF303030)
/**
 * These two are the only inverse roles in the light sets that depart from the baseline literals.
 * inverseSurface stays 0xFF303030.
 */
internal val inverseOnSurfaceLightHighContrast = Color(0xFFFFFFFF)
internal val inversePrimaryLightHighContrast = Color(0xFFDEEEFF)
internal val surfaceDimLightHighContrast = Color(0xFFDCD9D9)
internal val surfaceBrightLightHighContrast = Color(0xFFFCF9F8)
internal val surfaceContainerLowestLightHighContrast = Color(0xFFFFFFFF)
internal val surfaceContainerLowLightHighContrast = Color(0xFFF6F3F3)
internal val surfaceContainerLightHighContrast = Color(0xFFF0EDED)
internal val surfaceContainerHighLightHighContrast = Color(0xFFEAE7E7)
internal val surfaceContainerHighestLightHighContrast = Color(0xFFE5E2E2)

/**
 * Baseline dark set. primaryDark repeats inversePrimaryLight. inverseSurfaceDark (0xFFE5E2E2)
 * repeats onSurfaceDark and also surfaceContainerHighestLight.
 */
internal val primaryDark = Color(0xFF91CCFF)
internal val onPrimaryDark = Color(0xFF003351)
/**
 * Unlike the other dark containers, primaryContainerDark keeps the light literal 0xFF007BB8 with a
 * 0xFFFFFFFF on-role.
 */
internal val primaryContainerDark = Color(0xFF007BB8)
internal val onPrimaryContainerDark = Color(0xFFFFFFFF)
internal val secondaryDark = Color(0xFFABCAE8)
internal val onSecondaryDark = Color(0xFF11334B)
internal val secondaryContainerDark = Color(0xFF23425B)
internal val onSecondaryContainerDark = Color(0xFFB8D8F6)
internal val tertiaryDark = Color(0xFFA5E397)
internal val onTertiaryDark = Color(0xFF003A04)
internal val tertiaryContainerDark = Color(0xFF7DB871)
internal val onTertiaryContainerDark = Color(0xFF002602)
internal val errorDark = Color(0xFFFFB4AB)
internal val onErrorDark = Color(0xFF690005)
internal val errorContainerDark = Color(0xFF93000A)
internal val onErrorContainerDark = Color(0xFFFFDAD6)
/**
 * Background 0xFF101418 and surface 0xFF131314 differ. As in the light sets, background,
 * onBackground and surface stay fixed across all three dark contrast sets, while onSurface changes
 * from E5E2E2 to FDFAFA to FFFFFF.
 */
internal val backgroundDark = Color(0xFF101418)
internal val onBackgroundDark = Color(0xFFDFE3E8)
internal val surfaceDark = Color(0xFF131314)
internal val onSurfaceDark = Color(0xFFE5E2E2)
internal val surfaceVariantDark = Color(0xFF44474A)
internal val onSurfaceVariantDark = Color(0xFFC4C7CA)
internal val outlineDark = Color(0xFF8E9194)
internal val outlineVariantDark = Color(0xFF44474A)
internal val scrimDark = Color(0xFF000000)
internal val inverseSurfaceDark = Color(0xFFE5E2E2)
internal val inverseOnSurfaceDark = Color(0xFF303030)
internal val inversePrimaryDark = Color(0xFF006496)
/**
 * surfaceDimDark equals surfaceDark here. In the light sets it is surfaceBright that equals
 * surface.
 */
internal val surfaceDimDark = Color(0xFF131314)
internal val surfaceBrightDark = Color(0xFF393939)
/**
 * Dark surface containers run from 0E0E0E up to 353535. Every channel rises from Low to High, so
 * higher containers are lighter, the reverse of the light ladder. These five literals, plus
 * surfaceDim and surfaceBright, repeat in both other dark sets.
 */
internal val surfaceContainerLowestDark = Color(0xFF0E0E0E)
internal val surfaceContainerLowDark = Color(0xFF1B1B1C)
internal val surfaceContainerDark = Color(0xFF201F20)
internal val surfaceContainerHighDark = Color(0xFF2A2A2A)
internal val surfaceContainerHighestDark = Color(0xFF353535)

/**
 * Medium contrast dark set. Every container on-role of the four accents becomes 0xFF000000. The
 * base on-roles stay non-black, for example onPrimary 0xFF001829 and onError 0xFF370001.
 */
internal val primaryDarkMediumContrast = Color(0xFF9BD0FF)
internal val onPrimaryDarkMediumContrast = Color(0xFF001829)
/**
 * primaryContainer moves off the shared 0xFF007BB8 to 0xFF3298DA. tertiaryContainer keeps its
 * baseline dark literal, 0xFF7DB871.
 */
internal val primaryContainerDarkMediumContrast = Color(0xFF3298DA)
internal val onPrimaryContainerDarkMediumContrast = Color(0xFF000000)
internal val secondaryDarkMediumContrast = Color(0xFFAFCEEC)
internal val onSecondaryDarkMediumContrast = Color(0xFF001829)
internal val secondaryContainerDarkMediumContrast = Color(0xFF7594B0)
internal val onSecondaryContainerDarkMediumContrast = Color(0xFF000000)
internal val tertiaryDarkMediumContrast = Color(0xFFA5E397)
internal val onTertiaryDarkMediumContrast = Color(0xFF002502)
internal val tertiaryContainerDarkMediumContrast = Color(0xFF7DB871)
internal val onTertiaryContainerDarkMediumContrast = Color(0xFF000000)
internal val errorDarkMediumContrast = Color(0xFFFFBAB1)
internal val onErrorDarkMediumContrast = Color(0xFF370001)
internal val errorContainerDarkMediumContrast = Color(0xFFFF5449)
internal val onErrorContainerDarkMediumContrast = Color(0xFF000000)
internal val backgroundDarkMediumContrast = Color(0xFF101418)
internal val onBackgroundDarkMediumContrast = Color(0xFFDFE3E8)
internal val surfaceDarkMediumContrast = Color(0xFF131314)
/**
 * onSurface, onSurfaceVariant, the outlines, inverseOnSurface and inversePrimary change across the
 * dark contrast sets. Surfaces and background do not.
 */
internal val onSurfaceDarkMediumContrast = Color(0xFFFDFAFA)
internal val surfaceVariantDarkMediumContrast = Color(0xFF44474A)
internal val onSurfaceVariantDarkMediumContrast = Color(0xFFC8CBCE)
internal val outlineDarkMediumContrast = Color(0xFFA0A3A6)
internal val outlineVariantDarkMediumContrast = Color(0xFF808386)
internal val scrimDarkMediumContrast = Color(0xFF000000)
internal val inverseSurfaceDarkMediumContrast = Color(0xFFE5E2E2)
internal val inverseOnSurfaceDarkMediumContrast = Color(0xFF2A2A2A)
internal val inversePrimaryDarkMediumContrast = Color(0xFF004C74)
internal val surfaceDimDarkMediumContrast = Color(0xFF131314)
internal val surfaceBrightDarkMediumContrast = Color(0xFF393939)
internal val surfaceContainerLowestDarkMediumContrast = Color(0xFF0E0E0E)
internal val surfaceContainerLowDarkMediumContrast = Color(0xFF1B1B1C)
internal val surfaceContainerDarkMediumContrast = Color(0xFF201F20)
internal val surfaceContainerHighDarkMediumContrast = Color(0xFF2A2A2A)
internal val surfaceContainerHighestDarkMediumContrast = Color(0xFF353535)

/**
 * High contrast dark set. Every accent on-role, base or container, is 0xFF000000 here, and so is
 * every on-role of the six extra roles below.
 */
internal val primaryDarkHighContrast = Color(0xFFF9FBFF)
internal val onPrimaryDarkHighContrast = Color(0xFF000000)
/**
 * primary, secondary and error containers reuse the medium contrast dark base literal, such as
 * 0xFF9BD0FF for primary. tertiaryContainer 0xFF9DDA8F does not match tertiaryDarkMediumContrast
 * 0xFFA5E397. So the container rule of the high contrast light set does not hold for every dark
 * role.
 */
internal val primaryContainerDarkHighContrast = Color(0xFF9BD0FF)
internal val onPrimaryContainerDarkHighContrast = Color(0xFF000000)
internal val secondaryDarkHighContrast = Color(0xFFF9FBFF)
internal val onSecondaryDarkHighContrast = Color(0xFF000000)
internal val secondaryContainerDarkHighContrast = Color(0xFFAFCEEC)
internal val onSecondaryContainerDarkHighContrast = Color(0xFF000000)
internal val tertiaryDarkHighContrast = Color(0xFFF1FFE8)
internal val onTertiaryDarkHighContrast = Color(0xFF000000)
internal val tertiaryContainerDarkHighContrast = Color(0xFF9DDA8F)
internal val onTertiaryContainerDarkHighContrast = Color(0xFF000000)
internal val errorDarkHighContrast = Color(0xFFFFF9F9)
internal val onErrorDarkHighContrast = Color(0xFF000000)
internal val errorContainerDarkHighContrast = Color(0xFFFFBAB1)
internal val onErrorContainerDarkHighContrast = Color(0xFF000000)
internal val backgroundDarkHighContrast = Color(0xFF101418)
internal val onBackgroundDarkHighContrast = Color(0xFFDFE3E8)
internal val surfaceDarkHighContrast = Color(0xFF131314)
internal val onSurfaceDarkHighContrast = Color(0xFFFFFFFF)
internal val surfaceVariantDarkHighContrast = Color(0xFF44474A)
internal val onSurfaceVariantDarkHighContrast = Color(0xFFF9FBFE)
/**
 * outline and outlineVariant share 0xFFC8CBCE, the same literal as
 * onSurfaceVariantDarkMediumContrast.
 */
internal val outlineDarkHighContrast = Color(0xFFC8CBCE)
internal val outlineVariantDarkHighContrast = Color(0xFFC8CBCE)
internal val scrimDarkHighContrast = Color(0xFF000000)
internal val inverseSurfaceDarkHighContrast = Color(0xFFE5E2E2)
internal val inverseOnSurfaceDarkHighContrast = Color(0xFF000000)
internal val inversePrimaryDarkHighContrast = Color(0xFF002D47)
internal val surfaceDimDarkHighContrast = Color(0xFF131314)
internal val surfaceBrightDarkHighContrast = Color(0xFF393939)
internal val surfaceContainerLowestDarkHighContrast = Color(0xFF0E0E0E)
internal val surfaceContainerLowDarkHighContrast = Color(0xFF1B1B1C)
internal val surfaceContainerDarkHighContrast = Color(0xFF201F20)
internal val surfaceContainerHighDarkHighContrast = Color(0xFF2A2A2A)
internal val surfaceContainerHighestDarkHighContrast = Color(0xFF353535)

/**
 * The extra roles start here. Each follows the scheme layout of base, on-base, container and
 * on-container, in the same six variants and the same suffix naming. The padding before '=' only
 * aligns columns.
 */
internal val happyLight                = Color(0xFF006E2D)
internal val onHappyLight              = Color(0xFFFFFFFF)
internal val happyContainerLight       = Color(0xFF39DF6C)
internal val onHappyContainerLight     = Color(0xFF003D16)

/**
 * Active repeats the tertiary literals in this and the other five variants, so a change to one of
 * the pair must be copied to the other.
 */
internal val activeLight          = Color(0xFF336A2D)
internal val onActiveLight        = Color(0xFFFFFFFF)
internal val activeContainerLight = Color(0xFF8ECB82)
internal val onActiveContainerLight = Color(0xFF003703)

/**
 * inactiveContainer 0xFF757479 is shared by the light, medium contrast light and baseline dark
 * variants. In those three, its on-role is 0xFFFFFFFF.
 */
internal val inactiveLight            = Color(0xFF505054)
internal val onInactiveLight          = Color(0xFFFFFFFF)
internal val inactiveContainerLight   = Color(0xFF757479)
internal val onInactiveContainerLight = Color(0xFFFFFFFF)

/**
 * Thoughtful repeats the primary literals in all six variants, including the shared 0xFF007BB8
 * container.
 */
internal val thoughtfulLight               = Color(0xFF005581)
internal val onThoughtfulLight             = Color(0xFFFFFFFF)
internal val thoughtfulContainerLight      = Color(0xFF007BB8)
internal val onThoughtfulContainerLight    = Color(0xFFFFFFFF)

/**
 * Angry is declared separately from the error role. For example, angryLight is 0xFF9C000F against
 * errorLight 0xFFBA1A1A, so editing error leaves angry unchanged. angryContainer 0xFFD52A2A recurs
 * in the medium contrast light variant.
 */
internal val angryLight               = Color(0xFF9C000F)
internal val onAngryLight             = Color(0xFFFFFFFF)
internal val angryContainerLight      = Color(0xFFD52A2A)
internal val onAngryContainerLight    = Color(0xFFFFFFFF)

/**
 * carefulContainer 0xFFC94C1F recurs in the medium contrast light and baseline dark variants, each
 * time with a 0xFFFFFFFF on-role.
 */
internal val carefulLight             = Color(0xFF942B00)
internal val onCarefulLight           = Color(0xFFFFFFFF)
internal val carefulContainerLight    = Color(0xFFC94C1F)
internal val onCarefulContainerLight  = Color(0xFFFFFFFF)


/**
 * As with the scheme accents in this contrast level, every on-role of the six extra roles is
 * 0xFFFFFFFF.
 */
internal val happyLightMediumContrast                = Color(0xFF004E1E)
internal val onHappyLightMediumContrast              = Color(0xFFFFFFFF)
internal val happyContainerLightMediumContrast       = Color(0xFF008739)
internal val onHappyContainerLightMediumContrast     = Color(0xFFFFFFFF)

internal val activeLightMediumContrast                = Color(0xFF154D13)
internal val onActiveLightMediumContrast               = Color(0xFFFFFFFF)
internal val activeContainerLightMediumContrast        = Color(0xFF498141)
internal val onActiveContainerLightMediumContrast      = Color(0xFFFFFFFF)

/**
 * The inactive base darkens from 0xFF505054 to 0xFF424247 while its container stays at 0xFF757479.
 * The high contrast light set then uses 424247 as the container.
 */
internal val inactiveLightMediumContrast              = Color(0xFF424247)
internal val onInactiveLightMediumContrast            = Color(0xFFFFFFFF)
internal val inactiveContainerLightMediumContrast     = Color(0xFF757479)
internal val onInactiveContainerLightMediumContrast   = Color(0xFFFFFFFF)

internal val thoughtfulLightMediumContrast                = Color(0xFF00476D)
internal val onThoughtfulLightMediumContrast              = Color(0xFFFFFFFF)
internal val thoughtfulContainerLightMediumContrast       = Color(0xFF007BB8)
internal val onThoughtfulContainerLightMediumContrast     = Color(0xFFFFFFFF)

internal val angryLightMediumContrast               = Color(0xFF8C000C)
internal val onAngryLightMediumContrast             = Color(0xFFFFFFFF)
internal val angryContainerLightMediumContrast      = Color(0xFFD52A2A)
internal val onAngryContainerLightMediumContrast    = Color(0xFFFFFFFF)

/**
 * Careful changes only its base here, from 0xFF942B00 to 0xFF7D2300. The high contrast light set
 * reuses that new base as its container.
 */
internal val carefulLightMediumContrast             = Color(0xFF7D2300)
internal val onCarefulLightMediumContrast           = Color(0xFFFFFFFF)
internal val carefulContainerLightMediumContrast    = Color(0xFFC94C1F)
internal val onCarefulContainerLightMediumContrast  = Color(0xFFFFFFFF)


/**
 * Each container equals the medium contrast light base of its role. For example,
 * happyContainerLightHighContrast 0xFF004E1E equals happyLightMediumContrast.
 */
internal val happyLightHighContrast                = Color(0xFF00290C)
internal val onHappyLightHighContrast              = Color(0xFFFFFFFF)
internal val happyContainerLightHighContrast       = Color(0xFF004E1E)
internal val onHappyContainerLightHighContrast     = Color(0xFFFFFFFF)

internal val activeLightHighContrast               = Color(0xFF002902)
internal val onActiveLightHighContrast             = Color(0xFFFFFFFF)
internal val activeContainerLightHighContrast      = Color(0xFF154D13)
internal val onActiveContainerLightHighContrast    = Color(0xFFFFFFFF)

internal val inactiveLightHighContrast              = Color(0xFF222226)
internal val onInactiveLightHighContrast            = Color(0xFFFFFFFF)
internal val inactiveContainerLightHighContrast     = Color(0xFF424247)
internal val onInactiveContainerLightHighContrast   = Color(0xFFFFFFFF)

internal val thoughtfulLightHighContrast               = Color(0xFF00253B)
internal val onThoughtfulLightHighContrast             = Color(0xFFFFFFFF)
internal val thoughtfulContainerLightHighContrast      = Color(0xFF00476D)
internal val onThoughtfulContainerLightHighContrast    = Color(0xFFFFFFFF)

internal val angryLightHighContrast               = Color(0xFF4E0004)
internal val onAngryLightHighContrast             = Color(0xFFFFFFFF)
internal val angryContainerLightHighContrast      = Color(0xFF8C000C)
internal val onAngryContainerLightHighContrast    = Color(0xFFFFFFFF)

internal val carefulLightHighContrast             = Color(0xFF450F00)
internal val onCarefulLightHighContrast           = Color(0xFFFFFFFF)
internal val carefulContainerLightHighContrast    = Color(0xFF7D2300)
internal val onCarefulContainerLightHighContrast  = Color(0xFFFFFFFF)


/**
 * Every base on-role in the baseline dark extras is a non-white literal. Every container on-role
 * is 0xFFFFFFFF except happy's (0xFF002F0F) and active's (0xFF002602).
 */
internal val happyDark                = Color(0xFF5AF983)
internal val onHappyDark              = Color(0xFF003914)
internal val happyContainerDark       = Color(0xFF1ACD5D)
internal val onHappyContainerDark     = Color(0xFF002F0F)

internal val activeDark               = Color(0xFFA5E397)
internal val onActiveDark             = Color(0xFF003A04)
internal val activeContainerDark      = Color(0xFF7DB871)
internal val onActiveContainerDark    = Color(0xFF002602)

internal val inactiveDark                = Color(0xFFC7C6CB)
internal val onInactiveDark              = Color(0xFF303034)
internal val inactiveContainerDark       = Color(0xFF757479)
internal val onInactiveContainerDark     = Color(0xFFFFFFFF)

internal val thoughtfulDark               = Color(0xFF91CCFF)
internal val onThoughtfulDark             = Color(0xFF003351)
internal val thoughtfulContainerDark      = Color(0xFF007BB8)
internal val onThoughtfulContainerDark    = Color(0xFFFFFFFF)

internal val angryDark                = Color(0xFFFFB4AC)
internal val onAngryDark              = Color(0xFF690007)
internal val angryContainerDark       = Color(0xFFC82023)
internal val onAngryContainerDark     = Color(0xFFFFFFFF)

internal val carefulDark                = Color(0xFFFFB59D)
internal val onCarefulDark              = Color(0xFF5D1800)
internal val carefulContainerDark       = Color(0xFFC94C1F)
internal val onCarefulContainerDark     = Color(0xFFFFFFFF)

/**
 * The happy base and container keep the baseline dark literals 0xFF5AF983 and 0xFF1ACD5D; only the
 * on-roles change. Every container on-role among the extras in this variant is 0xFF000000.
 */
internal val happyDarkMediumContrast                = Color(0xFF5AF983)
internal val onHappyDarkMediumContrast              = Color(0xFF002D0E)
internal val happyContainerDarkMediumContrast       = Color(0xFF1ACD5D)
internal val onHappyContainerDarkMediumContrast     = Color(0xFF000000)

internal val activeDarkMediumContrast                 = Color(0xFFA5E397)
internal val onActiveDarkMediumContrast               = Color(0xFF002502)
internal val activeContainerDarkMediumContrast        = Color(0xFF7DB871)
internal val onActiveContainerDarkMediumContrast      = Color(0xFF000000)

/**
 * The inactive base 0xFFCCCACF reappears as inactiveContainerDarkHighContrast.
 */
internal val inactiveDarkMediumContrast             = Color(0xFFCCCACF)
internal val onInactiveDarkMediumContrast           = Color(0xFF16161A)
internal val inactiveContainerDarkMediumContrast    = Color(0xFF919095)
internal val onInactiveContainerDarkMediumContrast  = Color(0xFF000000)

internal val thoughtfulDarkMediumContrast               = Color(0xFF9BD0FF)
internal val onThoughtfulDarkMediumContrast             = Color(0xFF001829)
internal val thoughtfulContainerDarkMediumContrast      = Color(0xFF3298DA)
internal val onThoughtfulContainerDarkMediumContrast    = Color(0xFF000000)

internal val angryDarkMediumContrast              = Color(0xFFFFBAB2)
internal val onAngryDarkMediumContrast            = Color(0xFF370002)
internal val angryContainerDarkMediumContrast     = Color(0xFFFF544C)
internal val onAngryContainerDarkMediumContrast   = Color(0xFF000000)

internal val carefulDarkMediumContrast              = Color(0xFFFFBBA5)
internal val onCarefulDarkMediumContrast            = Color(0xFF300800)
internal val carefulContainerDarkMediumContrast     = Color(0xFFEE6738)
internal val onCarefulContainerDarkMediumContrast   = Color(0xFF000000)


/**
 * happyContainer 0xFF44E773 and activeContainer 0xFF9DDA8F are new literals. The inactive,
 * thoughtful, angry and careful containers reuse their medium contrast dark base.
 */
internal val happyDarkHighContrast                = Color(0xFFF0FFEC)
internal val onHappyDarkHighContrast             = Color(0xFF000000)
internal val happyContainerDarkHighContrast      = Color(0xFF44E773)
internal val onHappyContainerDarkHighContrast    = Color(0xFF000000)

internal val activeDarkHighContrast                = Color(0xFFF1FFE8)
internal val onActiveDarkHighContrast              = Color(0xFF000000)
internal val activeContainerDarkHighContrast       = Color(0xFF9DDA8F)
internal val onActiveContainerDarkHighContrast     = Color(0xFF000000)

internal val inactiveDarkHighContrast              = Color(0xFFFCFAFF)
internal val onInactiveDarkHighContrast            = Color(0xFF000000)
internal val inactiveContainerDarkHighContrast     = Color(0xFFCCCACF)
internal val onInactiveContainerDarkHighContrast   = Color(0xFF000000)

internal val thoughtfulDarkHighContrast                = Color(0xFFF9FBFF)
internal val onThoughtfulDarkHighContrast              = Color(0xFF000000)
internal val thoughtfulContainerDarkHighContrast       = Color(0xFF9BD0FF)
internal val onThoughtfulContainerDarkHighContrast     = Color(0xFF000000)

internal val angryDarkHighContrast                = Color(0xFFFFF9F9)
internal val onAngryDarkHighContrast              = Color(0xFF000000)
internal val angryContainerDarkHighContrast       = Color(0xFFFFBAB2)
internal val onAngryContainerDarkHighContrast     = Color(0xFF000000)

internal val carefulDarkHighContrast                = Color(0xFFFFF9F8)
internal val onCarefulDarkHighContrast              = Color(0xFF000000)
internal val carefulContainerDarkHighContrast       = Color(0xFFFFBBA5)
internal val onCarefulContainerDarkHighContrast     = Color(0xFF000000)

/**
 * carefulOrange has no Light, Dark or contrast suffix, so it is one literal for every mode. Its
 * value, 0xFFCD6133, matches none of the careful role literals above.
 */
internal val carefulOrange = Color(0xFFCD6133)
