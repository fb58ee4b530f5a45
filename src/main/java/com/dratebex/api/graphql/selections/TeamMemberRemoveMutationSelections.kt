/*
 * The teamMemberRemove mutation is a nullable String field with no child selections. Its teamId
 * and teamMemberId arguments are bound to the same-named operation variables. Unlike the role
 * change, it passes the team id as well as the member id.
 */
package com.dratebex.api.graphql.selections

import com.dratebex.api.graphql.type.GraphQLString
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable

object TeamMemberRemoveMutationSelections {
    val __root: List<CompiledSelection> = listOf(CompiledField.Builder("teamMemberRemove", GraphQLString.type).arguments(listOf(
            CompiledArgument.Builder("teamId", CompiledVariable("teamId")).build(),
            CompiledArgument.Builder("teamMemberId", CompiledVariable("teamMemberId")).build()
        )).build())
}
