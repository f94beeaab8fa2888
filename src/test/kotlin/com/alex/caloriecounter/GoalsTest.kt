package com.alex.caloriecounter

import com.alex.caloriecounter.domain.DailyGoals
import com.alex.caloriecounter.domain.ProfileParams
import com.alex.caloriecounter.domain.calculateGoals
import org.junit.Assert.assertEquals
import org.junit.Test

class GoalsTest {
    @Test
    fun maleTakesThePlusFiveBranchAnyOtherGenderTheMinus161One() {
        // (10*80 + 6.25*175 - 5*30 + 5) * 1.35 * 0.8 = 1888
        assertEquals(DailyGoals(1888, 141, 62, 188, 25), ProfileParams().calculateGoals())
        assertEquals(1888, ProfileParams(gender = "male").calculateGoals().calories)
        // (10*80 + 6.25*175 - 5*30 - 161) * 1.35 * 0.8 = 1709
        assertEquals(1709, ProfileParams(gender = "Female").calculateGoals().calories)
        assertEquals(1709, ProfileParams(gender = "").calculateGoals().calories)
    }

    @Test
    fun goalCaloriesNeverFallBelow900() {
        val goals = ProfileParams(weightKg = 40.0, heightCm = 140.0, age = 80, gender = "Female", activityMultiplier = 1.2)
            .calculateGoals()
        assertEquals(DailyGoals(900, 67, 30, 90, 25), goals)
    }
}
