package com.dratebex.api.graphql.selections

import graphqlcore.Argument
import graphqlcore.Field
import graphqlcore.Selection
import graphqlcore.Variable
import com.dratebex.api.graphql.type.GraphQLInt

public object GetNumberOfAlbumsQuerySelections {
  /**
   * numberOfAlbums is a scalar Int, so it has no sub-selections. Only the owner arguments are
   * passed.
   */
  public val __root: List<Selection> = listOf(
    Field.Builder("numberOfAlbums", GraphQLInt.type)
    .withArguments(
      Argument.Builder("ownerId", Variable("ownerId")).build(),
      Argument.Builder("ownerType", Variable("ownerType")).build()
    )
    .build()
  )
}
