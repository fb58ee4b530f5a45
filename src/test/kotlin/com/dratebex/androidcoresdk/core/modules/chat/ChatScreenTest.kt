package com.dratebex.androidcoresdk.core.modules.chat

import android.content.Intent
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.platform.app.InstrumentationRegistry
import com.dratebex.ScreenDriver
import com.dratebex.androidcoresdk.architecture.model.Session
import com.dratebex.androidcoresdk.component.documentpicker.SYDocumentPicker
import com.dratebex.androidcoresdk.core.service.navigation.NavigationService
import com.dratebex.dratebex.MainActivity
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** The chat screens as a user sees them: the chat tab lists the chat, a chat link or a tapped chat push opens it with its messages. */
@RunWith(RobolectricTestRunner::class)
class ChatScreenTest : ChatAreaTest() {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val screen = ScreenDriver(compose)

    /** A notification's tap: the push's fields as the launch intent's extras. */
    private fun pushTap(chatToken: String) = Intent(ApplicationProvider.getApplicationContext(), MainActivity::class.java)
        .putExtra("title", "Bob Test").putExtra("body", "Hi").putExtra("data", """{"data":{"type":"chat","chatToken":"$chatToken"}}""")

    @Test
    fun chatListAndAChatOpenedByItsLinkOrPush() {
        val ann = user("Ann")
        val c = chatWithMessage(ann, user("Bob"), "See you at practice")
        val d = chatWithMessage(ann, user("Cy"), "Pushed hello")
        logIn(ann)
        compose.mainClock.autoAdvance = false
        // A chat push tapped with the app closed (no user known until the session resumes) starts the app on that chat.
        Session.shared.currentUser = null
        val activity = ActivityScenario.launch<MainActivity>(pushTap(d.token))
        screen.awaitText("Pushed hello")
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

        // A push tapped while the app shows opens its chat too; one of an unknown chat tells it failed and goes on to the
        // chat list, instead of staying on "Loading chat...".
        activity.onActivity { InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(it, pushTap(d.token)) }
        screen.await("push not opened") { screen.showing("Pushed hello") && !screen.showing("See you at practice") }
        activity.onActivity { InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(it, pushTap("no-such-chat")) }
        screen.await("no error") { ShadowToast.getTextOfLatestToast() == "Failed to get Chat" }
        screen.await("not on the chat list") { screen.showing("See you at practice") && !screen.showing("Loading chat...") }
        activity.close()
    }

    /** A group chat with six others shows three of them on its avatar and counts the three it hides on the fourth: "3+". */
    @Test
    fun aGroupChatsAvatarCountsTheMembersItHides() {
        val ann = user("Ann")
        val others = listOf("Bob", "Cy", "Dee", "Eve", "Fay", "Gus").map { user(it) }
        chatWithMessage(ann, others[0], "Dinner at eight", "group", null, *others.drop(1).toTypedArray())
        logIn(ann)
        compose.mainClock.autoAdvance = false
        val activity = ActivityScenario.launch(MainActivity::class.java)
        // The app offers a passkey once signed in; "Maybe Later" puts the prompt away.
        screen.tap("Maybe Later")
        screen.tab("CHAT")
        screen.awaitText("Dinner at eight")
        screen.awaitText("3+", substring = false)
        activity.close()
    }

    /** A document too large for the uploader fails in the chat's upload strip: its info button opens "Uploading error!", whose OK closes it. */
    @Test
    fun aFailedUploadsErrorClosesOnOk() {
        val ann = user("Ann")
        val c = chatWithMessage(ann, user("Bob"), "Send the plan")
        logIn(ann)
        compose.mainClock.autoAdvance = false
        val activity = ActivityScenario.launch(MainActivity::class.java)
        screen.await("no chat") {
            var ok = false
            activity.onActivity { ok = runCatching { NavigationService.shared.navController!!.navigate("chat/token/${c.token}") }.isSuccess }
            ok
        }
        screen.awaitText("Send the plan")
        // The input's attachment icon: the second, from the left, of the icons in Chat Send's row (camera, attachment, …, Chat Send).
        SYDocumentPicker.shared.onSelectDocumentCallback = null
        screen.await("no document picker") {
            SYDocumentPicker.shared.onSelectDocumentCallback != null || false.also { runCatching {
                val row = compose.onNode(hasContentDescription("Chat Send")).fetchSemanticsNode().boundsInRoot.top
                val id = compose.onAllNodes(hasClickAction()).fetchSemanticsNodes().filter { it.boundsInRoot.top == row }.sortedBy { it.boundsInRoot.left }[1].id
                compose.onNode(SemanticsMatcher("the attachment icon") { it.id == id }).performClick()
            } }
        }
        activity.onActivity { SYDocumentPicker.shared.onSelectDocumentCallback!!(screen.bigFile("plan.pdf", 600), "application/pdf", "pdf", "plan.pdf") }
        screen.okClosesUploadError("plan.pdf")
        activity.close()
    }
}
