package com.dratebex.api.graphql.selections

import graphqlcore.Argument
import graphqlcore.Field
import graphqlcore.Selection
import graphqlcore.Variable
import com.dratebex.api.graphql.type.GraphQLInt

public object GetNumberOfAlertsQuerySelections {
  /**
   * A scalar Int, so nothing is selected beneath it. Each of the four arguments forwards the
   * variable of the same name.
   */
  public val __root: List<Selection> = listOf(
    Field.Builder("numberOfAlerts", GraphQLInt.type)
    .withArguments(
      Argument.Builder("asOfDate", Variable("asOfDate")).build(),
      Argument.Builder("includeFriendRequests", Variable("includeFriendRequests")).build(),
      Argument.Builder("notificationsOnly", Variable("notificationsOnly")).build(),
      Argument.Builder("rememberLastAsOfDate", Variable("rememberLastAsOfDate")).build()
    )
    .build()
  )
}
