package com.dratebex.androidcoresdk.core.modules.chat

import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performScrollToIndex
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import com.dratebex.ScreenDriver
import com.dratebex.TestBackend
import com.dratebex.androidcoresdk.core.service.navigation.NavigationService
import com.dratebex.androidcoresdk.core.service.websocket.ChatWebsocketSessionManager
import com.dratebex.dratebex.MainActivity
import org.java_websocket.client.WebSocketClient
import org.java_websocket.handshake.ServerHandshake
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.server.ChatData
import java.net.URI
import java.util.concurrent.CopyOnWriteArrayList

/** Chat flows driven through the screens: open a chat from the chat list at its newest, older messages, typing both ways, send, receive live. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class ChatFlowScreenTest : ChatAreaTest() {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val screen = ScreenDriver(compose)

    private fun open(route: String, activity: ActivityScenario<MainActivity>) {
        // The signed-in graph holds the chat routes once it is built.
        screen.await("no route $route") {
            var ok = false
            activity.onActivity { ok = runCatching { NavigationService.shared.navController!!.navigate(route) }.isSuccess }
            ok
        }
    }

    private fun launch(): ActivityScenario<MainActivity> {
        compose.mainClock.autoAdvance = false
        return ActivityScenario.launch(MainActivity::class.java)
    }

    @Test
    fun opensAChatFromTheListSendsAndReceivesLive() {
        val ann = user("Ann")
        val bob = user("Bob")
        // 27 messages: the chat opens a page (20) in, at its newest; the older ones come as the list reaches its top.
        val c = chatWithMessage(ann, bob, "Old note 1")
        for (text in (2..26).map { "Old note $it" } + "See you at practice") {
            chats.messages.add(ChatData.Message("cm" + System.nanoTime(), c.id, bob.id, text, emptyList(), "message_to_client"))
        }
        val activity = launch()
        screen.logIn(ann.email!!)
        // The passkey offer, which comes 3 s into the session, is put away first.
        screen.tap("Maybe Later")
        open("chats", activity)
        screen.tap(hasText("Bob Test", substring = true), "Bob's chat")
        screen.await("chat not open") { screen.showing("See you at practice") && compose.onAllNodes(hasContentDescription("Chat Send")).fetchSemanticsNodes().isNotEmpty() }
        assertFalse(screen.showing("Old note 8"))

        // Bob's phone, as a bare socket client, joins the open chat and types: Ann's chat says so.
        screen.await("no chat socket") { ChatWebsocketSessionManager.shared.getNumberOfChatInitialized() > 0 }
        val heard = CopyOnWriteArrayList<String>()
        val bobSocket = object : WebSocketClient(URI(TestBackend.server.chatWebsocketUrl)) {
            override fun onOpen(handshakedata: ServerHandshake?) {}
            override fun onMessage(message: String?) { message?.let { heard.add(it) } }
            override fun onClose(code: Int, reason: String?, remote: Boolean) {}
            override fun onError(ex: Exception?) {}
        }
        assertTrue(bobSocket.connectBlocking())
        bobSocket.send("42" + JSONArray(listOf("setup_new_chat", JSONObject(mapOf("token" to c.token)))))
        bobSocket.send("42" + JSONArray(listOf("chat_typing", JSONObject(mapOf("token" to c.token, "userId" to bob.id, "fromName" to "Bob Test")))))
        screen.awaitText("Bob Test is typing...", substring = false)

        // Ann types and sends: Bob's phone hears her typing (her own is not shown to her); the message reaches the server and shows in the chat.
        compose.onNode(hasSetTextAction() and hasText("Type a message")).performTextInput("Hello Bob")
        screen.await("Ann's typing not sent") { heard.any { it.startsWith("42[\"chat_typing\"") && ann.id in it } }
        assertTrue(screen.showing("Bob Test is typing...", false))
        screen.tap(hasContentDescription("Chat Send"), "send")
        screen.await("not sent") { chats.messages.any { it.chatId == c.id && it.message == "Hello Bob" } }
        assertEquals(ann.id, chats.messages.last { it.chatId == c.id }.createdById)
        screen.await("not shown") { screen.showing("Hello Bob", false) && compose.onAllNodes(hasSetTextAction() and hasText("Hello Bob")).fetchSemanticsNodes().isEmpty() }

        // Bob sends into the open chat.
        val payload = JSONObject(mapOf("id" to "live-1", "from" to bob.id, "fromName" to "Bob Test", "token" to c.token,
            "message" to "Are you coming?", "timestamp" to java.time.Instant.now().toString(), "clientId" to "bob-phone"))
        bobSocket.send("42" + JSONArray(listOf("message_to_server", payload)))
        screen.awaitText("Are you coming?")
        bobSocket.close()

        // At the list's top the older messages load above the message on top, which stays in view; scrolling up shows them.
        compose.onNode(hasScrollToIndexAction() and hasAnyDescendant(hasText("Are you coming?"))).performScrollToIndex(0)
        screen.await("\"Old note 1\" not shown") {
            runCatching { compose.onNode(hasScrollToIndexAction() and hasAnyDescendant(hasText("Old note 8"))).performScrollToIndex(0) }
            screen.showing("Old note 1", false)
        }
        activity.close()
    }
}
