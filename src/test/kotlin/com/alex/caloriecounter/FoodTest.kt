package com.alex.caloriecounter

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.test.core.app.ActivityScenario
import com.alex.caloriecounter.data.local.FoodLogDao
import com.alex.caloriecounter.data.local.FoodLogEntity
import com.alex.caloriecounter.data.remote.DebugLogStore
import com.alex.caloriecounter.data.remote.MobileApiClient
import com.alex.caloriecounter.data.remote.MobileSessionStore
import com.alex.caloriecounter.data.repository.FoodRepository
import com.alex.caloriecounter.domain.FoodAnalysis
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FoodTest {
    @get:Rule(order = 0) val standIn = StandInRule()
    @get:Rule(order = 1) val compose = createEmptyComposeRule()

    private fun launchLinked(): ActivityScenario<MainActivity> {
        standIn.link()
        return ActivityScenario.launch(MainActivity::class.java).also { compose.waitForText("Анализировать") }
    }

    private fun entry(description: String, createdAtMillis: Long) = FoodLogEntity(
        description = description, calories = 10, protein = 1, fat = 1, carbs = 1, fiber = 0,
        reasoning = "", sourceText = "", createdAtMillis = createdAtMillis
    )

    @Test
    fun analyzeCorrectAndSaveAnEntry() {
        launchLinked()
        compose.typeInto("Что съели?", "гречка 200 г")
        compose.tap("Анализировать")
        compose.waitForText("220 ккал · Б 8 г · Ж 2 г · У 43 г · Кл 5 г")
        compose.typeInto("Поправка", "на самом деле 150 г")
        compose.tap("Поправить")
        compose.waitForText("165 ккал · Б 6 г · Ж 2 г · У 32 г · Кл 4 г")
        compose.tap("Сохранить")
        compose.waitForText("Гречка 150 г: 165 ккал")
        compose.onNodeWithText("165 / 1800 ккал").assertExists()
        compose.onNodeWithText("Гречка 150 г").assertExists()
        compose.onNodeWithText("гречка 200 г").assertDoesNotExist()
        compose.onNodeWithText("Поправить").assertDoesNotExist()

        val remote = runBlocking { koinGet<MobileApiClient>().getToday() }.single()
        assertEquals("Гречка 150 г" to 165, remote.analysis.description to remote.analysis.calories)
        val local = runBlocking { koinGet<FoodRepository>().observeToday().first() }.single()
        assertEquals(remote.id to "гречка 200 г", local.remoteId to local.sourceText)
    }

    @Test
    fun blankInputOrCorrectionIsRefusedAndDismissKeepsTheInput() {
        launchLinked()
        compose.tap("Анализировать")
        compose.onNodeWithText("Добавь описание еды или фото").assertExists()
        compose.typeInto("Что съели?", "банан")
        compose.tap("Анализировать")
        compose.waitForText("Банан 100 г")
        compose.tap("Поправить")
        compose.onNodeWithText("Напиши, что поправить").assertExists()
        compose.onNodeWithText("89 ккал · Б 1 г · Ж 0 г · У 23 г · Кл 3 г").assertExists()
        compose.tap("Отменить")
        compose.onNodeWithText("Банан 100 г").assertDoesNotExist()
        compose.onNodeWithText("банан").assertExists()
        assertTrue(runBlocking { koinGet<MobileApiClient>().getToday() }.isEmpty())
    }

    @Test
    fun aPickedPhotoIsReadDownscaledAndSentAsJpeg() {
        val photo = File.createTempFile("meal", ".jpg")
        ImageIO.write(BufferedImage(4000, 3000, BufferedImage.TYPE_INT_RGB), "jpg", photo)
        val scenario = launchLinked()
        compose.pickPhoto(scenario, photo)
        compose.waitForText("Фото выбрано")
        compose.tap("Анализировать")
        compose.waitForText("Блюдо с фото 250 г")
        compose.onNodeWithText("Фото 1000×750", substring = true).assertExists()
    }

    @Test
    fun deleteRemovesARemoteEntryHereAndAtTheBackendAndALocalOnlyOneHere() {
        standIn.link()
        runBlocking { koinGet<MobileApiClient>().saveFood(FoodAnalysis("Хлеб 50 г", 133, 5, 2, 25, 1, ""), "хлеб") }
        ActivityScenario.launch(MainActivity::class.java)
        compose.waitForText("Хлеб 50 г") // synced from the backend
        runBlocking { koinGet<FoodLogDao>().insert(entry("Локальная запись", System.currentTimeMillis())) }
        compose.waitForText("Локальная запись")
        compose.tap("Удалить")
        compose.waitUntil(5_000) { compose.onAllNodesWithContentDescription("Удалить").fetchSemanticsNodes().size == 1 }
        compose.onNodeWithText("Хлеб 50 г").assertExists()
        compose.tap("Удалить")
        compose.waitUntil(5_000) { compose.onAllNodesWithContentDescription("Удалить").fetchSemanticsNodes().isEmpty() }
        assertTrue(runBlocking { koinGet<MobileApiClient>().getToday() }.isEmpty())
    }

    @Test
    fun aBackendFailureOnSaveOrDeleteIsShownAndKeepsTheCardAndTheEntry() {
        standIn.link()
        runBlocking { koinGet<MobileApiClient>().saveFood(FoodAnalysis("Хлеб 50 г", 133, 5, 2, 25, 1, ""), "хлеб") }
        ActivityScenario.launch(MainActivity::class.java)
        compose.waitForText("Хлеб 50 г")
        compose.typeInto("Что съели?", "банан")
        compose.tap("Анализировать")
        compose.waitForText("Банан 100 г")
        standIn.backend.close()
        compose.tap("Сохранить")
        compose.waitForText("UNAVAILABLE", substring = true)
        compose.onNodeWithText("Банан 100 г").assertExists()
        compose.tap("Удалить")
        compose.waitUntil(15_000) { compose.waitForIdle(); koinGet<DebugLogStore>().logs.value.contains("Delete failed in ViewModel") }
        compose.onNodeWithText("Хлеб 50 г").assertExists()
    }

    @Test
    fun startSyncReplacesTodaysRowsWithTheBackendsAndKeepsOtherDays() {
        standIn.link()
        val dao = koinGet<FoodLogDao>()
        val yesterday = System.currentTimeMillis() - 86_400_000
        runBlocking {
            koinGet<MobileApiClient>().saveFood(FoodAnalysis("Творог 200 г", 242, 34, 10, 4, 0, ""), "творог")
            dao.insert(entry("Вчерашний ужин", yesterday))
            dao.insert(entry("Несинхронная запись", System.currentTimeMillis()))
        }
        ActivityScenario.launch(MainActivity::class.java)
        compose.waitForText("Творог 200 г")
        compose.onNodeWithText("Несинхронная запись").assertDoesNotExist()
        compose.onNodeWithText("242 / 1800 ккал").assertExists()
        val kept = runBlocking { dao.observeForDay(yesterday - 1, yesterday + 1).first() }
        assertEquals(listOf("Вчерашний ужин"), kept.map { it.description })
    }

    @Test
    fun aFailedStartSyncIsOnlyLogged() {
        standIn.link()
        val store = koinGet<MobileSessionStore>()
        runBlocking { store.save(store.current()!!.copy(refreshToken = "stale")) }
        ActivityScenario.launch(MainActivity::class.java)
        compose.waitForText("Анализировать")
        compose.tap("Журнал")
        compose.waitForText("Initial diary sync failed", substring = true)
    }
}
