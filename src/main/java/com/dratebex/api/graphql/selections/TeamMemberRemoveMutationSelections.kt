package com.dratebex.api.graphql.selections

import builders.fieldWithArguments
import graphql.ArgumentBuilder
import graphql.FieldBuilder
import graphql.Selection
import graphql.Variable
import com.dratebex.api.graphql.type.GraphQLString

object TeamMemberRemoveMutationSelections {
    /**
     * Unlike the role change, this passes teamId alongside teamMemberId. Both bind same-named
     * variables, and the result is a String.
     */
    val __root: List<Selection> = fieldWithArguments(
        arguments = arrayOf(
            ArgumentBuilder("teamId", Variable("teamId")).build(),
            ArgumentBuilder("teamMemberId", Variable("teamMemberId")).build()
        ),
        field = FieldBuilder("teamMemberRemove", GraphQLString.type)
    )
}
