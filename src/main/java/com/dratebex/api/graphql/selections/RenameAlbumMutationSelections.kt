/*
 * Describes the albumRename mutation as one nullable String field. Its albumName and id arguments
 * map one-to-one onto operation variables of the same names, and it has no nested selections.
 */
package com.dratebex.api.graphql.selections

import com.dratebex.api.graphql.type.GraphQLString
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable

public object RenameAlbumMutationSelections {
  public val __root: List<CompiledSelection> = run {
    listOf(CompiledField.Builder("albumRename", GraphQLString.type).arguments(
      arrayOf(
        CompiledArgument.Builder("albumName", CompiledVariable("albumName")).build(),
        CompiledArgument.Builder("id", CompiledVariable("id")).build()
      ).toList()).build())
  }
}
