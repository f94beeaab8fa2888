/*
 * Holds five integer daily targets, each with a fixed default that callers can override
 * individually through named arguments or copy.
 */
package com.alex.caloriecounter.domain

data class DailyGoals(
    val calories: Int = 1800,
    val protein: Int = 135,
    val fat: Int = 60,
    val carbs: Int = 180,
    val fiber: Int = 25
)
