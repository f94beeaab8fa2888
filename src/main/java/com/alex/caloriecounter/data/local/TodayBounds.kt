/*
 * Computes today's start and end in the given zone as epoch milliseconds.
 */
package com.alex.caloriecounter.data.local

import java.time.LocalDate
import java.time.ZoneId

fun todayBounds(zoneId: ZoneId = ZoneId.systemDefault()): DateBounds {
    val start = LocalDate.now(zoneId).atStartOfDay(zoneId).toInstant().toEpochMilli()
    // Ending at next midnight minus 1 ms keeps the next day's first instant out of the inclusive
    // BETWEEN.
    val end = LocalDate.now(zoneId).plusDays(1).atStartOfDay(zoneId).toInstant().toEpochMilli() - 1L
    return DateBounds(start, end)
}
