package com.dratebex.androidcoresdk.core.modules.chat

import android.os.Looper
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import com.dratebex.androidcoresdk.core.service.navigation.NavigationService
import com.dratebex.dratebex.MainActivity
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The chat screens as a user sees them: the chat tab lists the chat, a chat link opens it with its messages (jobs C1, C3, C4). */
@RunWith(RobolectricTestRunner::class)
class ChatScreenTest : ChatAreaTest() {
    @get:Rule
    val compose = createEmptyComposeRule()

    /** Frames are advanced by hand: progress indicators never let the screen idle. */
    private fun waitForText(text: String) {
        val until = System.currentTimeMillis() + 15_000
        while (System.currentTimeMillis() < until) {
            compose.mainClock.advanceTimeByFrame()
            shadowOf(Looper.getMainLooper()).idle()
            if (compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty()) return
            Thread.sleep(5)
        }
        throw AssertionError("No \"$text\" on the screen")
    }

    @Test
    fun chatListAndAChatOpenedByItsLink() {
        val ann = user("Ann")
        val c = chatWithMessage(ann, user("Bob"), "See you at practice")
        logIn(ann)
        compose.mainClock.autoAdvance = false
        val activity = ActivityScenario.launch(MainActivity::class.java)
        val until = System.currentTimeMillis() + 15_000
        // The signed-in app's graph holds the chat routes.
        fun ready() = NavigationService.shared.navController?.let { nav -> runCatching { nav.graph.findNode("chat/token/{token}") != null }.getOrDefault(false) } == true
        while (!ready() && System.currentTimeMillis() < until) {
            compose.mainClock.advanceTimeByFrame()
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        activity.onActivity { NavigationService.shared.navController!!.navigate("chats") }
        waitForText("Bob Test")
        assertTrue(compose.onAllNodes(hasText("See you at practice")).fetchSemanticsNodes().isNotEmpty())

        activity.onActivity { NavigationService.shared.navController!!.navigate("chat/token/${c.token}") }
        waitForText("See you at practice")
        waitFor { compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() }
        assertTrue(compose.onAllNodes(hasText("Bob Test")).fetchSemanticsNodes().isNotEmpty())
        activity.close()
    }
}
