package com.dratebex.app.api.graphql.selections

import graphqlapi.Argument
import graphqlapi.Field2
import graphqlapi.InlineFragment
import graphqlapi.Selection
import graphqlapi.TypeWrapper
import graphqlapi.Variable
import com.dratebex.app.api.graphql.fragment.selections.ChatMessageSearchResultFragmentSelections
import com.dratebex.app.api.graphql.type.ChatMessageSearchResult
import com.dratebex.app.api.graphql.type.GraphQLString

/**
 * Selection tree for the chatMessageSearch field, with its three arguments bound to operation
 * variables.
 */
object ChatMessageSearchQuerySelections {
    /**
     * __typename is requested as non-null so the response can be matched against the
     * ChatMessageSearchResult type condition below.
     */
    private val __chatMessageSearch: List<Selection> = listOf(Field2.Builder(
        "__typename",
        TypeWrapper.notNull(GraphQLString.type)
    ).build(),
    InlineFragment.Builder(
        "ChatMessageSearchResult",
        listOf("ChatMessageSearchResult")
    ).selections(ChatMessageSearchResultFragmentSelections.__root).build())

    /**
     * Nullable result, so callers must handle a missing search result. Each argument reads the
     * variable of the same name.
     */
    val __root: List<Selection> = listOf(Field2.Builder(
        "chatMessageSearch",
        TypeWrapper.nullable(ChatMessageSearchResult.type)
    ).arguments(listOf(Argument.ArgumentBuilder(
        "perPage",
        Variable("perPage")
    ).build(),
    Argument.ArgumentBuilder(
        "searchString",
        Variable("searchString")
    ).build(),
    Argument.ArgumentBuilder(
        "startChatMessageId",
        Variable("startChatMessageId")
    ).build())).selections(__chatMessageSearch).build())
}
