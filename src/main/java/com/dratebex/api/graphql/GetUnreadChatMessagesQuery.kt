/*
 * Describes the GetUnreadChatMessages query for the Apollo client, which takes no variables. The
 * response holds one UnreadChatMessages object, null when the server gives none. That object
 * carries its __typename beside an UnreadChatsFragment, which holds room and message counts and a
 * list of chats, each read as an UnreadChatFragment.
 */
package com.dratebex.api.graphql

import com.dratebex.api.graphql.adapter.GetUnreadChatMessagesQuery_ResponseAdapter
import com.dratebex.api.graphql.fragment.UnreadChatsFragment
import com.dratebex.api.graphql.selections.GetUnreadChatMessagesQuerySelections
import com.dratebex.api.graphql.type.Query
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.json.JsonWriter

class GetUnreadChatMessagesQuery : com.apollographql.apollo3.api.Query<GetUnreadChatMessagesQuery.Data> {
    data class Data(
        val unreadChatMessages: UnreadChatMessages?
    ) : com.apollographql.apollo3.api.Query.Data

    data class UnreadChatMessages(
        val __typename: String,
        val unreadChatsFragment: UnreadChatsFragment
    )

    companion object {
        const val OPERATION_ID: String = "ba944dd36a1ed303456d2465407c95c285c2c0cacad21cd5bfa24ba816a894ae"

        /**
         * Both fragments follow the query, with UnreadChatFragment first even though
         * UnreadChatsFragment spreads it; GraphQL does not depend on the order of fragment
         * definitions.
         */
        val OPERATION_DOCUMENT: String
            get() = "query GetUnreadChatMessages { unreadChatMessages { __typename ...UnreadChatsFragment } }  fragment UnreadChatFragment on UnreadChat { id token unreadMessages }  fragment UnreadChatsFragment on UnreadChats { unreadChatRooms unreadMessages chats { __typename ...UnreadChatFragment } }"

        const val OPERATION_NAME: String = "GetUnreadChatMessages"
    }

    /**
     * With no fields, every instance equals every other, and the class-based hashCode keeps equal
     * instances hashing alike.
     */
    override fun equals(other: Any?): Boolean = other != null && other::class == this::class

    override fun hashCode(): Int = this::class.hashCode()

    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    override fun adapter(): Adapter<Data> = GetUnreadChatMessagesQuery_ResponseAdapter.Data.obj(false)

    override fun rootField(): CompiledField = CompiledField.Builder("data", Query.type)
        .selections(GetUnreadChatMessagesQuerySelections.__root)
        .build()

    /**
     * Nothing is written because the query has no variables.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    }
}
