package com.dratebex.androidcoresdk.core.modules.chat

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import com.dratebex.ScreenDriver
import com.dratebex.androidcoresdk.core.service.navigation.NavigationService
import com.dratebex.dratebex.MainActivity
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The chat screens as a user sees them: the chat tab lists the chat, a chat link opens it with its messages (jobs C1, C3, C4). */
@RunWith(RobolectricTestRunner::class)
class ChatScreenTest : ChatAreaTest() {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val screen = ScreenDriver(compose)

    @Test
    fun chatListAndAChatOpenedByItsLink() {
        val ann = user("Ann")
        val c = chatWithMessage(ann, user("Bob"), "See you at practice")
        logIn(ann)
        compose.mainClock.autoAdvance = false
        val activity = ActivityScenario.launch(MainActivity::class.java)
        // The signed-in app's graph holds the chat routes once it is built.
        screen.await("no chat list") {
            var ok = false
            activity.onActivity { ok = runCatching { NavigationService.shared.navController!!.navigate("chats") }.isSuccess }
            ok
        }
        screen.awaitText("Bob Test")
        assertTrue(compose.onAllNodes(hasText("See you at practice")).fetchSemanticsNodes().isNotEmpty())

        activity.onActivity { NavigationService.shared.navController!!.navigate("chat/token/${c.token}") }
        screen.awaitText("See you at practice")
        screen.await("no input") { compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() }
        assertTrue(compose.onAllNodes(hasText("Bob Test")).fetchSemanticsNodes().isNotEmpty())
        activity.close()
    }
}
