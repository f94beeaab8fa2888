/*
 * Inclusive epoch-millisecond range used as the BETWEEN bounds of the day queries.
 */
package com.alex.caloriecounter.data.local

data class DateBounds(
    val startMillis: Long,
    val endMillis: Long
)
