package com.dratebex.dratebex

import android.os.Looper
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTouchInput
import androidx.test.core.app.ActivityScenario
import com.dratebex.androidcoresdk.architecture.model.Session
import com.dratebex.androidcoresdk.core.modules.chat.ChatAreaTest
import com.dratebex.androidcoresdk.core.service.navigation.NavigationService
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.server.billingState

/** Chat jobs through the screens: start a direct chat, send, react, mute in its settings, schedule and edit, start a group chat (C2, C3, C5, C6, C9, C10). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class ChatSettingsScreenTest : ChatAreaTest() {
    @get:Rule
    val compose = createEmptyComposeRule()

    /** Frames are advanced by hand: progress indicators never let the screen idle. */
    private fun await(what: String, done: () -> Boolean) {
        val until = System.currentTimeMillis() + 15_000
        while (!done()) {
            check(System.currentTimeMillis() < until) { "$what; route " + NavigationService.shared.currentRoute() + "; " + shown() }
            compose.mainClock.advanceTimeByFrame()
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
    }

    private fun has(text: String) = compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty()
    private fun awaitText(text: String) = await("\"$text\" not shown") { has(text) }
    private fun awaitIcon(desc: String) = await("no \"$desc\"") { compose.onAllNodes(hasContentDescription(desc)).fetchSemanticsNodes().isNotEmpty() }

    private fun shown(): List<String> {
        val out = mutableListOf<String>()
        fun walk(n: SemanticsNode) {
            if (n.config.contains(SemanticsProperties.Text)) out.add(n.config[SemanticsProperties.Text].joinToString())
            if (n.config.contains(SemanticsProperties.ContentDescription)) out.add("[" + n.config[SemanticsProperties.ContentDescription].joinToString() + "]")
            n.children.forEach { walk(it) }
        }
        compose.onAllNodes(isRoot()).fetchSemanticsNodes().forEach { walk(it) }
        return out
    }

    private fun node(n: SemanticsNode) = compose.onNode(SemanticsMatcher("node ${n.id}") { it.id == n.id })

    /** Clickable nodes in the top app bar (its icons carry no description), left to right. */
    private fun topBarButtons(): List<SemanticsNode> {
        val root = compose.onAllNodes(isRoot()).fetchSemanticsNodes().first().boundsInRoot
        return compose.onAllNodes(hasClickAction()).fetchSemanticsNodes()
            .filter { it.boundsInRoot.bottom < root.height * 0.1f && it.boundsInRoot.top >= 0f }
            .sortedBy { it.boundsInRoot.left }
    }

    /** Taps until [done] holds: right after going back, a closing sheet or screen may still take the first tap. */
    private fun tapUntil(what: String, tap: () -> Unit, done: () -> Boolean) {
        repeat(5) {
            tap()
            repeat(60) {
                if (done()) return
                compose.mainClock.advanceTimeByFrame()
                shadowOf(Looper.getMainLooper()).idle()
            }
        }
        await(what, done)
    }

    private fun openMenu(item: String) =
        tapUntil("no \"$item\"", { compose.onNode(hasContentDescription("Floating action button.")).performClick() }) { has(item) }

    private fun back(activity: ActivityScenario<MainActivity>) = activity.onActivity { it.onBackPressedDispatcher.onBackPressed() }

    @Test
    fun startChatsReactMuteScheduleAndEdit() {
        val orla = user("Orla").also { store.billingState.proUsers.add(it.id) }
        val piet = user("Piet")
        val quin = user("Quin")
        val rhea = user("Rhea")
        val activity = ActivityScenario.launch(MainActivity::class.java)
        awaitText("Log In")
        compose.onNode(hasText("Log In")).performClick()
        awaitText("Forgot Password?")
        compose.onAllNodes(hasSetTextAction())[0].performTextInput(orla.email!!)
        compose.onAllNodes(hasSetTextAction())[1].performTextInput("secret1")
        compose.onNode(hasText("Log In")).performClick()
        await("not signed in") { Session.shared.currentUser?.userId == orla.id }
        compose.mainClock.autoAdvance = false
        // After a password login the app offers a passkey; "Maybe Later" puts the prompt away.
        awaitText("Maybe Later")
        compose.onNode(hasText("Maybe Later")).performClick()
        awaitText("CHAT")
        compose.onAllNodes(hasText("CHAT"))[0].performClick()
        awaitIcon("Floating action button.")

        // C2: the "+" menu's Create Chat, then the people picker, starts a direct chat.
        openMenu("Create Chat")
        compose.onNode(hasText("Create Chat")).performClick()
        awaitText("Search by name")
        compose.onAllNodes(hasSetTextAction()).let { it[it.fetchSemanticsNodes().size - 1] }.performTextInput("Piet")
        awaitText("Piet Test")
        compose.onAllNodes(hasText("Piet Test"))[0].performClick()
        await("no chat") { chats.chats.any { it.members.toSet() == setOf(orla.id, piet.id) } }
        val c = chats.chats.last { it.members.toSet() == setOf(orla.id, piet.id) }
        await("no input") { compose.onAllNodes(hasSetTextAction() and hasText("Type a message")).fetchSemanticsNodes().isNotEmpty() }

        // C3: send.
        compose.onNode(hasSetTextAction() and hasText("Type a message")).performTextInput("Hello Piet")
        compose.onNode(hasContentDescription("Chat Send")).performClick()
        await("not sent") { chats.messages.any { it.chatId == c.id && it.message == "Hello Piet" } }
        await("not shown") { compose.onAllNodes(hasText("Hello Piet")).fetchSemanticsNodes().isNotEmpty() && compose.onAllNodes(hasSetTextAction() and hasText("Hello Piet")).fetchSemanticsNodes().isEmpty() }
        val sent = chats.messages.last { it.chatId == c.id && it.message == "Hello Piet" }

        // C6: a long press offers Like.
        compose.onNode(hasText("Hello Piet")).performTouchInput { longClick() }
        awaitText("Like")
        compose.onNode(hasText("Like")).performClick()
        await("no like") { sent.likes.values.any { orla.id in it } }

        // C5: the top bar's setting button opens chat settings; mute.
        awaitIcon("chat-setting")
        compose.onNode(hasContentDescription("chat-setting")).performClick()
        awaitText("Mute Notifications")
        compose.onNode(hasText("Mute Notifications")).performClick()
        await("not muted") { orla.id in c.muted }
        back(activity)
        await("no input") { compose.onAllNodes(hasSetTextAction() and hasText("Type a message")).fetchSemanticsNodes().isNotEmpty() }

        // C9: the clock tool schedules the typed message for the suggested time.
        compose.onNode(hasSetTextAction() and hasText("Type a message")).performTextInput("See you at six")
        // The first clock is the chat's scheduled-message indicator, the last the input tool.
        compose.onAllNodes(hasContentDescription("Scheduled messages")).let { it[it.fetchSemanticsNodes().size - 1] }.performClick()
        awaitText("Set Time")
        compose.onNode(hasText("Save")).performClick()
        await("not scheduled") { chats.scheduled.any { it.chatId == c.id && it.message == "See you at six" } }
        val scheduled = chats.scheduled.last { it.chatId == c.id }

        // C10: the chat list's top-bar clock opens the scheduled list; a row opens the editor.
        back(activity)
        awaitIcon("Floating action button.")
        tapUntil("no scheduled list", { node(topBarButtons().last()).performClick() }) { has("See you at six") }
        compose.onAllNodes(hasText("See you at six"))[0].performClick()
        awaitText("Edit Message")
        compose.onAllNodes(hasSetTextAction()).let { it[it.fetchSemanticsNodes().size - 1] }.let {
            it.performTextClearance()
            it.performTextInput("See you at seven")
        }
        compose.onAllNodes(hasText("Save")).let { it[it.fetchSemanticsNodes().size - 1] }.performClick()
        await("not edited") { scheduled.message == "See you at seven" }
        back(activity)
        awaitIcon("Floating action button.")

        // C2: the "+" menu's Create Chat Group picks several people and starts with "Start" in the sheet's bar.
        openMenu("Create Chat Group")
        compose.onNode(hasText("Create Chat Group")).performClick()
        awaitText("Search by name")
        for (name in listOf("Quin", "Rhea")) {
            compose.onAllNodes(hasSetTextAction()).let { it[it.fetchSemanticsNodes().size - 1] }.let {
                it.performTextClearance()
                it.performTextInput(name)
            }
            awaitText("$name Test")
            // A picked user shows by first name in the row of the selected.
            tapUntil("$name not picked", { compose.onNode(hasText("$name Test")).performClick() }) {
                compose.onAllNodes(SemanticsMatcher.expectValue(SemanticsProperties.Text, listOf(AnnotatedString(name))), useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()
            }
        }
        compose.onNode(hasText("Start")).performClick()
        await("no group") { chats.chats.any { it.type == "group" && it.members.toSet() == setOf(orla.id, quin.id, rhea.id) } }
        awaitText("Quin, Rhea")
        activity.close()
    }
}
