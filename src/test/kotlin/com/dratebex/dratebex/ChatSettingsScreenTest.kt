package com.dratebex.dratebex

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTouchInput
import androidx.test.core.app.ActivityScenario
import com.dratebex.ScreenDriver
import com.dratebex.androidcoresdk.architecture.model.Session
import com.dratebex.androidcoresdk.core.modules.chat.ChatAreaTest
import com.dratebex.androidcoresdk.core.service.User.UserService
import com.dratebex.androidcoresdk.core.service.navigation.NavigationService
import com.dratebex.call
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.server.ChatData
import stubs.server.ContactState
import stubs.server.StandInStore
import stubs.server.billingState
import stubs.server.contacts
import com.dratebex.androidcoresdk.core.architecture.SYModule
import com.dratebex.androidcoresdk.core.architecture.SYModuleManager
import com.dratebex.androidcoresdk.core.foundation.Chat
import com.dratebex.androidcoresdk.core.modules.chat.ChatListEventHandler
import com.dratebex.androidcoresdk.core.service.modal.BottomSheetService
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

/** Chat jobs through the screens: start a direct chat, send, react, mute in its settings, schedule and edit, start a group chat, start a team chat. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class ChatSettingsScreenTest : ChatAreaTest() {
    // Its effects resume where a call ends (off the main thread too), as the chat wizard's once did when it opened the new chat.
    @get:Rule
    val compose = createEmptyComposeRule()

    private val screen = ScreenDriver(compose)

    private fun awaitIcon(desc: String) = screen.await("no \"$desc\"") { compose.onAllNodes(hasContentDescription(desc)).fetchSemanticsNodes().isNotEmpty() }

    private fun awaitInput() = screen.await("no input") { compose.onAllNodes(hasSetTextAction() and hasText("Type a message")).fetchSemanticsNodes().isNotEmpty() }

    /** The last text field on screen (a sheet's or dialog's over the screen below). */
    private fun lastField() = compose.onAllNodes(hasSetTextAction()).let { it[it.fetchSemanticsNodes().size - 1] }

    /** Taps until [done] holds, again every 60 frames: right after going back, a closing sheet or screen may still take a tap, or the node go. */
    private fun tapUntil(what: String, tap: () -> Unit, done: () -> Boolean) {
        var frames = 0
        screen.await(what) { done().also { if (!it && frames++ % 60 == 0) runCatching(tap) } }
    }

    private fun openMenu(item: String) =
        tapUntil("no \"$item\"", { compose.onNode(hasContentDescription("Floating action button.")).performClick() }) { screen.showing(item) }

    private fun back(activity: ActivityScenario<MainActivity>) = activity.onActivity { it.onBackPressedDispatcher.onBackPressed() }

    /** Launches the app, signs [u] in on the landing and opens the CHAT tab. */
    private fun openChatTab(u: StandInStore.User): ActivityScenario<MainActivity> {
        val activity = ActivityScenario.launch(MainActivity::class.java)
        screen.logIn(u.email!!)
        screen.await("not signed in") { Session.shared.currentUser?.userId == u.id }
        compose.mainClock.autoAdvance = false
        // After a password login the app offers a passkey; "Maybe Later" puts the prompt away.
        screen.tap("Maybe Later")
        screen.tab("CHAT")
        awaitIcon("Floating action button.")
        return activity
    }

    /** Each test signs in on the landing: a session the other left (the app's statics outlive its activity) is ended first. */
    @Before
    fun signedOut() {
        if (Session.shared.currentUser != null) assertNull(call { UserService.shared.logout() })
    }

    @Test
    fun startChatsReactMuteScheduleAndEdit() {
        val orla = user("Orla").also { store.billingState.proUsers.add(it.id) }
        val piet = user("Piet")
        val quin = user("Quin")
        val rhea = user("Rhea")
        val activity = openChatTab(orla)

        // The "+" menu's Create Chat, then the people picker, starts a direct chat.
        openMenu("Create Chat")
        screen.tap("Create Chat")
        screen.awaitText("Search by name")
        lastField().performTextInput("Piet")
        screen.tap("Piet Test")
        screen.await("no chat") { chats.chats.any { it.members.toSet() == setOf(orla.id, piet.id) } }
        val c = chats.chats.last { it.members.toSet() == setOf(orla.id, piet.id) }
        awaitInput()

        // Send.
        compose.onNode(hasSetTextAction() and hasText("Type a message")).performTextInput("Hello Piet")
        screen.tap(hasContentDescription("Chat Send"), "send")
        screen.await("not sent") { chats.messages.any { it.chatId == c.id && it.message == "Hello Piet" } }
        screen.await("not shown") { screen.showing("Hello Piet", false) && compose.onAllNodes(hasSetTextAction() and hasText("Hello Piet")).fetchSemanticsNodes().isEmpty() }
        val sent = chats.messages.last { it.chatId == c.id && it.message == "Hello Piet" }

        // A long press offers Like; the like shows under the message, and the next long press offers Unlike.
        val longPress = { screen.await("no long press on the message") { runCatching { compose.onNode(hasText("Hello Piet")).performTouchInput { longClick() } }.isSuccess } }
        longPress()
        screen.tap("Like")
        screen.await("no like") { sent.likes.values.any { orla.id in it } }
        screen.awaitText("👍")
        longPress()
        screen.tap("Unlike")
        screen.await("not unliked") { sent.likes.values.none { orla.id in it } && !screen.showing("👍") }

        // The top bar's setting button opens chat settings; mute.
        screen.tap(hasContentDescription("chat-setting"), "chat-setting")
        screen.tap("Mute Notifications")
        screen.await("not muted") { orla.id in c.muted }
        back(activity)
        awaitInput()

        // The clock tool schedules the typed message for the suggested time.
        compose.onNode(hasSetTextAction() and hasText("Type a message")).performTextInput("See you at six")
        // The first clock is the chat's scheduled-message indicator, the last the input tool.
        screen.tap(hasContentDescription("Scheduled messages"), "the clock tool")
        screen.awaitText("Set Time")
        screen.tap("Save")
        screen.await("not scheduled") { chats.scheduled.any { it.chatId == c.id && it.message == "See you at six" } }
        val scheduled = chats.scheduled.last { it.chatId == c.id }
        // The chat counts it, and its input is free for the next message.
        screen.awaitText("1 scheduled message")
        awaitInput()

        // The chat list's top-bar clock opens the scheduled list; a row opens the editor.
        back(activity)
        awaitIcon("Floating action button.")
        // The top bar's last button is the clock.
        val row = hasText("See you at six") and !hasSetTextAction()
        screen.tapTopBar("no scheduled list", { it.last() }) { compose.onAllNodes(row).fetchSemanticsNodes().isNotEmpty() }
        screen.tap(row, "the scheduled message")
        screen.awaitText("Edit Message")
        lastField().let {
            it.performTextClearance()
            it.performTextInput("See you at seven")
        }
        screen.tap("Save")
        screen.await("not edited") { scheduled.message == "See you at seven" }
        back(activity)
        awaitIcon("Floating action button.")

        // The "+" menu's Create Chat Group picks several people and starts with "Start" in the sheet's bar.
        openMenu("Create Chat Group")
        screen.tap("Create Chat Group")
        screen.awaitText("Search by name")
        for (name in listOf("Quin", "Rhea")) {
            lastField().let {
                it.performTextClearance()
                it.performTextInput(name)
            }
            screen.awaitText("$name Test")
            // A picked user shows by first name in the row of the selected.
            tapUntil("$name not picked", { compose.onNode(hasText("$name Test")).performClick() }) {
                compose.onAllNodes(SemanticsMatcher.expectValue(SemanticsProperties.Text, listOf(AnnotatedString(name))), useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()
            }
        }
        screen.tap("Start")
        screen.await("no group") { chats.chats.any { it.type == "group" && it.members.toSet() == setOf(orla.id, quin.id, rhea.id) } }
        screen.awaitText("Quin, Rhea")
        activity.close()
    }

    @Test
    fun startsATeamChatFromTheChatTab() {
        val sven = user("Sven")
        val pumas = store.createTeam("Pumas", "team", sven)
        val tia = user("Tia").also { store.join(pumas, it, "player") }
        user("Ugo").also { store.join(pumas, it, "player") }
        store.createTeam("Lynx", "team", sven)
        val activity = openChatTab(sven)

        // The "+" menu's Team/Group Chat, a team, then its members (all picked once the team is loaded: Start is on; Ugo left out); Start in the sheet's bar.
        openMenu("Team/Group Chat")
        screen.tap("Team/Group Chat")
        // The member picker's back arrow returns to the team choice, and stays there (2 s), for another team.
        screen.tap("Lynx")
        screen.awaitText("Start", false)
        screen.tapBefore("New Team/Group Chat")
        screen.await("not back at the team choice") { !screen.showing("Start", false) && screen.showing("Pumas") }
        val settled = System.currentTimeMillis() + 2_000
        screen.await("the team choice went") { check(!screen.showing("Start", false)) { "the member picker came back" }; System.currentTimeMillis() > settled }
        screen.tap("Pumas")
        screen.await("Start not on") { compose.onAllNodes(hasText("Start") and isEnabled()).fetchSemanticsNodes().isNotEmpty() }
        screen.tap("Ugo Test")
        screen.tap("Start")
        screen.await("no team chat") { chats.chats.any { it.teamId == pumas.id } }
        val c = chats.chats.single { it.teamId == pumas.id }
        assertEquals("team" to setOf(sven.id, tia.id), c.type to c.members.toSet())
        // The new chat opens, titled by its team.
        awaitInput()
        screen.await("not the new chat") { NavigationService.shared.navController?.currentBackStackEntry?.arguments?.getString("chatId") == c.id }
        screen.awaitText("Pumas", substring = false)
        activity.close()
    }

    @Test
    fun leaveBlockAndDeleteEndOnTheChatList() {
        val vic = user("Vic")
        val wes = user("Wes")
        val elks = store.createTeam("Elks", "team", vic).also { store.join(it, wes, "player") }
        // A group chat Wes started with Vic and Xia, a direct chat with Wes, and Vic's chat of his team Elks, each with a first message.
        val group = chatWithMessage(wes, wes, "Hi all", "group", null, vic, user("Xia"))
        val direct = chatWithMessage(vic, wes, "Hi Vic")
        val team = chatWithMessage(vic, vic, "Hi all", "team", elks.id, wes)
        val activity = openChatTab(vic)

        // In each chat's settings, the action (Block in the menu, ⋮, of Wes's row) and its dialog's confirm; the server has it
        // done and the app is back on the chat list, without that chat.
        val steps = listOf(
            Triple("Wes, Xia", listOf("Leave Conversation", "Leave")) { vic.id in group.left },
            Triple("Wes Test", listOf("⋮", "Block User", "Block")) { vic.id in direct.left && wes.id in chats.blocks[vic.id].orEmpty() },
            Triple("Elks", listOf("Delete Chat", "Delete")) { team.deletedAt != null },
        )
        for ((row, taps, done) in steps) {
            screen.tap(row)
            awaitInput()
            screen.tap(hasContentDescription("chat-setting"), "chat-setting")
            screen.awaitText("Mute Notifications")
            for (t in taps) screen.tap(if (t == "⋮") hasClickAction() and !hasText(row) and hasAnySibling(hasText(row)) else hasText(t, substring = false), "\"$t\"")
            screen.await("$row: not done on the server", done = done)
            screen.await("$row: not on the chat list without it") { NavigationService.shared.currentRoute() == "chats" && !screen.showing(row) && !screen.showing("Type a message") }
        }
        activity.close()
    }

    @Test
    fun scheduledOnlyChatShowsItsTimeInTheList() {
        val yan = user("Yan").also { store.billingState.proUsers.add(it.id) }
        // Zoe's chat with Yan, whose only message is one Yan scheduled for tomorrow.
        val c = chatWithMessage(user("Zoe"), yan, "").also { c -> chats.messages.removeIf { it.chatId == c.id } }
        val at = ZonedDateTime.now().plusDays(1)
        chats.scheduled.add(ChatData.Scheduled("sm" + System.nanoTime(), c.id, yan.id).also { it.message = "Later"; it.scheduledTime = at.toInstant().toString() })
        val activity = openChatTab(yan)
        screen.awaitText("Message will be sent " + at.format(DateTimeFormatter.ofPattern("M/d @h:mma")), false)
        activity.close()
    }

    @Test
    fun chatFromContactsHasItsBarAndLeaves() {
        val ida = user("Ida")
        val jon = user("Jon")
        store.contacts.requests.add(ContactState.Request("r" + System.nanoTime(), "t" + System.nanoTime(), ida.id, jon.id).also { it.status = "accepted" })
        val c = chatWithMessage(ida, jon, "Hi Ida")
        val left = mutableListOf<String?>()
        val spy = object : SYModule(), ChatListEventHandler {
            override fun onLazyLoadChats(chats: MutableList<Chat>) {}
            override fun onLoadAllChats(chats: MutableList<Chat>) {}
            override fun onLeftChat(chat: Chat) { left += chat.id }
        }
        SYModuleManager.shared.addModule(spy)
        try {
            val activity = openChatTab(ida)
            screen.seeInContacts("Jon Test")
            // The row's chat icon, beside the name.
            screen.tap(hasClickAction() and !hasText("Jon Test") and hasAnySibling(hasText("Jon Test")), "chat icon")
            awaitInput()
            // The sheet's bar (merged into its drag handle) has the chat's title, and its settings.
            screen.await("no title") { compose.onAllNodes(hasContentDescription("Drag handle") and hasText("Jon Test")).fetchSemanticsNodes().isNotEmpty() }
            screen.tap(hasContentDescription("chat-setting"), "chat-setting")
            screen.tap("Leave Conversation")
            screen.tap(hasText("Leave", substring = false), "Leave")
            screen.await("not left on the server") { ida.id in c.left }
            screen.await("the sheet stays") { !BottomSheetService.shared.isSheetActive.value && !screen.showing("Type a message") }
            assertEquals(listOf(c.id), left)
            activity.close()
        } finally {
            SYModuleManager.shared.removeModule(spy)
        }
    }
}
