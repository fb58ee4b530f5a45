/*
 * Compiled selection for a query that reads the single nullable Int field numberOfFriendRequests,
 * with no arguments.
 */
package com.dratebex.api.graphql.selections


import com.dratebex.api.graphql.type.GraphQLInt
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection

public object NumberOfFriendRequestsQuerySelections {
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder("numberOfFriendRequests", GraphQLInt.type).build()
  )
}
