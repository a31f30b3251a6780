package com.mivilio.android.designsystem.component

import androidx.compose.runtime.Immutable

/**
 * Utility to mark any value as stable.
 *
 * This allows to represent that a value will never change so the composition using it can be
 * skipped.
 */
@Immutable
data class ImmutableWrapper<T>(
    val value: T,
)
