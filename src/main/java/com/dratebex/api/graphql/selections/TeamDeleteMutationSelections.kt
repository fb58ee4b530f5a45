package com.dratebex.api.graphql.selections

import builders.fieldWithArguments
import graphql.ArgumentBuilder
import graphql.FieldBuilder
import graphql.Selection
import graphql.Variable
import com.dratebex.api.graphql.type.GraphQLString

object TeamDeleteMutationSelections {
    /**
     * deleteFlag and teamId both bind same-named variables, so the operation must declare both.
     * The result is a String.
     */
    val __root: List<Selection> = fieldWithArguments(
        arguments = arrayOf(
            ArgumentBuilder("deleteFlag", Variable("deleteFlag")).build(),
            ArgumentBuilder("teamId", Variable("teamId")).build()
        ),
        field = FieldBuilder("teamDelete", GraphQLString.type)
    )
}
