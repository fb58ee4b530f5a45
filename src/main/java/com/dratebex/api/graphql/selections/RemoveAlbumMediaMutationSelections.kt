/*
 * Describes the albumMediaRemove mutation as one nullable String field. Its id and uploads
 * arguments are bound to operation variables of the same names, and each CompiledVariable holds
 * only a variable name.
 */
package com.dratebex.api.graphql.selections

import com.dratebex.api.graphql.type.GraphQLString
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable

public object RemoveAlbumMediaMutationSelections {
  public val __root: List<CompiledSelection> = run {
    listOf(CompiledField.Builder("albumMediaRemove", GraphQLString.type).arguments(
      arrayOf(
        CompiledArgument.Builder("id", CompiledVariable("id")).build(),
        CompiledArgument.Builder("uploads", CompiledVariable("uploads")).build()
      ).toList()).build())
  }
}
