/*
 * The teamJoin mutation returns a nullable Team and is driven by the confirmToken variable. Its
 * children are a non-null __typename and the shared TeamFragmentSelections, applied when the
 * returned type is Team.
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

object TeamJoinMutationSelections {
    /**
     * This list is kept private and declared before __root, which needs it during initialization.
     * __typename supports the Team type check.
     */
    private val teamJoin: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
        CompiledFragment.Builder("Team", listOf("Team")).apply {
            selections(TeamFragmentSelections.__root)
        }.build()
    )

    val __root: List<CompiledSelection> = listOf(CompiledField.Builder("teamJoin", Team.type).arguments(listOf(CompiledArgument.Builder("confirmToken", CompiledVariable("confirmToken")).build())).selections(teamJoin).build())
}
