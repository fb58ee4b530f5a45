/*
 * Describes the uploadDelete mutation as one root field with two arguments, id and teamId, each
 * read from the same-named operation variable. The field returns a nullable String and has no
 * nested selections.
 */
package com.dratebex.api.graphql.selections

import com.dratebex.api.graphql.type.GraphQLString
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable

public object UploadDeleteMutationSelections {
  public val __root: List<CompiledSelection> = run {
    val _field = CompiledField.Builder("uploadDelete", GraphQLString.type)
    listOf(_field.arguments(listOf(CompiledArgument.Builder("id", CompiledVariable("id")).build(),
        CompiledArgument.Builder("teamId", CompiledVariable("teamId")).build())).build())
  }
}
