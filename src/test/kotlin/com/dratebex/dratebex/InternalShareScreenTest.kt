package com.dratebex.dratebex

import android.provider.Settings
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import com.dratebex.ScreenDriver
import com.dratebex.TestBackend
import com.dratebex.androidcoresdk.architecture.model.Session
import com.dratebex.androidcoresdk.core.service.navigation.NavigationService
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.server.ChatData
import stubs.server.MediaState
import stubs.server.StandInStore
import stubs.server.media

/** A file in my folders is sent into one of my chats from inside the app, through the screens. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class InternalShareScreenTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val store get() = TestBackend.server.store

    private val screen = ScreenDriver(compose)

    private fun user(email: String, first: String): StandInStore.User = store.createUser(email, null, null, null, null).also {
        it.confirmed = true; it.firstName = first; it.lastName = "Berg"; it.showWelcomeCard = false; store.setPassword(it, "secret1")
    }

    /** A more button: clickable, with neither text nor description, here the one of [where]. */
    private fun moreButton(where: SemanticsMatcher) = hasClickAction() and where and
        SemanticsMatcher("no text") { it.config.getOrElseNullable(SemanticsProperties.Text) { null } == null } and
        SemanticsMatcher("no description") { it.config.getOrElseNullable(SemanticsProperties.ContentDescription) { null } == null }

    /** Folders' "Select Multiple", then Share and "Send in Existing Chat" for the picked file: it goes out in the chat picked. */
    @Test
    fun aFileFromMyFoldersIsSentInAnExistingChat() {
        val me = user("ola-o2@example.com", "Ola")
        val bob = user("bob-o2@example.com", "Bob")
        val upload = store.createUpload(me, "lineup.pdf", "application/pdf", null, emptyList(), 1)
            .also { store.receiveUpload(it.id, 1, "%PDF-1.4 lineup".toByteArray()) }
        val root = MediaState.Folder("root-o2", me.id, "-1", "My Folders", null)
        synchronized(store) { store.media.folders += listOf(root, MediaState.Folder("file-o2", me.id, root.id, "lineup.pdf", upload.id)) }
        val chats = TestBackend.server.chatResolvers.data
        val chat = ChatData.Chat("c-o2", "t-o2", "direct", "bilateral", me.id, null).also { it.members.addAll(listOf(me.id, bob.id)) }
        synchronized(chats) {
            chats.chats.add(chat)
            chats.messages.add(ChatData.Message("m-o2", chat.id, bob.id, "Send me the lineup", emptyList(), "message_to_client"))
        }
        val activity = ActivityScenario.launch(MainActivity::class.java)
        compose.mainClock.autoAdvance = false
        screen.logIn(me.email!!)
        screen.await("not signed in") { Session.shared.currentUser != null && NavigationService.shared.navController != null }
        // The passkey offer, a sheet that comes 3 s into the session, is put off first: the share closes the topmost sheet.
        screen.tap("Maybe Later")
        screen.tap("FOLDERS")
        screen.awaitText("lineup.pdf")

        val density = compose.density.density
        screen.tap(moreButton(SemanticsMatcher("in the top bar, right") { it.boundsInRoot.bottom < 80 * density && it.boundsInRoot.left > 200 * density }))
        screen.tap("Select Multiple")
        screen.tap("lineup.pdf")
        screen.tap(moreButton(hasAnySibling(hasText("FILES SELECTED 1"))), "the selection's more button")
        screen.tap("Share")
        screen.tap("Send in Existing Chat")
        screen.tap(hasText("Bob Berg", substring = true), "the chat with Bob")
        // Send is ignored until the chat has loaded with the file, so it is tapped until the message is made.
        val sent = { synchronized(chats) { chats.messages.any { it.chatId == chat.id && it.createdById == me.id && upload.id in it.uploadIds } } }
        screen.await("no message with the file") {
            sent() || runCatching { compose.onAllNodes(hasContentDescription("Chat Send")).let { it[it.fetchSemanticsNodes().size - 1] }.performClick() }.let { sent() }
        }
        activity.close()
    }

    companion object {
        @BeforeClass @JvmStatic
        fun startServer() {
            Settings.Secure.putString(null, Settings.Secure.ANDROID_ID, "internal-share-screen-test")
            TestBackend.server
        }
    }
}
