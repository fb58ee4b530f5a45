/*
 * Describes the videoClipUpdate mutation as a single root field whose one argument, clip, is
 * passed from the operation variable of that name. The field returns a nullable String.
 */
package com.dratebex.api.graphql.selections

import com.dratebex.api.graphql.type.GraphQLString
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable

public object UpdateVideoClipMutationSelections {
  public val __root: List<CompiledSelection> = run {
    val _field = CompiledField.Builder("videoClipUpdate", GraphQLString.type)
    listOf(_field.arguments(listOf(CompiledArgument.Builder("clip", CompiledVariable("clip")).build())).build())
  }
}
