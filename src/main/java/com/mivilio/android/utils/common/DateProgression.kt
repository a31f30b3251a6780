/*
 * An inclusive, iterable date range; iteration is handed to DateIterator with the same bounds and
 * step, and step returns a new progression instead of changing this one.
 */
package com.mivilio.android.utils.common

import java.time.LocalDate

class DateProgression(
    override val start: LocalDate,
    override val endInclusive: LocalDate,
    val stepDays: Long = 1
) : Iterable<LocalDate>, ClosedRange<LocalDate> {

    override fun iterator(): Iterator<LocalDate> {
        return DateIterator(start, endInclusive, stepDays)
    }

    fun step(days: Long) = DateProgression(start, endInclusive, days)
}
