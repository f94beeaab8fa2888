package com.alex.caloriecounter

import android.content.ClipboardManager
import android.content.Context
import android.os.Looper
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.alex.caloriecounter.data.remote.DebugLogStore
import com.alex.caloriecounter.data.remote.MobileApiClient
import com.alex.caloriecounter.data.remote.MobileSessionStore
import com.alex.caloriecounter.domain.FoodAnalysis
import io.grpc.Status
import io.grpc.StatusException
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class PairingTest {
    @get:Rule(order = 0) val standIn = StandInRule()
    @get:Rule(order = 1) val compose = createEmptyComposeRule()

    @Test
    fun pairingLinksStoresTheSessionAndSyncsToday() {
        // a log already at the backend for this account, saved by an earlier pairing of the app
        standIn.link()
        runBlocking {
            koinGet<MobileApiClient>().saveFood(FoodAnalysis("Яблоко 150 г", 78, 0, 0, 21, 4, ""), "яблоко 150 г")
            koinGet<MobileSessionStore>().clear()
        }
        ActivityScenario.launch(MainActivity::class.java)
        val command = createCode()
        compose.tap(command)
        val clipboard = ApplicationProvider.getApplicationContext<Context>().getSystemService(ClipboardManager::class.java)!!
        assertEquals(command, clipboard.primaryClip!!.getItemAt(0).text)
        assertEquals("Команда скопирована", ShadowToast.getTextOfLatestToast())

        compose.tap("Проверить связь")
        compose.waitForText("Пока ждём подтверждения в Telegram")
        assertEquals("Приложение привязано", standIn.backend.telegram(command))
        compose.tap("Проверить связь")
        compose.waitForText("Яблоко 150 г")
        compose.onNodeWithText("Проверить связь").assertDoesNotExist()
        compose.onNodeWithText("78 / 1800 ккал").assertExists()
        assertTrue(runBlocking { koinGet<MobileSessionStore>().current() } != null)
    }

    @Test
    fun aFailedSyncAfterLinkingIsOnlyLoggedAndTheAppIsLinked() {
        ActivityScenario.launch(MainActivity::class.java)
        standIn.backend.telegram(createCode())
        compose.tap("Проверить связь")
        // the network goes once the link is stored, before the diary sync that follows it
        val main = shadowOf(Looper.getMainLooper())
        val log = koinGet<DebugLogStore>().logs
        compose.waitUntil(15_000) { if (!main.isIdle) main.runOneTask(); log.value.contains("Android device linked") }
        standIn.backend.close()
        compose.waitForText("Что съели?")
        assertTrue(log.value.contains("Diary sync after pairing failed"))
    }

    private fun createCode(): String {
        compose.tap("Создать код")
        compose.waitForText("/linkapp ", substring = true)
        return compose.onAllNodesWithText("/linkapp ", substring = true).fetchSemanticsNodes()[0]
            .config[SemanticsProperties.Text].single().text
    }

    @Test
    fun foodCallRefreshesTokensFirstAndAStaleRefreshTokenIsRefused() = runBlocking {
        standIn.link()
        val store = koinGet<MobileSessionStore>()
        val linked = store.current()!!
        val analysis = koinGet<MobileApiClient>().analyzeFood("гречка 200 г", null)
        assertEquals(220, analysis.calories)
        // the stand-in refuses the old access token once refreshed, so the call went with the new one
        val refreshed = store.current()!!
        assertNotEquals(linked.accessToken, refreshed.accessToken)
        assertNotEquals(linked.refreshToken, refreshed.refreshToken)

        store.save(linked)
        val refused = runCatching { koinGet<MobileApiClient>().getToday() }.exceptionOrNull()
        assertEquals(Status.Code.UNAUTHENTICATED, (refused as StatusException).status.code)
    }

    @Test
    fun unresolvablePrimaryHostGoesThroughTheFallbackEndpoint() = runBlocking {
        System.setProperty("api.host", "api.app.example")
        val start = koinGet<MobileApiClient>().beginPairing()
        assertEquals(4, start.code.length)
        assertTrue(koinGet<DebugLogStore>().logs.value.contains("Primary API DNS lookup failed; retrying secure fallback endpoint"))
    }

    @Test
    fun whenNeitherHostResolvesCreatingACodeShowsTheNetworkError() {
        System.setProperty("api.host", "api.app.example")
        System.setProperty("api.fallbackHost", "fallback.invalid")
        ActivityScenario.launch(MainActivity::class.java)
        compose.tap("Создать код")
        compose.waitForText("Не удалось подключиться к серверу. Проверьте интернет и повторите попытку.")
        compose.onNodeWithText("Создать код").assertExists()
    }
}
