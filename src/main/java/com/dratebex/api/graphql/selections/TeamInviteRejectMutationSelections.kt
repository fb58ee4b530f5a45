/*
 * The teamInviteReject mutation is a nullable String field with a single confirmToken argument
 * bound to the same-named variable. teamJoin takes the same argument but returns a Team instead.
 */
package com.dratebex.api.graphql.selections

import com.dratebex.api.graphql.type.GraphQLString
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable

object TeamInviteRejectMutationSelections {
    val __root: List<CompiledSelection> = listOf(CompiledField.Builder("teamInviteReject", GraphQLString.type).arguments(listOf(CompiledArgument.Builder("confirmToken", CompiledVariable("confirmToken")).build())).build())
}
