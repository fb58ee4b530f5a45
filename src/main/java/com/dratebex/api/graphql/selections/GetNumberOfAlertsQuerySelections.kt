/*
 * Describes the numberOfAlerts query, which returns one nullable Int and takes asOfDate,
 * includeFriendRequests, notificationsOnly and rememberLastAsOfDate from operation variables.
 */
package com.dratebex.api.graphql.selections

import com.dratebex.api.graphql.type.GraphQLInt
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable

public object GetNumberOfAlertsQuerySelections {
  /**
   * As a scalar, the field has no sub-selections. Its four arguments are in alphabetical order,
   * each bound to the variable of the same name.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder("numberOfAlerts", GraphQLInt.type)
    .arguments(listOf(CompiledArgument.Builder("asOfDate", CompiledVariable("asOfDate")).build(), CompiledArgument.Builder("includeFriendRequests", CompiledVariable("includeFriendRequests")).build(), CompiledArgument.Builder("notificationsOnly", CompiledVariable("notificationsOnly")).build(), CompiledArgument.Builder("rememberLastAsOfDate", CompiledVariable("rememberLastAsOfDate")).build()))
    .build()
  )
}
