package com.dratebex.api.graphql.selections

import builders.fieldWithArguments
import graphql.ArgumentBuilder
import graphql.FieldBuilder
import graphql.Selection
import graphql.Variable
import com.dratebex.api.graphql.type.GraphQLString

object TeamMemberChangeRoleMutationSelections {
    /**
     * The member is addressed by teamMemberId alone, with no teamId. newRole and teamMemberId bind
     * same-named variables, and the result is a String.
     */
    val __root: List<Selection> = fieldWithArguments(
        arguments = arrayOf(
            ArgumentBuilder("newRole", Variable("newRole")).build(),
            ArgumentBuilder("teamMemberId", Variable("teamMemberId")).build()
        ),
        field = FieldBuilder("teamMemberChangeRole", GraphQLString.type)
    )
}
