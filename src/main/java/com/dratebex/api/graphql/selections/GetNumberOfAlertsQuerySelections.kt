package com.dratebex.api.graphql.selections

import com.dratebex.api.graphql.type.GraphQLInt
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable as Variable

public object GetNumberOfAlertsQuerySelections {
  /**
   * A scalar Int, so nothing is selected beneath it. Each of the four arguments forwards the
   * variable of the same name.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder("numberOfAlerts", GraphQLInt.type)
    .arguments(listOf(CompiledArgument.Builder("asOfDate", Variable("asOfDate")).build(), CompiledArgument.Builder("includeFriendRequests", Variable("includeFriendRequests")).build(), CompiledArgument.Builder("notificationsOnly", Variable("notificationsOnly")).build(), CompiledArgument.Builder("rememberLastAsOfDate", Variable("rememberLastAsOfDate")).build()))
    .build()
  )
}
