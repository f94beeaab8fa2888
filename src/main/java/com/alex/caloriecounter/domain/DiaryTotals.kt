/*
 * Holds five integer amounts under the same field names as DailyGoals, each defaulting to zero, so
 * a no-argument instance means nothing counted.
 */
package com.alex.caloriecounter.domain

data class DiaryTotals(
    val calories: Int = 0,
    val protein: Int = 0,
    val fat: Int = 0,
    val carbs: Int = 0,
    val fiber: Int = 0
)
