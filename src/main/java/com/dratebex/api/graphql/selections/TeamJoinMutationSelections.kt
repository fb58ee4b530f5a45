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

object TeamJoinMutationSelections {
    /**
     * This is the Team subselection: __typename, then TeamFragmentSelections under an inline
     * fragment on Team.
     */
    private val teamJoin: List<Selection> = listOf(
        FieldBuilder("__typename", TypeWrapper.nonNull(GraphQLString.type)).build(),
        InlineFragmentBuilder("Team", listOf("Team")).apply {
            addSelections(TeamFragmentSelections.__root)
        }.build()
    )

    /**
     * It is kept after teamJoin because object properties initialize in order. confirmToken binds
     * $confirmToken.
     */
    val __root: List<Selection> = fieldWithArgumentAndFragments(
        argument = ArgumentBuilder("confirmToken", Variable("confirmToken")),
        field = FieldBuilder("teamJoin", Team.type),
        teamJoin
    )
}
