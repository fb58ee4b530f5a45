/*
 * Adds like reactions to chat messages. Incoming data, either GraphQL message fragments or
 * out-of-band JSON payloads, becomes ChatMessageLikeExtension objects. Messages carrying an
 * extension of the "reaction" type then get one composable view per like count. A like action is
 * offered for messages with text or uploads, and out-of-band messages are handed to a lazily built
 * reader that holds this module. Reads and writes share the Apollo client: the two queries throw
 * on the first GraphQL error, while the companion's mutations report failure as a returned Error.
 */
package com.dratebex.androidcoresdk.core.modules.chatmessagereaction

import androidx.compose.runtime.Composable
import com.apollographql.apollo3.api.Optional
import com.dratebex.androidcoresdk.core.SYAPI
import com.dratebex.androidcoresdk.core.architecture.SYModule
import com.dratebex.androidcoresdk.core.foundation.ChatMessage
import com.dratebex.androidcoresdk.core.foundation.ChatMessageExtension
import com.dratebex.androidcoresdk.core.foundation.ChatMessageExtensionProvider
import com.dratebex.androidcoresdk.core.foundation.CustomChatMessageReactionViewProvider
import com.dratebex.androidcoresdk.core.modules.chat.view.ChatView.ChatMessageAction
import com.dratebex.androidcoresdk.core.modules.chat.view.ChatView.ChatMessageActionProvider
import com.dratebex.androidcoresdk.core.modules.chatmessagereaction.model.ChatMessageLike
import com.dratebex.androidcoresdk.core.modules.chatmessagereaction.model.ChatMessageLikeCounts
import com.dratebex.androidcoresdk.core.modules.chatmessagereaction.model.ChatMessageLikeExtension
import com.dratebex.androidcoresdk.core.modules.chatmessagereaction.view.ChatMessageReactionView
import com.dratebex.androidcoresdk.core.service.SYCache
import com.dratebex.androidcoresdk.core.service.chat.ChatServiceOOBReaderInterface
import com.dratebex.api.graphql.GetLikeCountsInChatMessageQuery
import com.dratebex.api.graphql.GetLikesInChatMessageQuery
import com.dratebex.api.graphql.SetChatMessageLikeDeleteMutation
import com.dratebex.api.graphql.SetChatMessageLikeMutation
import com.dratebex.api.graphql.fragment.ChatMessageFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import org.json.JSONArray

