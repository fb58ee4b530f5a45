/*
 * Describes the notifications query: a nullable list of Notification objects paged by page and
 * perPage and filtered by notificationsOnly. Each element selects __typename and
 * NotificationFragmentSelections, the fragment also used by the requests query.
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

public object GetNotificationsQuerySelections {
  /**
   * Initialized before __root. The fragment applies only where __typename is Notification.
   */
  private val __notifications: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder("Notification", listOf("Notification"))
    .selections(NotificationFragmentSelections.__root)
    .build()
  )

  /**
   * The arguments are alphabetical, and each reads the operation variable of the same name.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder("notifications", Notification.type.list())
    .arguments(listOf(CompiledArgument.Builder("notificationsOnly", CompiledVariable("notificationsOnly")).build(), CompiledArgument.Builder("page", CompiledVariable("page")).build(), CompiledArgument.Builder("perPage", CompiledVariable("perPage")).build()))
    .selections(__notifications)
    .build()
  )
}
