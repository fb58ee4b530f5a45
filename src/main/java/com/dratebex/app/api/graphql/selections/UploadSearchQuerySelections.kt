/*
 * Describes, as Apollo compiled selections, an upload search: one list-typed uploadSearch field
 * whose perPage, searchString and startUploadId arguments come from operation variables, with each
 * item selecting a non-null __typename and, for UploadSearchResult, that fragment's fields.
 */
package com.dratebex.app.api.graphql.selections

import com.apollographql.apollo3.api.list
import com.dratebex.app.api.graphql.fragment.selections.UploadSearchResultFragmentSelections
import com.dratebex.app.api.graphql.type.GraphQLString
import com.dratebex.app.api.graphql.type.UploadSearchResult
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull

object UploadSearchQuerySelections {
    /**
     * Kept ahead of __root because object properties initialize in declaration order, and __root
     * embeds this list.
     */
    private val __uploadSearch: List<CompiledSelection> = listOf(CompiledField.Builder(
        "__typename",
        GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
        "UploadSearchResult",
        listOf("UploadSearchResult")
    ).selections(UploadSearchResultFragmentSelections.__root).build())

    val __root: List<CompiledSelection> = listOf(CompiledField.Builder(
        "uploadSearch",
        UploadSearchResult.type.list()
    ).arguments(listOf(CompiledArgument.Builder(
        "perPage",
        CompiledVariable("perPage")
    ).build(),
    CompiledArgument.Builder(
        "searchString",
        CompiledVariable("searchString")
    ).build(),
    CompiledArgument.Builder(
        "startUploadId",
        CompiledVariable("startUploadId")
    ).build())).selections(__uploadSearch).build())
}
