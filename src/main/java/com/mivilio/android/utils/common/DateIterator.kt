package com.mivilio.android.utils.common

import java.time.LocalDate

/**
 * Walks from start to endInclusive, stepDays at a time; DateProgression hands it out.
 */
class DateIterator(
    start: LocalDate,
    private val endInclusive: LocalDate,
    private val stepDays: Long
) : Iterator<LocalDate> {
    private var current = start

    override fun hasNext() = !current.isAfter(endInclusive)

    override fun next(): LocalDate {
        if (!hasNext()) throw NoSuchElementException()
        val next = current
        current = current.plusDays(stepDays)
        return next
    }
}
