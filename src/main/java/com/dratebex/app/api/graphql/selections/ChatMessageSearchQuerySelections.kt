/*
 * Describes, as Apollo compiled selections, the shape of a chat message search: one list-typed
 * chatMessageSearch field whose three arguments are bound to operation variables, and whose items
 * select their non-null __typename plus, for the ChatMessageSearchResult type, the fields of the
 * shared result fragment.
 */
package com.dratebex.app.api.graphql.selections

import com.apollographql.apollo3.api.list
import com.dratebex.app.api.graphql.fragment.selections.ChatMessageSearchResultFragmentSelections
import com.dratebex.app.api.graphql.type.ChatMessageSearchResult
import com.dratebex.app.api.graphql.type.GraphQLString
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull

object ChatMessageSearchQuerySelections {
    /**
     * Declared before __root because object properties initialize in order, so __root would
     * otherwise read this list before it is set.
     */
    private val __chatMessageSearch: List<CompiledSelection> = listOf(CompiledField.Builder(
        "__typename",
        GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
        "ChatMessageSearchResult",
        listOf("ChatMessageSearchResult")
    ).selections(ChatMessageSearchResultFragmentSelections.__root).build())

    val __root: List<CompiledSelection> = listOf(CompiledField.Builder(
        "chatMessageSearch",
        ChatMessageSearchResult.type.list()
    ).arguments(listOf(CompiledArgument.Builder(
        "perPage",
        CompiledVariable("perPage")
    ).build(),
    CompiledArgument.Builder(
        "searchString",
        CompiledVariable("searchString")
    ).build(),
    CompiledArgument.Builder(
        "startChatMessageId",
        CompiledVariable("startChatMessageId")
    ).build())).selections(__chatMessageSearch).build())
}
