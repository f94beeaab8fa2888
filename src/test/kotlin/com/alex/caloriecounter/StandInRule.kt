package com.alex.caloriecounter

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ActivityScenario
import com.alex.caloriecounter.data.remote.MobileApiClient
import com.alex.caloriecounter.data.remote.MobileSessionStore
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.rules.ExternalResource
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Shadows.shadowOf
import standin.StandInBackend

/**
 * A fresh stand-in backend for each test, with the app's API settings pointed at it; afterwards
 * the stored session is cleared (DataStore outlives the test's Application) and Koin stopped.
 */
class StandInRule : ExternalResource() {
    lateinit var backend: StandInBackend

    override fun before() {
        backend = StandInBackend()
        System.setProperty("api.host", "localhost")
        System.setProperty("api.fallbackHost", "127.0.0.1")
        System.setProperty("api.port", backend.port.toString())
    }

    override fun after() {
        runBlocking { koinGet<MobileSessionStore>().clear() }
        stopKoin()
        backend.close()
    }

    /** Pairs the app's own client with the stand-in, as "Создать код", "/linkapp" and "Проверить связь" do. */
    fun link() = runBlocking {
        val api = koinGet<MobileApiClient>()
        val start = api.beginPairing()
        backend.telegram("/linkapp ${start.code}")
        check(api.pollPairing(start))
    }
}

inline fun <reified T : Any> koinGet(): T = GlobalContext.get().get()

// The screen follows the view model's state, which network and database replies change from
// other threads: each step waits for the node that it needs.
fun ComposeTestRule.waitForText(text: String, substring: Boolean = false) =
    waitUntil(15_000) { onAllNodesWithText(text, substring).fetchSemanticsNodes().isNotEmpty() }

fun ComposeTestRule.tap(text: String, index: Int = 0) {
    val matcher = hasText(text) or hasContentDescription(text)
    waitUntil(15_000) { onAllNodes(matcher).fetchSemanticsNodes().size > index }
    onAllNodes(matcher)[index].performClick()
}

fun ComposeTestRule.typeInto(label: String, text: String) {
    val matcher = hasSetTextAction() and hasText(label, substring = true)
    waitUntil(15_000) { onAllNodes(matcher).fetchSemanticsNodes().isNotEmpty() }
    onAllNodes(matcher)[0].performTextReplacement(text)
}

/** Taps "Фото" and answers the image picker that it starts with [file]. */
fun ComposeTestRule.pickPhoto(scenario: ActivityScenario<MainActivity>, file: File) {
    tap("Фото")
    scenario.onActivity { activity ->
        val picker = shadowOf(activity).nextStartedActivityForResult.intent
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file.absoluteFile)))
    }
}
