/*
 * Pairs a FoodAnalysis with its numeric id and logging time in milliseconds.
 */
package com.alex.caloriecounter.data.remote

import com.alex.caloriecounter.domain.FoodAnalysis

data class RemoteFoodLog(
    val id: Long,
    val analysis: FoodAnalysis,
    val loggedAtMillis: Long
)
