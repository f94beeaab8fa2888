package com.alex.caloriecounter

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.test.core.app.ActivityScenario
import com.alex.caloriecounter.data.local.FoodLogDao
import com.alex.caloriecounter.data.local.FoodLogEntity
import kotlinx.coroutines.runBlocking
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HomeScreenTest {
    @get:Rule(order = 0) val standIn = StandInRule()
    @get:Rule(order = 1) val compose = createEmptyComposeRule()

    @Test
    fun startShowsTodaysEntryAndTotalsAgainstGoals() {
        ActivityScenario.launch(MainActivity::class.java)
        runBlocking {
            koinGet<FoodLogDao>().insert(
                FoodLogEntity(
                    description = "Гречка 200 г", calories = 220, protein = 8, fat = 2, carbs = 43, fiber = 5,
                    reasoning = "", sourceText = "гречка 200 г", createdAtMillis = System.currentTimeMillis()
                )
            )
        }
        compose.waitForText("Гречка 200 г")
        compose.onNodeWithText("220 ккал · Б 8 г · Ж 2 г · У 43 г · Кл 5 г").assertExists()
        compose.onNodeWithText("220 / 1800 ккал").assertExists()
        compose.onNodeWithText("Б 8/135 г · Ж 2/60 г · У 43/180 г · Кл 5/25 г").assertExists()
        compose.onNodeWithText("Создать код").assertExists()
    }
}
