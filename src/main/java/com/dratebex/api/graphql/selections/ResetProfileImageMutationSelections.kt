/*
 * Describes the profileImageReset mutation as one nullable String field. Its imageType and teamId
 * arguments each take the operation variable of the same name, and the scalar result needs no
 * sub-selections.
 */
package com.dratebex.api.graphql.selections

import com.dratebex.api.graphql.type.GraphQLString
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable

public object ResetProfileImageMutationSelections {
  public val __root: List<CompiledSelection> = run {
    listOf(CompiledField.Builder("profileImageReset", GraphQLString.type).arguments(
      arrayOf(
        CompiledArgument.Builder("imageType", CompiledVariable("imageType")).build(),
        CompiledArgument.Builder("teamId", CompiledVariable("teamId")).build()
      ).toList()).build())
  }
}
