/*
 * Holds search results in four process-wide maps keyed by id, reached through extension functions
 * on SYCache. Setters store a result only when its id is non-null, replacing any earlier result
 * with the same id. Getters return null for an id that was never stored or has been cleared.
 */
package com.dratebex.dratebex.modules.search

import com.dratebex.androidcoresdk.core.foundation.Event
import com.dratebex.androidcoresdk.core.foundation.Post
import com.dratebex.androidcoresdk.core.service.SYCache
import com.dratebex.dratebex.modules.search.model.ChatMessageSearchResult
import com.dratebex.dratebex.modules.search.model.UploadSearchResult

/**
 * Search results kept apart from the regular post/event caches; emptied with SYCache.clear().
 */
object SYSearchModuleCache {
    val posts = mutableMapOf<String, Post>()
    val events = mutableMapOf<String, Event>()
    val uploads = mutableMapOf<String, UploadSearchResult>()
    val chatMessages = mutableMapOf<String, ChatMessageSearchResult>()

    /**
     * Empties all four maps; SYSearchModule calls this from syCacheClear.
     */
    fun clear() {
        posts.clear()
        events.clear()
        uploads.clear()
        chatMessages.clear()
    }
}

/**
 * A plain map lookup, so a result stays readable until clear() runs or a newer result with the
 * same id replaces it.
 */
fun SYCache.getSearchResultPost(postId: String): Post? = SYSearchModuleCache.posts[postId]

fun SYCache.getSearchResultEvent(eventId: String): Event? = SYSearchModuleCache.events[eventId]

fun SYCache.getSearchResultUpload(uploadId: String): UploadSearchResult? = SYSearchModuleCache.uploads[uploadId]

fun SYCache.getSearchResultChatMessage(messageId: String): ChatMessageSearchResult? =
    SYSearchModuleCache.chatMessages[messageId]

fun SYCache.setSearchResultPost(post: Post) {
    // A post with a null id is skipped silently and cannot be read back later. The other three
    // setters follow the same rule.
    post.id?.let { SYSearchModuleCache.posts[it] = post }
}

fun SYCache.setSearchResultEvent(event: Event) {
    event.id?.let { SYSearchModuleCache.events[it] = event }
}

fun SYCache.setSearchResultUpload(upload: UploadSearchResult) {
    upload.id?.let { SYSearchModuleCache.uploads[it] = upload }
}

fun SYCache.setSearchResultChatMessage(message: ChatMessageSearchResult) {
    message.id?.let { SYSearchModuleCache.chatMessages[it] = message }
}
