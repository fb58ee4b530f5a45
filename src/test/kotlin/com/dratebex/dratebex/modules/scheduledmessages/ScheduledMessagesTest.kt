package com.dratebex.dratebex.modules.scheduledmessages

import com.apollographql.apollo3.api.Optional
import com.dratebex.androidcoresdk.core.architecture.SYModuleManager
import com.dratebex.androidcoresdk.core.modules.chat.ChatAreaTest
import com.dratebex.androidcoresdk.core.service.role.SYPermissionAdapter
import com.dratebex.androidcoresdk.core.service.role.SYRoleService
import com.dratebex.api.graphql.type.ScheduledMessageInput
import androidx.lifecycle.viewModelScope
import com.dratebex.call
import kotlinx.coroutines.job
import stubs.server.billingState
import java.time.LocalDateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Scheduling chat messages and managing them, through the scheduled messages module. */
@RunWith(RobolectricTestRunner::class)
class ScheduledMessagesTest : ChatAreaTest() {
    private val module get() = SYModuleManager.shared.modules.filterIsInstance<ScheduledMessagesModule>().single()

    /** The chat as the chat list holds it, where the scheduled messages screens are reached from. */
    private fun listedChat(id: String) = chatModule.chatListViewModel.let { list -> call { list.refreshChatList() }; list.chats.value.single { it.id == id } }

    @Test
    fun schedulesAMessageOnlyForLater() {
        val ann = user("Ann")
        val c = chatWithMessage(ann, user("Bob"), "Hi")
        logIn(ann)
        val chat = listedChat(c.id)

        var failed: Error? = null
        module.createScheduledMessage("Too late", chat, LocalDateTime.now().minusMinutes(5), onError = { failed = it })
        waitFor { failed != null }
        assertTrue(chats.scheduled.none { it.chatId == c.id })

        var sent = false
        module.createScheduledMessage("See you tomorrow", chat, LocalDateTime.now().plusDays(1), onSuccess = { sent = true })
        waitFor { sent }
        assertEquals("See you tomorrow", chats.scheduled.single { it.chatId == c.id }.message)
        assertEquals(listOf("See you tomorrow"), module.scheduledMessagesListViewModel.scheduledMessages.filter { it.chatId == c.id }.map { it.message })
    }

    @Test
    fun listsEditsAndDeletesScheduledMessages() {
        val ann = user("Ann")
        val c = chatWithMessage(ann, user("Bob"), "Hi")
        val list = module.scheduledMessagesListViewModel
        // An earlier test's fetch whose resumption Robolectric dropped with that test's main looper queue never ends.
        val stale = list.viewModelScope.coroutineContext.job.children.toSet()
        logIn(ann)
        var sent = false
        module.createScheduledMessage("Draft", listedChat(c.id), LocalDateTime.now().plusDays(1), onSuccess = { sent = true })
        waitFor { sent }
        val stored = chats.scheduled.single { it.chatId == c.id }

        list.reset()
        list.refreshList()
        // No fetch still running (one may have started with the session) may bring the list back after the edits below.
        waitFor { list.viewModelScope.coroutineContext.job.children.none { it !in stale } && list.scheduledMessages.any { it.id == stored.id } }

        val item = list.scheduledMessages.single { it.id == stored.id }
        call { module.updateScheduledMessage(ScheduledMessageInput(id = Optional.Present(item.id), chatId = Optional.Present(c.id), message = Optional.Present("Final"), scheduledTime = Optional.Present(item.scheduledTime))) }
        assertEquals("Final", stored.message)
        assertEquals("Final", list.scheduledMessages.single { it.id == stored.id }.message)

        call { module.deleteScheduledMessage(item) }
        assertTrue(chats.scheduled.none { it.id == stored.id })
        assertTrue(list.scheduledMessages.none { it.id == stored.id })
    }

    /** The clock tool schedules only for a plan with the SCHEDULED_CHAT feature; others get the subscription sheet. */
    @Test
    fun schedulingNeedsThePaidPlan() {
        logIn(user("Ann"))
        call { SYPermissionAdapter.updateActiveFeatures() }
        assertFalse(SYRoleService.shared.hasPermission(ScheduledMessagesPermission.SCHEDULED_CHAT))

        // Only a test records a paid plan on the billing stand-in.
        val payer = user("Pat").also { store.billingState.proUsers.add(it.id) }
        logIn(payer)
        call { SYPermissionAdapter.updateActiveFeatures() }
        assertTrue(SYRoleService.shared.hasPermission(ScheduledMessagesPermission.SCHEDULED_CHAT))
    }
}
