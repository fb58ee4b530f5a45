package com.dratebex.api.graphql.selections

import builders.fieldWithArgumentsAndFragments
import graphql.ArgumentBuilder
import graphql.FieldBuilder
import graphql.InlineFragmentBuilder
import graphql.Selection
import graphql.TypeWrapper
import graphql.Variable
import com.dratebex.api.graphql.fragment.selections.TeamFragmentSelections
import com.dratebex.api.graphql.type.GraphQLString
import com.dratebex.api.graphql.type.Team

object TeamJoinByCodeMutationSelections {
    /**
     * This selects __typename and the shared Team fragment fields, the same shape as
     * teamBySignupCode.
     */
    private val teamJoinByCode: List<Selection> = listOf(
        FieldBuilder("__typename", TypeWrapper.nonNull(GraphQLString.type)).build(),
        InlineFragmentBuilder("Team", listOf("Team")).apply {
            addSelections(TeamFragmentSelections.__root)
        }.build()
    )

    /**
     * It stays below teamJoinByCode so that list is initialized first. role and signupCode bind
     * same-named variables.
     */
    val __root: List<Selection> = fieldWithArgumentsAndFragments(
        arguments = arrayOf(
            ArgumentBuilder("role", Variable("role")).build(),
            ArgumentBuilder("signupCode", Variable("signupCode")).build()
        ),
        field = FieldBuilder("teamJoinByCode", Team.type),
        teamJoinByCode
    )
}
