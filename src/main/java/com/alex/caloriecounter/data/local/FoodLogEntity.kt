/*
 * One logged food entry with macro counts and reasoning; createdAtMillis decides which day's
 * queries include it.
 */
package com.alex.caloriecounter.data.local

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "food_logs")
data class FoodLogEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val remoteId: Long = 0,
    val description: String,
    val calories: Int,
    val protein: Int,
    val fat: Int,
    val carbs: Int,
    val fiber: Int,
    val reasoning: String,
    val sourceText: String,
    val createdAtMillis: Long
)
