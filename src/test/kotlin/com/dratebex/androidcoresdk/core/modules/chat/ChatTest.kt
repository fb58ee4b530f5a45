/*
 * Exercises the chat area by calling the app's chat module, view models and ChatService while
 * signed in, then reads the server's chat data to confirm each effect. Every test makes fresh
 * users and a seeded chat and signs one user in. Suspend calls run through call, and waitFor
 * covers results that land later, such as sends, reactions and socket events. The socket tests act
 * as a second phone sending text frames: "42" followed by a JSON array of event name and payload.
 */
package com.dratebex.androidcoresdk.core.modules.chat

import com.dratebex.TestBackend
import com.dratebex.androidcoresdk.core.architecture.SYModuleManager
import com.dratebex.androidcoresdk.core.foundation.Chat
import com.dratebex.androidcoresdk.core.modules.chat.view.ChatView.ChatViewModel
import com.dratebex.androidcoresdk.core.modules.chat.view.settings.ChatSettingViewModel
import com.dratebex.androidcoresdk.core.modules.chatmessagereaction.SYChatMessageReactionModule
import com.dratebex.androidcoresdk.core.modules.viewedChat.view.ViewedByButtonViewModel
import com.dratebex.androidcoresdk.core.modules.team.view.TeamMemberSelectorForChat.TeamChatStartBarActions
import com.dratebex.androidcoresdk.core.modules.team.view.TeamMemberSelectorForChat.TeamMemberSelectorViewModel
import com.dratebex.androidcoresdk.core.service.TeamService
import com.dratebex.androidcoresdk.core.service.chat.ChatService
import com.dratebex.androidcoresdk.core.service.websocket.ChatWebsocketSessionManager
import com.dratebex.call
import java.net.URI
import org.java_websocket.client.WebSocketClient
import org.java_websocket.handshake.ServerHandshake
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Chats through the app's chat module, view models and service against the stand-in server:
 * the list with unread state, starting a chat, sending and reading, opening by token, settings,
 * reactions, "seen by" and the live chat socket.
 */
@RunWith(RobolectricTestRunner::class)
class ChatTest : ChatAreaTest() {
    @Test
    fun chatListShowsChatsWithUnreadMessages() {
        val ann = user("Ann")
        val bob = user("Bob")
        val c = chatWithMessage(ann, bob, "Hi Ann")
        logIn(ann)

        val list = chatModule.chatListViewModel
        // Unread counts are updated in the same call right after the refresh, so they cover the
        // chat just loaded. Bob's one seeded message gives Ann an unread count of 1.
        call { list.refreshChatList(); list.updateUnreadChatNumbers() }
        val row = list.filteredChats.value.single { it.id == c.id }
        assertEquals("Hi Ann", row.lastMessage.value)
        assertEquals(1, row.unreadMessageCount.value)
        assertEquals(true, list.hasUnreadMessages)
    }

    @Test
    fun aFailedRefreshKeepsTheChatList() {
        val ann = user("Ann")
        val c = chatWithMessage(ann, user("Bob"), "Hi Ann")
        logIn(ann)
        val list = chatModule.chatListViewModel
        call { list.refreshChatList() }
        // Ann's session has ended on the server, so the next refresh, pulled as on the list, is refused.
        synchronized(store) { store.sessions.values.removeAll { it == ann.id } }
        // The first refresh above filled the list while Ann's session was valid. This one is
        // refused by the server, and neither it nor the unread update and sort after it may empty
        // the list.
        call { list.refreshChatList(); list.updateUnreadChatNumbers(); list.sortChatList() }
        assertTrue(list.filteredChats.value.any { it.id == c.id })
    }

    @Test
    fun startsDirectAndGroupChats() {
        val ann = user("Ann")
        val bob = user("Bob")
        val cy = user("Cy")
        logIn(ann)

        val people = call { ChatService.shared.getChatableUsers() }!!
        val bobUser = people.single { it.userId == bob.id }
        // Only Bob is passed, yet the stored members must include Ann, the signed-in creator, and
        // the chat must also appear in the module's list view model.
        val direct = call { chatModule.createDirectChat(bobUser) }!!
        assertEquals(setOf(ann.id, bob.id), chats.chats.single { it.id == direct.id }.members.toSet())
        assertTrue(chatModule.chatListViewModel.chats.value.any { it.id == direct.id })

        val group = call {
            ChatService.shared.createChat(Chat.ChatType.group, Chat.ChatDirection.bilateral, listOf(bobUser, people.single { it.userId == cy.id }))
        }!!
        val stored = chats.chats.single { it.id == group.id }
        assertEquals("group", stored.type)
        assertEquals(setOf(ann.id, bob.id, cy.id), stored.members.toSet())
        // The stored group title must be built from the members passed: Bob and Cy give "Bob, Cy".
        assertEquals("Bob, Cy", stored.title)
    }

