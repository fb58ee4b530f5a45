/*
 * Base for the chat tests. Its helpers put users, chats and messages straight into the test
 * server's store and chat data, sign a user in through SessionService, and fetch a chat as the
 * app's ChatService returns it. Tests create users and chats first, then call logIn, then use
 * chatModule or appChat. startServer runs once per class, before any test.
 */
package com.dratebex.androidcoresdk.core.modules.chat

import android.os.Looper
import android.provider.Settings
import com.dratebex.TestBackend
import com.dratebex.androidcoresdk.architecture.model.Session
import com.dratebex.androidcoresdk.core.architecture.SYModuleManager
import com.dratebex.androidcoresdk.core.foundation.Chat
import com.dratebex.androidcoresdk.core.service.chat.ChatService
import com.dratebex.androidcoresdk.core.service.session.SessionService
import com.dratebex.call
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import stubs.server.ChatData
import stubs.server.StandInStore

/** Signs in users made in the stand-in's store and runs the app's suspend calls as a phone would. */
abstract class ChatAreaTest {
    protected val store get() = TestBackend.server.store
    protected val chats get() = TestBackend.server.chatResolvers.data
    /**
     * This is read on each use, and single() throws unless exactly one SYChatModule is registered.
     */
    protected val chatModule get() = SYModuleManager.shared.modules.filterIsInstance<SYChatModule>().single()

    /**
     * Polls for up to 10 s, idling the main looper on each round so that work posted there runs.
     * The final assert checks the condition once more, so a timeout fails the test instead of
     * returning quietly.
     */
    protected fun waitFor(condition: () -> Boolean) {
        val until = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        assertTrue(condition())
    }

    protected fun user(first: String): StandInStore.User =
        store.createUser("$first.${System.nanoTime()}@example.com", null, null, null, null).also {
            it.firstName = first
            it.lastName = "Test"
            it.confirmed = true
            store.setPassword(it, "secret1")
        }

    protected fun logIn(u: StandInStore.User) {
        assertNull(call { SessionService.shared.login(userId = u.email, password = "secret1") })
        // Waits until Session.shared reports this user, not just until the login call has
        // returned.
        waitFor { Session.shared.currentUser?.userId == u.id }
    }

    /** A chat that [a] made with [from] (and [others]; direct unless [type] says otherwise), with one message from [from], made on the server. */
    protected fun chatWithMessage(a: StandInStore.User, from: StandInStore.User, text: String, type: String = "direct", teamId: String? = null,
                                  vararg others: StandInStore.User): ChatData.Chat {
        val c = ChatData.Chat("ch" + System.nanoTime(), "tok" + System.nanoTime(), type, "bilateral", a.id, teamId)
        // distinct() keeps each id once. For example, a = Ann, from = Bob and others = [Bob, Cy]
        // give [Ann, Bob, Cy].
        c.members.addAll((listOf(a.id, from.id) + others.map { it.id }).distinct())
        chats.chats.add(c)
        chats.messages.add(ChatData.Message("cm" + System.nanoTime(), c.id, from.id, text, emptyList(), "message_to_client"))
        return c
    }

    protected fun appChat(c: ChatData.Chat): Chat = call { ChatService.shared.getChat(c.id) }!!

    companion object {
        @BeforeClass @JvmStatic
        fun startServer() {
            Settings.Secure.putString(null, Settings.Secure.ANDROID_ID, "chat-area-test")
            TestBackend.server
        }
    }
}

