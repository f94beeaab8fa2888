/*
 * Single-row table of goals and body data; id defaults to 1, so upserting any instance replaces
 * the one row ProfileDao observes.
 */
package com.alex.caloriecounter.data.local

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "profile")
data class ProfileEntity(
    @PrimaryKey val id: Long = 1,
    val calorieGoal: Int = 1800,
    val proteinGoal: Int = 135,
    val fatGoal: Int = 60,
    val carbsGoal: Int = 180,
    val fiberGoal: Int = 25,
    val weightKg: Double = 80.0,
    val heightCm: Double = 175.0,
    val age: Int = 30,
    val gender: String = "Male",
    val activityMultiplier: Double = 1.35
)
