/*
 * Holds the tally for one like type on one chat message, built from raw values or from a GraphQL
 * fragment. The count sits in Compose int state so readers recompose when it changes; increments
 * lock a mutex, but reads do not.
 */
package com.dratebex.androidcoresdk.core.modules.chatmessagereaction.model

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.setValue

import com.dratebex.androidcoresdk.core.modules.chatmessagereaction.SYChatMessageReactionModule
import com.dratebex.api.graphql.fragment.ChatMessageLikeCountsFragment

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class ChatMessageLikeCounts(
    messageId: String,
    likeType: String,
    count: Int,
    currentUser: Boolean
) {

    var chatMessageId: String = messageId
    var likeType: String = likeType
    var currentUser: Boolean = currentUser

    // atomic count
    private val mutex = Mutex()
    private var count by mutableIntStateOf(0)


    /**
     * Null fragment fields become the module's default like type, 0 and false.
     */
    constructor(fragment: ChatMessageLikeCountsFragment, messageId: String) : this(
        messageId,
        fragment.likeType ?: SYChatMessageReactionModule.defaultLikeType,
        fragment.count ?: 0,
        fragment.currentUser ?: false)

    /**
     * Here count is the constructor parameter, and it overwrites the 0 placeholder.
     */
    init {
        this.count = count
    }
    fun currentCount(): Int {
        return count
    }

    suspend fun safeIncreaseCount(incremental: Int) {
        mutex.withLock {
            this.count = this.count + incremental
        }
    }
}
