/*
 * Describes for the Apollo runtime a query whose only selection is the top-level integer field
 * numberOfFriendRequests.
 */
package com.dratebex.api.graphql.selections

import com.dratebex.api.graphql.type.GraphQLInt
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection

object GetNumberOfFriendRequestsQuerySelections {
  val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder("numberOfFriendRequests", GraphQLInt.type).build()
  )
}
