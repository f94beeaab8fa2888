/*
 * Runs an interactive session inside one Robolectric test: each line read from standard input goes
 * to the tap, typeInto and pickPhoto helpers or to the backend's telegram. After every command,
 * show waits for the UI to settle and prints a text dump of the semantics tree. A failing command
 * prints one line and the loop goes on. End of input closes the scenario.
 */
package com.alex.caloriecounter

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.test.hasProgressBarRangeInfo
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import java.io.File
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import standin.StandInBackend

/**
 * Not a test: the app's start for a user (tools/start.sh). Starts MainActivity through the manifest
 * against the stand-in backend (its own, or one already running on port standin.port), prints the
 * texts of the screen (and draws it to target/screenshots/home.png where Robolectric draws
 * natively), then takes commands from standard input: tap [N] TEXT, type LABEL = TEXT,
 * photo FILE, /linkapp CODE (to the stand-in's bot), show; each prints the screen again.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class StartApp {
    @get:Rule val compose = createEmptyComposeRule()

    @Test
    fun run() {
        val port = System.getProperty("standin.port")
        // When standin.port is given, no backend is created here, so backend stays null and
        // /linkapp lines only print a hint. Unlike StandInRule, this sets no api.fallbackHost.
        val backend = if (port == null) StandInBackend() else null
        System.setProperty("api.host", "localhost")
        System.setProperty("api.port", port ?: backend!!.port.toString())
        val scenario = ActivityScenario.launch(MainActivity::class.java)
        show(scenario)
        while (true) {
            val line = readLine()?.trim() ?: break
            // A command that fails, such as no matching node within the helpers' wait, is caught
            // here and printed as the first line of its message instead of ending the session.
            runCatching {
                when {
                    line.startsWith("/linkapp") -> println("bot: " + (backend?.telegram(line) ?: "send it to the stand-in on port $port"))
                    line.startsWith("tap ") -> {
                        // "tap 2 Сохранить" gives n = 2, text "Сохранить" and index 1, the second
                        // match. "tap Сохранить цели" gives n = null, the whole rest as text and
                        // index 0.
                        val n = line.split(" ")[1].toIntOrNull()
                        val text = if (n == null) line.removePrefix("tap ") else line.substringAfter("tap $n ")
                        compose.tap(text, (n ?: 1) - 1)
                    }
                    line.startsWith("type ") -> {
                        // limit = 2 lets the text itself contain " = ". A line without " = "
                        // yields one part, the destructuring throws, and runCatching reports it.
                        val (label, text) = line.removePrefix("type ").split(" = ", limit = 2)
                        compose.typeInto(label, text)
                    }
                    line.startsWith("photo ") -> compose.pickPhoto(scenario, File(line.removePrefix("photo ")))
                    line == "show" || line.isEmpty() -> Unit
                    else -> println("commands: tap [N] TEXT | type LABEL = TEXT | photo FILE | /linkapp CODE | show")
                }
            }.onFailure { println("! ${it.message?.lineSequence()?.firstOrNull()}") }
            show(scenario)
        }
        scenario.close()
    }

    private fun show(scenario: ActivityScenario<MainActivity>) {
        // network replies arrive on other threads: wait until no progress shows and the screen stops changing
        var last = ""
        var unchanged = 0
        // At most 60 rounds of 250 ms, about 15 s. The loop stops once the text has stayed the
        // same, with no indeterminate progress bar, for 4 rounds in a row.
        for (i in 0 until 60) {
            compose.waitForIdle()
            val now = screenText()
            val busy = compose.onAllNodes(hasProgressBarRangeInfo(ProgressBarRangeInfo.Indeterminate)).fetchSemanticsNodes().isNotEmpty()
            unchanged = if (now == last && !busy) unchanged + 1 else 0
            if (unchanged == 4) break
            last = now
            Thread.sleep(250)
        }
        ShadowToast.getTextOfLatestToast()?.let { println("toast: $it") }
        // Reset so that the next show does not print the same toast again.
        ShadowToast.reset()
        println("---- screen ----\n$last----------------")
        // Only native graphics mode draws real pixels, and every show overwrites the same
        // home.png.
        if (System.getProperty("robolectric.graphicsMode") == "NATIVE") scenario.onActivity { activity ->
            val view = activity.window.decorView
            val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            view.draw(Canvas(bitmap))
            val out = File("target/screenshots/home.png").apply { parentFile.mkdirs() }
            out.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
    }

    private fun screenText(): String = buildString {
        fun walk(node: SemanticsNode) {
            val c = node.config
            // An editable field prints as "[label: value]", its Text property being the label. Any
            // other node prints its texts joined by spaces.
            c.getOrNull(SemanticsProperties.EditableText)?.let { append("[${c.getOrNull(SemanticsProperties.Text)?.joinToString() ?: ""}: $it]\n") }
                ?: c.getOrNull(SemanticsProperties.Text)?.let { append(it.joinToString(" ") + "\n") }
            c.getOrNull(SemanticsProperties.ContentDescription)?.let { append("(${it.joinToString()})\n") }
            node.children.forEach(::walk)
        }
        // The unmerged tree gives each child node its own line. Each root, for example a popup's,
        // is walked separately.
        compose.onAllNodes(isRoot(), useUnmergedTree = true).fetchSemanticsNodes().forEach(::walk)
    }
}
