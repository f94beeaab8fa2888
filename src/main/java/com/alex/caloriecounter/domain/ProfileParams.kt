package com.alex.caloriecounter.domain

/**
 * Параметры профиля пользователя
 */
data class ProfileParams(
    val weightKg: Double = 80.0,
    val heightCm: Double = 175.0,
    val age: Int = 30,
    val gender: String = "Male",
    val activityMultiplier: Double = 1.35
)
