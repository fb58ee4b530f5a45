/*
 * Describes the numberOfAlbums query, which returns a single nullable Int for the owner given by
 * the ownerId and ownerType variables.
 */
package com.dratebex.api.graphql.selections

import com.dratebex.api.graphql.type.GraphQLInt
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable

public object GetNumberOfAlbumsQuerySelections {
  /**
   * A scalar field has no nested selections, so no __typename or fragment is added.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder("numberOfAlbums", GraphQLInt.type)
    .arguments(listOf(CompiledArgument.Builder("ownerId", CompiledVariable("ownerId")).build(), CompiledArgument.Builder("ownerType", CompiledVariable("ownerType")).build()))
    .build()
  )
}
