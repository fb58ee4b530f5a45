package com.dratebex.api.graphql.selections

import builders.fieldWithArgumentAndFragments
import graphql.ArgumentBuilder
import graphql.FieldBuilder
import graphql.InlineFragmentBuilder
import graphql.Selection
import graphql.TypeWrapper
import graphql.Variable
import com.dratebex.api.graphql.fragment.selections.TeamFragmentSelections
import com.dratebex.api.graphql.type.GraphQLString
import com.dratebex.api.graphql.type.Team

object TeamBySignupCodeQuerySelections {
    /**
     * This is the Team result subselection: __typename plus the TeamFragmentSelections fields
     * inside an inline fragment on Team.
     */
    private val teamBySignupCode: List<Selection> = listOf(
        FieldBuilder("__typename", TypeWrapper.nonNull(GraphQLString.type)).build(),
        InlineFragmentBuilder("Team", listOf("Team")).apply {
            addSelections(TeamFragmentSelections.__root)
        }.build()
    )

    /**
     * It is declared after teamBySignupCode because object properties initialize in textual order.
     * Placed earlier, it would see an unassigned list.
     */
    val __root: List<Selection> = fieldWithArgumentAndFragments(
        argument = ArgumentBuilder("signupCode", Variable("signupCode")),
        field = FieldBuilder("teamBySignupCode", Team.type),
        teamBySignupCode
    )
}
