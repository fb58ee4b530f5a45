package com.dratebex.app.api.graphql.selections

import graphqlapi.Argument
import graphqlapi.Field2
import graphqlapi.InlineFragment
import graphqlapi.Selection
import graphqlapi.TypeWrapper
import graphqlapi.Variable
import com.dratebex.app.api.graphql.fragment.selections.UploadSearchResultFragmentSelections
import com.dratebex.app.api.graphql.type.GraphQLString
import com.dratebex.app.api.graphql.type.UploadSearchResult

/**
 * Selection tree for the uploadSearch field, with three arguments bound to operation variables.
 */
object UploadSearchQuerySelections {
    /**
     * Non-null __typename lets the UploadSearchResult type condition be matched before the
     * fragment fields apply.
     */
    private val __uploadSearch: List<Selection> = listOf(Field2.Builder(
        "__typename",
        TypeWrapper.notNull(GraphQLString.type)
    ).build(),
    InlineFragment.Builder(
        "UploadSearchResult",
        listOf("UploadSearchResult")
    ).selections(UploadSearchResultFragmentSelections.__root).build())

    /**
     * Nullable result. Renaming a variable here also requires the operation to declare that same
     * name.
     */
    val __root: List<Selection> = listOf(Field2.Builder(
        "uploadSearch",
        TypeWrapper.nullable(UploadSearchResult.type)
    ).arguments(listOf(Argument.ArgumentBuilder(
        "perPage",
        Variable("perPage")
    ).build(),
    Argument.ArgumentBuilder(
        "searchString",
        Variable("searchString")
    ).build(),
    Argument.ArgumentBuilder(
        "startUploadId",
        Variable("startUploadId")
    ).build())).selections(__uploadSearch).build())
}
