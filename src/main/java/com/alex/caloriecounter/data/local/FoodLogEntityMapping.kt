/*
 * Converts a stored log to the domain FoodAnalysis, dropping id, remoteId, sourceText and the
 * timestamp.
 */
package com.alex.caloriecounter.data.local

import com.alex.caloriecounter.domain.FoodAnalysis

fun FoodLogEntity.toAnalysis(): FoodAnalysis = FoodAnalysis(
    description = description,
    calories = calories,
    protein = protein,
    fat = fat,
    carbs = carbs,
    fiber = fiber,
    reasoning = reasoning
)
