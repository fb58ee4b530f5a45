package com.dratebex.androidcoresdk.core.modules.friend

import com.dratebex.androidcoresdk.core.modules.chat.ChatAreaTest
import com.dratebex.androidcoresdk.core.modules.chat.view.settings.ChatSettingViewModel
import com.dratebex.androidcoresdk.core.modules.friend.view.FriendListViewModel
import com.dratebex.androidcoresdk.core.modules.friend.view.UserSearchViewModel
import com.dratebex.androidcoresdk.core.service.FriendService
import com.dratebex.call
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.ContactState
import stubs.server.StandInStore
import stubs.server.contacts

/** Contacts through the app's view models and friend service against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class FriendTest : ChatAreaTest() {

    private fun befriend(a: StandInStore.User, b: StandInStore.User) {
        // Writes an already accepted request straight into the store, skipping the request flow,
        // so a and b count as friends from either side, as listsFriendsOfMeAndOfAnother shows for
        // Bob.
        store.contacts.requests.add(ContactState.Request("r" + System.nanoTime(), "t" + System.nanoTime(), a.id, b.id).also { it.status = "accepted" })
    }

    @Test
    fun searchesPeopleByName() {
        val ann = user("Ann")
        val quill = user("Quillon")
        logIn(ann)

        val vm = UserSearchViewModel()
        // A lower-case part of Quillon: the test expects a match regardless of case, with Ann, the
        // searcher, not among the results.
        vm.searchString = "quill"
        call { vm.searchUsers(searchAll = true) }
        assertEquals(listOf(quill.id), vm.searchResults.map { it.user.id })
    }

    @Test
    fun listsFriendsOfMeAndOfAnother() {
        val ann = user("Ann")
        val bob = user("Bob")
        val cy = user("Cy")
        befriend(ann, bob)
        befriend(cy, bob)
        logIn(ann)

        // A null user id lists the logged-in user's own friends, here Bob only.
        val mine = FriendListViewModel(null, "friends")
        assertNull(call { mine.getFriends() })
        assertEquals(listOf(bob.id), mine.friends.map { it.id })
        val bobs = FriendListViewModel(bob.id, "friends")
        assertNull(call { bobs.getFriends() })
        assertEquals(setOf(ann.id, cy.id), bobs.friends.map { it.id }.toSet())
    }

    @Test
    fun sendsAndAcceptsAContactRequest() {
        val ann = user("Ann")
        val bob = user("Bob")
        logIn(ann)
        assertNull(call { FriendService.shared.friendCreate(bob.id) })
        val request = store.contacts.requests.single { it.fromId == ann.id && it.toId == bob.id }
        assertEquals("pending", request.status)
        // With a request pending, canFriend is false and a second friendCreate is refused with a
        // message.
        assertEquals(false, call { FriendService.shared.canFriend(bob.id) }?.canFriend)
        assertEquals("A contact request is already pending", call { FriendService.shared.friendCreate(bob.id) }?.message)

        logIn(bob)
        // Bob, the recipient, accepts with the request's token, and the call yields the sender's
        // first name.
        assertEquals("Ann", call { FriendService.shared.acceptFriend(request.token) })
        assertEquals("accepted", request.status)
    }

    @Test
    fun picksFriendsToAddToAChat() {
        val ann = user("Ann")
        val bob = user("Bob")
        val dee = user("Dee")
        befriend(ann, bob)
        befriend(ann, dee)
        val c = chatWithMessage(ann, bob, "Hi")
        logIn(ann)

        val settings = ChatSettingViewModel(appChat(c))
        val selector = settings.friendSelectorVM
        call { selector.initialFetchIfNeeded() }
        // Bob is in the chat already, so only Dee is offered.
        assertEquals(listOf(dee.id), selector.friends.map { it.id })
        selector.selectedFriends.add(selector.friends.single())
        assertNull(call { settings.onSelectFriends() })
        assertTrue(dee.id in c.members)
    }
}
