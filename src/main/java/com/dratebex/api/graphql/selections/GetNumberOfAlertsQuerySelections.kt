package com.dratebex.api.graphql.selections

import com.dratebex.api.graphql.type.GraphQLInt
import com.apollographql.apollo3.api.CompiledArgument as Argument
import com.apollographql.apollo3.api.CompiledField as Field
import com.apollographql.apollo3.api.CompiledSelection as Selection
import com.apollographql.apollo3.api.CompiledVariable as Variable

public object GetNumberOfAlertsQuerySelections {
  /**
   * A scalar Int, so nothing is selected beneath it. Each of the four arguments forwards the
   * variable of the same name.
   */
  public val __root: List<Selection> = listOf(
    Field.Builder("numberOfAlerts", GraphQLInt.type)
    .arguments(listOf(Argument.Builder("asOfDate", Variable("asOfDate")).build(), Argument.Builder("includeFriendRequests", Variable("includeFriendRequests")).build(), Argument.Builder("notificationsOnly", Variable("notificationsOnly")).build(), Argument.Builder("rememberLastAsOfDate", Variable("rememberLastAsOfDate")).build()))
    .build()
  )
}
