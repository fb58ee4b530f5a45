/*
 * Describes a query whose requests field returns Notification objects, paged by page and perPage
 * and narrowed by requestType. Each element selects __typename and the fields from
 * NotificationFragmentSelections, the same fragment the notifications query uses.
 */
package com.dratebex.api.graphql.selections

import com.dratebex.api.graphql.fragment.selections.NotificationFragmentSelections
import com.dratebex.api.graphql.type.GraphQLString
import com.dratebex.api.graphql.type.Notification
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

public object GetFriendRequestsAsyncQuerySelections {
  /**
   * Declared before __root so it is already initialized when __root captures it. The fragment
   * matches only the Notification type.
   */
  private val __requests: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder("Notification", listOf("Notification"))
    .selections(NotificationFragmentSelections.__root)
    .build()
  )

  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder("requests", Notification.type.list())
    .arguments(listOf(CompiledArgument.Builder("page", CompiledVariable("page")).build(), CompiledArgument.Builder("perPage", CompiledVariable("perPage")).build(), CompiledArgument.Builder("requestType", CompiledVariable("requestType")).build()))
    .selections(__requests)
    .build()
  )
}
