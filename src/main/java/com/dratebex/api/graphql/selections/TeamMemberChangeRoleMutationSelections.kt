/*
 * The teamMemberChangeRole mutation is a nullable String field with no child selections. It takes
 * newRole and teamMemberId from operation variables of the same names. The member is identified by
 * teamMemberId alone; no team id is passed.
 */
package com.dratebex.api.graphql.selections

import com.dratebex.api.graphql.type.GraphQLString
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable

object TeamMemberChangeRoleMutationSelections {
    val __root: List<CompiledSelection> = listOf(CompiledField.Builder("teamMemberChangeRole", GraphQLString.type).arguments(listOf(
            CompiledArgument.Builder("newRole", CompiledVariable("newRole")).build(),
            CompiledArgument.Builder("teamMemberId", CompiledVariable("teamMemberId")).build()
        )).build())
}
