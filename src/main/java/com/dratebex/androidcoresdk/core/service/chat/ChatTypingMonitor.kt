package com.dratebex.androidcoresdk.core.service.chat

import com.dratebex.androidcoresdk.architecture.model.Session
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

interface ChatTypingMonitorDelegate {
    /** [typingUsers]: who started typing (the signed-in user's own typing is to be sent, others' shown). */
    fun onChatTypingMonitorStartTyping(typingUsers: List<UserChatTypingStatus>)
    fun onChatTypingMonitorStopTyping(stoppedUser: UserChatTypingStatus)
}

/**
 * Keeps who is typing. A user counts as typing until TYPING_TIMEOUT passes without a new
 * beginTyping for them; the delegate hears when a user starts and when one stops.
 */
class ChatTypingMonitor(private val delegate: ChatTypingMonitorDelegate) {
    private val typingUsers = mutableListOf<UserChatTypingStatus>()
    private val timers = mutableMapOf<String, Job>()
    private val customScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    fun beginTyping(status: UserChatTypingStatus) {
        val isNew = typingUsers.none { it.userId == status.userId }
        if (isNew) {
            typingUsers.add(status)
        }
        timers[status.userId]?.cancel()
        timers[status.userId] = customScope.launch {
            delay(TYPING_TIMEOUT)
            stopTyping(status.userId)
        }
        // A user who keeps typing is reported once, not on every keystroke.
        if (isNew) {
            delegate.onChatTypingMonitorStartTyping(listOf(status))
        }
    }

    private fun stopTyping(userId: String) {
        timers.remove(userId)
        val stopped = typingUsers.firstOrNull { it.userId == userId } ?: return
        typingUsers.remove(stopped)
        delegate.onChatTypingMonitorStopTyping(stopped.copy(isTyping = false))
    }

    /** Who else is typing: the signed-in user's own typing is not shown to them. */
    fun typingStatusString(): String? {
        val names = typingUsers.filter { it.userId != Session.shared.currentUser?.userId }.map { it.userName }
        return when (names.size) {
            0 -> null
            1 -> "${names[0]} is typing..."
            2 -> "${names[0]} and ${names[1]} are typing..."
            else -> "Several people are typing..."
        }
    }

    companion object {
        const val TYPING_TIMEOUT = 3000L
    }
}
