/*
 * Drives MainActivity through Compose semantics in Robolectric and checks both the screen and the
 * app's storage. The goals test fills the goals sheet, compares the shown totals and the stored
 * profile with calculateGoals for the same parameters, then checks that a later updateGoals call
 * keeps those parameters. The log test writes an entry through Koin, opens the log sheet, clears
 * it and checks the store. Each test launches the activity itself, after the rules have set up the
 * backend.
 */
package com.alex.caloriecounter

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.test.core.app.ActivityScenario
import com.alex.caloriecounter.data.local.ProfileDao
import com.alex.caloriecounter.data.remote.DebugLogStore
import com.alex.caloriecounter.data.repository.FoodRepository
import com.alex.caloriecounter.domain.DailyGoals
import com.alex.caloriecounter.domain.ProfileParams
import com.alex.caloriecounter.domain.calculateGoals
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SheetsTest {
    /**
     * Order 0 makes this the outer rule, so its before() sets the api.* system properties before
     * any activity starts. Its after() clears the session and stops Koin only once the compose
     * rule has finished.
     */
    @get:Rule(order = 0) val standIn = StandInRule()
    /**
     * An empty compose rule starts no activity, which lets each test launch MainActivity after the
     * backend settings are in place.
     */
    @get:Rule(order = 1) val compose = createEmptyComposeRule()

    @Test
    fun savedGoalsSheetStoresTheParamsAndShowsTheComputedGoals() {
        ActivityScenario.launch(MainActivity::class.java)
        compose.tap("Цели")
        compose.typeInto("Вес, кг", "70")
        compose.typeInto("Рост, см", "180")
        compose.typeInto("Возраст", "25")
        compose.tap("Женский")
        compose.tap("Средняя")
        compose.tap("Сохранить цели")
        compose.waitForText("Цель обновлена")

        // The test expects the tapped "Женский" and "Средняя" buttons to be stored as "Female" and
        // 1.55.
        val params = ProfileParams(70.0, 180.0, 25, "Female", 1.55)
        val goals = params.calculateGoals()
        assertEquals(1908, goals.calories)
        // Nothing has been logged, so the eaten side of each figure is 0 and the goal side comes
        // from the calculation above.
        compose.onNodeWithText("0 / 1908 ккал").assertExists()
        compose.onNodeWithText("Б 0/143 г · Ж 0/63 г · У 0/190 г · Кл 0/25 г").assertExists()
        // Takes the first value the DAO emits, which is the row the save wrote.
        val stored = runBlocking { koinGet<ProfileDao>().observe().first() }!!
        assertEquals(params, ProfileParams(stored.weightKg, stored.heightCm, stored.age, stored.gender, stored.activityMultiplier))
        assertEquals(goals.protein to goals.fiber, stored.proteinGoal to stored.fiberGoal)

        compose.tap("Цели")
        // Reopening the sheet prefills the weight with the stored Double, which prints as 70.0.
        compose.waitForText("70.0")

        // goals set on their own keep the stored body parameters
        runBlocking { koinGet<FoodRepository>().updateGoals(DailyGoals(2000, 150, 70, 200, 30)) }
        assertEquals(params, runBlocking { koinGet<FoodRepository>().observeProfileParams().first() })
    }

    @Test
    fun debugSheetShowsTheLogAndClearsIt() {
        ActivityScenario.launch(MainActivity::class.java)
        // Goes through Koin after launch, because the app starts the Koin context.
        koinGet<DebugLogStore>().add("Проверка журнала")
        compose.tap("Журнал")
        compose.waitForText("Проверка журнала", substring = true)
        compose.tap("Очистить")
        compose.waitForText("Журнал пуст")
        assertEquals("", koinGet<DebugLogStore>().logs.value)
    }
}
