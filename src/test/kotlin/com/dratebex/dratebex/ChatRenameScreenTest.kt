package com.dratebex.dratebex

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ActivityScenario
import com.dratebex.ScreenDriver
import com.dratebex.androidcoresdk.architecture.model.Session
import com.dratebex.androidcoresdk.core.modules.chat.ChatAreaTest
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.server.ChatData

/** C5 rename: the creator of a group chat renames it through the pencil after its title. */
@RunWith(RobolectricTestRunner::class)
// 320 dp wide: wider test screens loop forever laying out a dialog with a text field (Robolectric issue 8460).
@Config(qualifiers = "w320dp-h891dp")
class ChatRenameScreenTest : ChatAreaTest() {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val screen = ScreenDriver(compose)

    @Test
    fun theCreatorRenamesAGroupChat() {
        val sana = user("Sana")
        val c = ChatData.Chat("ch" + System.nanoTime(), "tok" + System.nanoTime(), "group", "bilateral", sana.id, null)
        c.members.addAll(listOf(sana.id, user("Tess").id, user("Umar").id))
        chats.chats.add(c)
        chats.messages.add(ChatData.Message("cm" + System.nanoTime(), c.id, sana.id, "Hi all", emptyList(), "message_to_client"))
        val activity = ActivityScenario.launch(MainActivity::class.java)
        screen.logIn(sana.email!!)
        screen.await("not signed in") { Session.shared.currentUser?.userId == sana.id }
        compose.mainClock.autoAdvance = false
        screen.tap("Maybe Later")
        screen.tab("CHAT")
        screen.tap("Tess, Umar")
        screen.await("no input") { compose.onAllNodes(hasSetTextAction() and hasText("Type a message")).fetchSemanticsNodes().isNotEmpty() }

        // Top bar: back, pencil, settings; the pencil opens the rename dialog, Save renames the chat.
        screen.tapTopBar("no rename dialog", { it[it.size - 2] }) { screen.showing("CHAT TITLE") }
        // The dialog starts from the open chat's title, its members' first names (the chat kept them when it opened).
        screen.await("title not the members' names") { compose.onAllNodes(hasSetTextAction() and hasText("Tess, Umar")).fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodes(hasSetTextAction()).let { it[it.fetchSemanticsNodes().size - 1] }.performTextReplacement("Match Day")
        screen.tap("Save")
        screen.await("not renamed") { c.customTitle == "Match Day" }
        screen.awaitText("Match Day", substring = false)
        activity.close()
    }
}
