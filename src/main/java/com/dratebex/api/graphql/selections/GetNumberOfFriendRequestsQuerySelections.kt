package com.dratebex.api.graphql.selections

import compiled.Field2
import compiled.Selection
import com.dratebex.api.graphql.type.GraphQLInt

object GetNumberOfFriendRequestsQuerySelections {
  /**
   * Only a nullable Int is selected, with no arguments and no sub-selections.
   */
  val __root: List<Selection> = listOf(
      Field2.FieldBuilder("numberOfFriendRequests", GraphQLInt.type).build()
  )
}
