package com.dratebex.api.graphql.selections

import builders.fieldWithArgumentAndFragments
import graphql.ArgumentBuilder
import graphql.FieldBuilder
import graphql.InlineFragmentBuilder
import graphql.Selection
import graphql.TypeWrapper
import graphql.Variable
import com.dratebex.api.graphql.fragment.selections.NewTeamFragmentSelections
import com.dratebex.api.graphql.type.GraphQLString
import com.dratebex.api.graphql.type.NewTeam

object TeamCreateMutationSelections {
    /**
     * NewTeam, not Team, is both the field type and the fragment's type condition, so
     * NewTeamFragmentSelections supplies the fields.
     */
    private val teamCreate: List<Selection> = listOf(
        FieldBuilder("__typename", TypeWrapper.nonNull(GraphQLString.type)).build(),
        InlineFragmentBuilder("NewTeam", listOf("NewTeam")).apply {
            addSelections(NewTeamFragmentSelections.__root)
        }.build()
    )

    /**
     * This must follow teamCreate, since object initialization runs top to bottom.
     */
    val __root: List<Selection> = fieldWithArgumentAndFragments(
        argument = ArgumentBuilder("team", Variable("team")),
        field = FieldBuilder("teamCreate", NewTeam.type),
        teamCreate
    )
}
