/*
 * Three dark theme options; their ordinals follow declaration order, with FOLLOW_SYSTEM first.
 */
package com.mivilio.android.domain.model

enum class DarkThemeConfig {
    FOLLOW_SYSTEM,
    LIGHT,
    DARK,
}