    @Test
    fun startsATeamChatWithTheWholeTeam() {
        val ann = user("Ann")
        val bob = user("Bob")
        val team = store.createTeam("Lions", owner = ann)
        store.join(team, bob, "player")
        logIn(ann)

        val vm = TeamMemberSelectorViewModel()
        val appTeam = call { TeamService.shared.getTeam(team.id) }!!
        // The team and all its members are chosen before onCompleteMemberSelector makes the chat
        // from them, which here means Ann and Bob.
        vm.selectedTeam = appTeam
        vm.selectAllMember(appTeam)
        vm.newChatTitle = "Lions talk"
        val chat = call { TeamChatStartBarActions(vm) {}.onCompleteMemberSelector() }!!
        val stored = chats.chats.single { it.id == chat.id }
        assertEquals("team", stored.type)
        assertEquals(team.id, stored.teamId)
        assertEquals(setOf(ann.id, bob.id), stored.members.toSet())
    }

    @Test
    fun sendsAndReadsMessagesAndMarksTheChatRead() {
        val ann = user("Ann")
        val bob = user("Bob")
        val c = chatWithMessage(ann, bob, "Hi Ann")
        logIn(ann)

        val vm = ChatViewModel(appChat(c))
        call { vm.getChatMessages {} }
        assertEquals("Hi Ann", vm.chatMessages.last().message.message)
        call { vm.setChatViewed() }
        // setChatViewed must stamp Ann's entry in the chat's viewedAt map on the server.
        assertNotNull(c.viewedAt[ann.id])

        // Only blanks: nothing goes out.
        vm.sendChatMessage("   ")
        assertEquals(1, chats.messages.count { it.chatId == c.id })
        vm.sendChatMessage("Hello Bob")
        // sendChatMessage is not run inside call, so the new message is waited for in the view
        // model before the server data is checked.
        waitFor { vm.chatMessages.last().message.message == "Hello Bob" }
        assertEquals("Hello Bob", chats.messages.last { it.chatId == c.id }.message)
        assertEquals(ann.id, chats.messages.last { it.chatId == c.id }.createdById)
    }

    @Test
    fun opensAChatByItsLinkToken() {
        val ann = user("Ann")
        val c = chatWithMessage(ann, user("Bob"), "Hi")
        logIn(ann)

        // With no chat id, loadChatVM must find the chat by its token. An unknown token yields
        // null rather than failing.
        val vm = call { chatModule.loadChatVM(null, inviteToken = c.token) }
        assertEquals(c.id, vm?.chat?.id)
        assertNull(call { chatModule.loadChatVM(null, inviteToken = "no-such-token") })
    }

    @Test
    fun chatSettingsRenameMuteAddAndLeave() {
        val ann = user("Ann")
        val dee = user("Dee")
        val c = chatWithMessage(ann, user("Bob"), "Hi")
        logIn(ann)
        val chat = appChat(c)

        // renameChat must yield null, and the new name must land in the stored chat's customTitle.
        assertNull(call { ChatViewModel(chat).renameChat(c.id, "Weekend") })
        assertEquals("Weekend", c.customTitle)

        val settings = ChatSettingViewModel(chat)
        assertNull(call { settings.setChatMute(chat, true) })
        assertTrue(ann.id in c.muted)
        assertEquals(true, chat.isMuted.value)

        // Unlike the calls around it, setChatAddMember is expected to return a non-null value when
        // Dee is added.
        assertNotNull(call { ChatService.shared.setChatAddMember(chat, listOf(dee.id)) })
        assertTrue(dee.id in c.members)

        assertNull(call { settings.leaveChat() })
        assertTrue(ann.id in c.left)
    }

    @Test
    fun aBlockedUserCanNoLongerSendInTheDirectChat() {
        val ann = user("Ann")
        val bob = user("Bob")
        val c = chatWithMessage(ann, bob, "Hi")
        logIn(ann)
        val settings = ChatSettingViewModel(appChat(c))
        assertNull(call { settings.blockUser(settings.chat.participants.single { it.id == bob.id }) })

        logIn(bob)
        val bobsChat = appChat(c)
        // logIn(bob) switched the session to Bob. His send must yield null, and the server must
        // still hold only the seeded message.
        assertNull(call { ChatService.shared.sendChatMessage(bobsChat, "Still there?") })
        assertEquals(1, chats.messages.count { it.chatId == c.id })
    }

