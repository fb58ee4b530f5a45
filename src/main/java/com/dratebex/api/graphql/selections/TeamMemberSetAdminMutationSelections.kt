/*
 * Describes the teamMemberSetAdmin mutation as a single root field with four arguments, each bound
 * to the operation variable of the same name. The field has a nullable String result and no
 * sub-selections, so the response carries one scalar and no object for the runtime to read.
 */
package com.dratebex.api.graphql.selections

import com.dratebex.api.graphql.type.GraphQLString
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable

public object TeamMemberSetAdminMutationSelections {
  public val __root: List<CompiledSelection> = run {
    val _field = CompiledField.Builder("teamMemberSetAdmin", GraphQLString.type)
    listOf(_field.arguments(listOf(CompiledArgument.Builder("adminRole", CompiledVariable("adminRole")).build(),
        CompiledArgument.Builder("isAdmin", CompiledVariable("isAdmin")).build(),
        CompiledArgument.Builder("teamId", CompiledVariable("teamId")).build(),
        CompiledArgument.Builder("userId", CompiledVariable("userId")).build())).build())
  }
}