class SYChatMessageReactionModule : SYModule(), ChatServiceOOBReaderInterface, ChatMessageExtensionProvider,
    CustomChatMessageReactionViewProvider, ChatMessageActionProvider {

    val customScope = CoroutineScope(Job())
    /**
     * Built on first use, so no reader exists until an out-of-band message arrives.
     */
    private val chatReactionOOBReader by lazy{
        SYChatReactionModuleOOBReader(this)
    }

    override fun onReceiveOOBMessage(message: ChatMessage, from: SYModule) {
        chatReactionOOBReader.onReceiveOOBMessage(message, from)
    }

    override fun chatExtension(message: ChatMessageFragment): ChatMessageExtension? {
        // Only fragments whose likes field is non-null get an extension; others contribute
        // nothing.
        return if (message.likes != null) ChatMessageLikeExtension(message) else null
    }

    override fun chatExtension(jsonObj: Map<String, *>, messageType: String): ChatMessageExtension? {
        // Any other message type, or a token, chatId or chatMessageId that is missing or not a
        // String, yields null.
        if (messageType != "chat_message_likes_changed") return null
        val token = jsonObj["token"] as? String ?: return null
        val chatId = jsonObj["chatId"] as? String ?: return null
        val chatMessageId = jsonObj["chatMessageId"] as? String ?: return null

        // A missing or non-array likeCounts still produces an extension, just with an empty count
        // list.
        val likeCounts = jsonObj["likeCounts"] as? JSONArray
        val likesCounts = mutableListOf<ChatMessageLikeCounts>()
        likeCounts?.let {
            for (i in 0..<it.length()) {
                val count = it.getJSONObject(i)
                // JSONObject.get throws JSONException when a key is absent; only a present value
                // of the wrong type is skipped, so [{count: 2, likeType: ":thumbsup:"}, {count:
                // "2", likeType: "x"}] yields one entry.
                val likeCount = count.get("count") as? Int ?: continue
                val type = count.get("likeType") as? String ?: continue
                likesCounts.add(ChatMessageLikeCounts(chatMessageId, type, likeCount, true))
            }
        }
        return ChatMessageLikeExtension(likesCounts, chatId, chatMessageId)
    }

    override fun hasCustomView(message: ChatMessage): Boolean {
        // True when any extension reports the "reaction" content type.
        return message.extensions.firstOrNull { it.contentType() == chatMessageExtensionType } != null
    }

    override fun customViews(message: ChatMessage, width: Float): List<@Composable () -> Unit>? {
        (message.extensions.firstOrNull { it.contentType() == chatMessageExtensionType } ?: return null)
            .let { it as? ChatMessageLikeExtension }?.let {
                // Only the first "reaction" extension is used, and it must be a
                // ChatMessageLikeExtension; each lambda captures its own count, so three like
                // types give three views.
                return it.likes.map { likeCountFrag -> { SingleReactionView(likeCountFrag) } }
            }
        return null
    }
    @Composable
    fun SingleReactionView(likeCounts: ChatMessageLikeCounts) {
        ChatMessageReactionView(likeCounts)
     }

    override fun getAction(message: ChatMessage): ChatMessageAction? {
        // Messages with null text and no uploads get no action.
        if(message.message == null && message.uploads.isEmpty()) return null
        return ChatMessageLikeAction(message)
    }

    suspend fun getLikeCountsInChatMessage(chatMessageId: String): List<ChatMessageLikeCounts> {
        val likeCounts:MutableList<ChatMessageLikeCounts> = mutableListOf()
        val query = GetLikeCountsInChatMessageQuery(chatMessageId)
        val result = SYAPI.apolloClient.query(query).execute()
        val error = result.errors?.first()
        // Only the first GraphQL error is surfaced, as an IllegalArgumentException carrying its
        // message.
        if (error != null) throw IllegalArgumentException(error.message)
        // Null entries and entries without the counts fragment are dropped; null data returns an
        // empty list.
        result.data?.likeCountsInChatMessage?.mapNotNull {
            it?.chatMessageLikeCountsFragment?.let { countFragment -> ChatMessageLikeCounts(countFragment, chatMessageId) }
        }?.let { likeCounts.addAll(it) }
        return likeCounts
    }

    suspend fun getLikesInChatMessage(chatMessageId: String, likeType: String? = null): List<ChatMessageLike> {
        val likes: MutableList<ChatMessageLike> = mutableListOf()
        // A null likeType leaves the argument absent from the query rather than sending null.
        val query = GetLikesInChatMessageQuery(chatMessageId, Optional.presentIfNotNull(likeType))
        val result = SYAPI.apolloClient.query(query).execute()
        val error =result.errors?.first()
        if (error != null) throw IllegalArgumentException(error.message)

        // An entry is dropped if its id, chatMessageId, likeType, createdAt or creator fragment is
        // null, or if SYCache cannot turn the creator into a user.
        result.data?.likesInChatMessage?.mapNotNull {
            it?.chatMessageLikeFragment?.let{ likeFragment ->
                ChatMessageLike(
                    id = likeFragment.id ?: return@mapNotNull null,
                    chatMessageId = likeFragment.chatMessageId ?: return@mapNotNull null,
                    likeType = likeFragment.likeType ?: return@mapNotNull null,
                    createdAt = likeFragment.createdAt ?: return@mapNotNull null,
                    createdBy = SYCache.shared.getUserFrom(likeFragment.createdBy?.userFragment ?: return@mapNotNull null) ?: return@mapNotNull null
                )
            }
        }?.let { likes.addAll(it) }
        return likes
    }

    companion object {
        val chatMessageExtensionType = "reaction"
        val defaultLikeType = ":thumbsup:"
        /**
         * Maps each like type code to the emoji shown for it; only the default type is listed.
         */
        val likeTypes = mapOf(defaultLikeType to "👍")
        /**
         * Returns null on success and an Error with the exception's message when execute throws; a
         * response that comes back with GraphQL errors is not inspected and also returns null.
         */
        suspend fun setChatMessageLike(chatMessageId: String, likeType: String): Error? {
            return try {
                SYAPI.apolloClient.mutation(
                    SetChatMessageLikeMutation(chatMessageId, likeType)).execute()
                null
            } catch (e: Exception) {
                return Error(e.localizedMessage)
            }

        }

        /**
         * Same contract as setChatMessageLike, for removing the caller's like of the given type.
         */
        suspend fun setChatMessageLikeDelete(chatMessageId: String, likeType: String): Error? {
            return try {
                SYAPI.apolloClient.mutation(
                    SetChatMessageLikeDeleteMutation(chatMessageId, likeType)).execute()
                null
            } catch (e: Exception) {
                return Error(e.localizedMessage)
            }
        }
    }
}
