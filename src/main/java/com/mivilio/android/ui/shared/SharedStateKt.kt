/*
 * Adds a check of whether a date is today in the device's zone.
 */
package com.mivilio.android.ui.shared

import java.time.LocalDate
import java.time.ZoneId

fun LocalDate.isToday() = atStartOfDay(ZoneId.systemDefault()) == LocalDate.now().atStartOfDay(ZoneId.systemDefault())
