package com.alex.caloriecounter.domain

import kotlinx.serialization.Serializable

/**
 * Результат анализа еды
 */
@Serializable
data class FoodAnalysis(
    val description: String = "",
    val calories: Int = 0,
    val protein: Int = 0,
    val fat: Int = 0,
    val carbs: Int = 0,
    val fiber: Int = 0,
    val reasoning: String = ""
)
