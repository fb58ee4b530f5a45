/*
 * Describes the teamMemberSetAlias mutation as one root field with four arguments: two alias name
 * parts, an aliases value and a team id, each bound to the same-named variable. The field returns
 * a nullable String with no sub-selections, so the response is a single scalar.
 */
package com.dratebex.api.graphql.selections

import com.dratebex.api.graphql.type.GraphQLString
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable

public object TeamMemberSetAliasMutationSelections {
  public val __root: List<CompiledSelection> = run {
    val _field = CompiledField.Builder("teamMemberSetAlias", GraphQLString.type)
    listOf(_field.arguments(listOf(CompiledArgument.Builder("aliasFirstName", CompiledVariable("aliasFirstName")).build(),
        CompiledArgument.Builder("aliasLastName", CompiledVariable("aliasLastName")).build(),
        CompiledArgument.Builder("aliases", CompiledVariable("aliases")).build(),
        CompiledArgument.Builder("teamId", CompiledVariable("teamId")).build())).build())
  }
}
