/*
 * The teamBySignupCode query looks up a nullable Team using the signupCode variable. Its child
 * selections are a non-null __typename and, under a Team type condition, the fields of
 * TeamFragmentSelections. The private teamBySignupCode list sits above __root because object
 * properties initialize in declaration order and __root reads it.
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

object TeamBySignupCodeQuerySelections {
    private val teamBySignupCode: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
        CompiledFragment.Builder("Team", listOf("Team")).apply {
            selections(TeamFragmentSelections.__root)
        }.build()
    )

    val __root: List<CompiledSelection> = listOf(CompiledField.Builder("teamBySignupCode", Team.type).arguments(listOf(CompiledArgument.Builder("signupCode", CompiledVariable("signupCode")).build())).selections(teamBySignupCode).build())
}
