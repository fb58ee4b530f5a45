package com.dratebex.api.graphql.selections

import S6.Field2
import S6.Selection
import com.dratebex.api.graphql.type.GraphQLString

public object SetAllNotificationViewedMutationSelections {
  /**
   * No arguments; only the String result of allNotificationViewed is selected.
   */
  public val __root: List<Selection> = listOf(
        Field2.FieldBuilder("allNotificationViewed", GraphQLString.type).build()
      )
}