    @Test
    fun reactsToAMessageAndListsWhoReacted() {
        val ann = user("Ann")
        val c = chatWithMessage(ann, user("Bob"), "Hi")
        val message = chats.messages.single { it.chatId == c.id }
        logIn(ann)
        val vm = ChatViewModel(appChat(c))
        call { vm.getChatMessages {} }

        val reactions = SYModuleManager.shared.modules.filterIsInstance<SYChatMessageReactionModule>().single()
        // getAction returns the message's action, and its buttonAction() returns a function; the
        // trailing () runs it to send the like.
        reactions.getAction(vm.chatMessages.last().message)!!.buttonAction()()
        // Likes are keyed by like type, then by user id. The wait ends once Ann's like is stored
        // under the default type.
        waitFor { message.likes[SYChatMessageReactionModule.defaultLikeType]?.containsKey(ann.id) == true }
        assertEquals(1, call { reactions.getLikeCountsInChatMessage(message.id) }.single().currentCount())
        assertEquals(ann.id, call { reactions.getLikesInChatMessage(message.id) }.single().createdBy.userId)
    }

    @Test
    fun showsWhoHasSeenTheChat() {
        val ann = user("Ann")
        val bob = user("Bob")
        val cy = user("Cy")
        val c = chatWithMessage(ann, bob, "Hi")
        c.members.add(cy.id)
        c.viewedAt[bob.id] = java.time.Instant.now().toString()
        logIn(ann)

        val vm = ViewedByButtonViewModel(appChat(c))
        assertNull(call { vm.refreshViewedBy() })
        // Cy was added after the seed and only Bob has a viewedAt stamp. Ann, the signed-in user,
        // must appear in neither list.
        assertEquals(listOf(bob.id), vm.viewedMembers.map { it.id })
        assertEquals(listOf(cy.id), vm.notViewedMembers.map { it.id })
    }

    @Test
    fun receivesAMessageLiveOverTheChatSocket() {
        val ann = user("Ann")
        val bob = user("Bob")
        val c = chatWithMessage(ann, bob, "Hi")
        logIn(ann)
        // Signing in loads the chat list with its unread counts and opens the socket, which joins the listed chats.
        val list = chatModule.chatListViewModel
        // No chat is opened yet, so the unread count of 1 must come from the list that signing in
        // loads.
        waitFor { list.chats.value.any { it.id == c.id && it.unreadMessageCount.value == 1 } }
        val row = list.chats.value.single { it.id == c.id }
        waitFor { ChatWebsocketSessionManager.shared.getNumberOfChatInitialized() > 0 }

        // Bob's phone, as a bare socket client.
        val bobSocket = object : WebSocketClient(URI(TestBackend.server.chatWebsocketUrl)) {
            override fun onOpen(handshakedata: ServerHandshake?) {}
            override fun onMessage(message: String?) {}
            override fun onClose(code: Int, reason: String?, remote: Boolean) {}
            override fun onError(ex: Exception?) {}
        }
        assertTrue(bobSocket.connectBlocking())
        val payload = JSONObject(mapOf("id" to "live-1", "from" to bob.id, "fromName" to "Bob Test", "token" to c.token,
            "message" to "Live from Bob", "timestamp" to java.time.Instant.now().toString(), "clientId" to "bob-phone"))
        bobSocket.send("42" + JSONArray(listOf("message_to_server", payload)))
        // The live message must update the list row in place: its last message changes and its
        // unread count goes from 1 to 2.
        waitFor { row.lastMessage.value == "Live from Bob" }
        assertEquals(2, row.unreadMessageCount.value)

        // With the chat open, Bob's typing shows and his next message joins the open chat.
        val vm = call { chatModule.loadChatVM(c.id) }!!
        call { vm.getChatMessages {} }
        bobSocket.send("42" + JSONArray(listOf("chat_typing", JSONObject(mapOf("token" to c.token, "userId" to bob.id, "fromName" to "Bob Test")))))
        waitFor { vm.typingMessage != null }
        // The same payload is sent again with a new id and text, keeping the sender, token and
        // clientId.
        payload.put("id", "live-2").put("message", "Are you coming?")
        bobSocket.send("42" + JSONArray(listOf("message_to_server", payload)))
        waitFor { vm.chatMessages.last().message.message == "Are you coming?" }
        bobSocket.close()
    }
}
