/*
 * Turns profile parameters into daily targets: the Mifflin-St Jeor base rate is scaled by
 * activity, cut 20%, floored at 900 kcal, then split 30/30/40 by calories into protein, fat and
 * carbohydrate grams.
 */
package com.alex.caloriecounter.domain

/**
 * Расчёт дневных целей пользователя по формуле Миффлина-Сан Жеора
 */
fun ProfileParams.calculateGoals(): DailyGoals {
    // Any gender string other than "Male" (in any letter case) takes the -161 branch.
    val bmr = if (gender.equals("Male", ignoreCase = true)) {
        10 * weightKg + 6.25 * heightCm - 5 * age + 5
    } else {
        10 * weightKg + 6.25 * heightCm - 5 * age - 161
    }
    val tdee = activityMultiplier * bmr
    // Дефицит 20%
    val goalCalorie = (tdee * 0.8).toInt().coerceAtLeast(900)
    // For the default profile, 1748.75 × 1.35 × 0.8 gives 1888 kcal, which splits into 141 g
    // protein, 62 g fat and 188 g carbohydrate after truncation.
    return DailyGoals(
        calories = goalCalorie,
        protein = (goalCalorie * 0.3 / 4).toInt(),
        fat = (goalCalorie * 0.3 / 9).toInt(),
        carbs = (goalCalorie * 0.4 / 4).toInt(),
        fiber = 25
    )
}
