package com.dratebex.dratebex

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ActivityScenario
import com.dratebex.ScreenDriver
import com.dratebex.androidcoresdk.architecture.model.Session
import com.dratebex.androidcoresdk.core.modules.chat.ChatAreaTest
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Chat rename: the creator of a group chat renames it, twice, through the pencil after its title (after a Cancel that renames nothing). */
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
        val c = chatWithMessage(sana, sana, "Hi all", "group", null, user("Tess"), user("Umar"))
        val activity = ActivityScenario.launch(MainActivity::class.java)
        screen.logIn(sana.email!!)
        screen.await("not signed in") { Session.shared.currentUser?.userId == sana.id }
        compose.mainClock.autoAdvance = false
        screen.tap("Maybe Later")
        screen.tab("CHAT")
        screen.tap("Tess, Umar")
        screen.await("no input") { compose.onAllNodes(hasSetTextAction() and hasText("Type a message")).fetchSemanticsNodes().isNotEmpty() }

        // The pencil (see below) opens the rename dialog; its Cancel closes it and keeps the chat untitled.
        screen.tapTopBar("no rename dialog", { it[it.size - 2] }) { screen.showing("CHAT TITLE") }
        screen.cancel("CHAT TITLE")
        assertNull(c.customTitle)

        // Top bar: back, pencil, settings; the pencil opens the rename dialog, Save renames the chat. The dialog starts from the
        // chat's title, at first its members' first names (the chat kept them when it opened). The bar follows each rename, of
        // the untitled chat and then of the titled one (the closed dialog's field is not counted).
        for ((from, to) in listOf("Tess, Umar" to "Match Day", "Match Day" to "Away Game")) {
            screen.tapTopBar("no rename dialog", { it[it.size - 2] }) { screen.showing("CHAT TITLE") }
            screen.await("dialog not from \"$from\"") { compose.onAllNodes(hasSetTextAction() and hasText(from)).fetchSemanticsNodes().isNotEmpty() }
            compose.onAllNodes(hasSetTextAction()).let { it[it.fetchSemanticsNodes().size - 1] }.performTextReplacement(to)
            screen.tap("Save")
            screen.await("not renamed to $to") { c.customTitle == to }
            screen.await("top bar not \"$to\"") { !screen.showing("CHAT TITLE") && compose.onAllNodes(hasText(to, substring = false) and !hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() }
        }
        activity.close()
    }
}
