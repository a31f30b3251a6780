/*
 * Makes start..end between two dates yield a DateProgression with a one-day step.
 */
package com.mivilio.android.utils.common

import java.time.LocalDate

operator fun LocalDate.rangeTo(other: LocalDate) = DateProgression(this, other)
