/*
 * Describes one GraphQL query that searches chat messages by text, with an optional page size and
 * an optional starting message id for paging. Apollo reads the id, document and name from the
 * companion constants, writes the variables through the variables adapter, and parses the reply
 * through the response adapter into Data. Data is a nullable list whose entries each carry a
 * typename and the ChatMessageSearchResultFragment fields.
 */
package com.dratebex.app.api.graphql

import com.dratebex.app.api.graphql.adapter.ChatMessageSearchQuery_ResponseAdapter
import com.dratebex.app.api.graphql.adapter.ChatMessageSearchQuery_VariablesAdapter
import com.dratebex.app.api.graphql.fragment.ChatMessageSearchResultFragment
import com.dratebex.app.api.graphql.selections.ChatMessageSearchQuerySelections
import com.dratebex.app.api.graphql.type.Query
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

data class ChatMessageSearchQuery(
    val searchString: String,
    val perPage: Optional<Int?> = Optional.Absent,
    val startChatMessageId: Optional<String?> = Optional.Absent
) : com.apollographql.apollo3.api.Query<ChatMessageSearchQuery.Data> {
    override fun id() = OPERATION_ID

    override fun document() = OPERATION_DOCUMENT

    override fun name() = OPERATION_NAME

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        ChatMessageSearchQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    /**
     * Passing false asks obj for an adapter that reads the object from the stream without
     * buffering it first.
     */
    override fun adapter(): Adapter<Data> = ChatMessageSearchQuery_ResponseAdapter.Data.obj(false)

    override fun rootField(): CompiledField = CompiledField.Builder("data", Query.type)
        .selections(ChatMessageSearchQuerySelections.__root)
        .build()

    companion object {
        const val OPERATION_ID: String = "41896bcb24e326f7626b2bc5e8c9d6af6f0c1d481f07e7dfc456ff56531829bf"

        val OPERATION_DOCUMENT: String
            get() = "query ChatMessageSearch(\$searchString: String!, \$perPage: Int, \$startChatMessageId: String) { chatMessageSearch(searchString: \$searchString, perPage: \$perPage, startChatMessageId: \$startChatMessageId) { __typename ...ChatMessageSearchResultFragment } }  fragment CompactImageFragment on Image { id transcodeType signedUrl viewUrl contentType fileSize width height }  fragment CompactUserFragment on User { id firstName lastName fullName profileImage { __typename ...CompactImageFragment } }  fragment ChatMessageSearchResultFragment on ChatMessageSearchResult { chatId createdAt createdById deletedAt id message messageType modifiedAt chatTitle teamName teamId createdBy { __typename ...CompactUserFragment } }"

        const val OPERATION_NAME: String = "ChatMessageSearch"
    }

    data class Data(
        val chatMessageSearch: List<ChatMessageSearch?>?
    ) : com.apollographql.apollo3.api.Query.Data

    data class ChatMessageSearch(
        val __typename: String,
        val chatMessageSearchResultFragment: ChatMessageSearchResultFragment
    )
}
