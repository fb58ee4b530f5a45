/*
 * The teamJoinByCode mutation returns a nullable Team and takes role and signupCode from the
 * same-named variables. Its children are a non-null __typename and TeamFragmentSelections under a
 * Team type condition. teamBySignupCode and teamJoin reuse the same fragment, so a change to it
 * changes the team fields read by all three operations.
 */
package com.dratebex.api.graphql.selections

import com.dratebex.api.graphql.fragment.selections.TeamFragmentSelections
import com.dratebex.api.graphql.type.GraphQLString
import com.dratebex.api.graphql.type.Team
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull

object TeamJoinByCodeMutationSelections {
    private val teamJoinByCode: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
        CompiledFragment.Builder("Team", listOf("Team")).apply {
            selections(TeamFragmentSelections.__root)
        }.build()
    )

    val __root: List<CompiledSelection> = listOf(CompiledField.Builder("teamJoinByCode", Team.type).arguments(listOf(
            CompiledArgument.Builder("role", CompiledVariable("role")).build(),
            CompiledArgument.Builder("signupCode", CompiledVariable("signupCode")).build()
        )).selections(teamJoinByCode).build())
}
