package com.dratebex.api.graphql.selections

import compiled.Field
import compiled.Selection

import com.dratebex.api.graphql.type.GraphQLInt

public object NumberOfFriendRequestsQuerySelections {
  /**
   * No arguments; the Int result is nullable, so handle null.
   */
  public val __root: List<Selection> = listOf(
    Field.FieldBuilder("numberOfFriendRequests", GraphQLInt.type).build()
  )
}
