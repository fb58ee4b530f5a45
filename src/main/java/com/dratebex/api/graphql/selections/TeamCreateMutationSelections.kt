/*
 * The teamCreate mutation returns a nullable NewTeam object, and its team argument comes from the
 * operation variable named team. Its children are a non-null __typename plus the
 * NewTeamFragmentSelections fields under a NewTeam type condition.
 */
package com.dratebex.api.graphql.selections

import com.dratebex.api.graphql.fragment.selections.NewTeamFragmentSelections
import com.dratebex.api.graphql.type.GraphQLString
import com.dratebex.api.graphql.type.NewTeam
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull

object TeamCreateMutationSelections {
    /**
     * This list must stay above __root, which reads it while the object initializes. __typename
     * lets the response's concrete type be checked against NewTeam.
     */
    private val teamCreate: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
        CompiledFragment.Builder("NewTeam", listOf("NewTeam")).apply {
            selections(NewTeamFragmentSelections.__root)
        }.build()
    )

    val __root: List<CompiledSelection> = listOf(CompiledField.Builder("teamCreate", NewTeam.type).arguments(listOf(CompiledArgument.Builder("team", CompiledVariable("team")).build())).selections(teamCreate).build())
}
