/*
 * Describes the allNotificationViewed mutation as one nullable String field with no arguments.
 */
package com.dratebex.api.graphql.selections

import com.dratebex.api.graphql.type.GraphQLString
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection

public object SetAllNotificationViewedMutationSelections {
  public val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder("allNotificationViewed", GraphQLString.type).build()
      )
}
