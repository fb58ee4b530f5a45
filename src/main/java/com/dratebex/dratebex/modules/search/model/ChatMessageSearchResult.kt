/*
 * Holds one chat-message search hit for display, copying the fragment's fields and resolving its
 * author. In init, a missing id, chat id, title or creation time becomes an empty string, while
 * the message and team name may stay null. The author comes from SYCache when it is cached and is
 * otherwise built from the compact user in the result.
 */
package com.dratebex.dratebex.modules.search.model

import com.dratebex.androidcoresdk.core.foundation.User
import com.dratebex.androidcoresdk.core.service.SYCache
import com.dratebex.app.api.graphql.fragment.ChatMessageSearchResultFragment
import com.dratebex.dratebex.modules.search.api.extensions.fromSearchResult

class ChatMessageSearchResult(
    fragment: ChatMessageSearchResultFragment
) {
    var id: String? = fragment.id
    var chatId: String? = fragment.chatId
    var chatTitle: String = fragment.chatTitle ?: ""
    var message: String? = fragment.message

    var createdAt: String? = fragment.createdAt
    var teamName: String? = fragment.teamName

    var createdBy: User? = null

    val subTitle: String?
        get() = when {
            // An empty title falls back to the team name, so a title "" with team "Ops" gives
            // "Ops".
            chatTitle.count() > 0 -> chatTitle
            else                  -> teamName
        }

    /**
     * init runs after the property initializers above, so these assignments replace the nullable
     * copies with non-null values.
     */
    init {
        this.id = fragment.id ?: ""
        this.chatId = fragment.chatId ?: ""
        this.chatTitle = fragment.chatTitle ?: ""
        this.createdAt = fragment.createdAt ?: ""

        // Prefer the cached user; otherwise build one from the search result.
        fragment.createdBy?.compactUserFragment?.let { compactUser ->
            val userId = compactUser.id
            // A compact user without an id leaves createdBy null.
            if (userId != null) {
                var user = SYCache.shared.getUser(userId)
                if (user == null) {
                    user = User.fromSearchResult(compactUser)
                }
                this.createdBy = user
            }
        }
    }
}
