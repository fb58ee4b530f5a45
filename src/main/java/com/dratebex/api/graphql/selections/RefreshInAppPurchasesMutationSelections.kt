package com.dratebex.api.graphql.selections

import S6.Field2
import S6.Selection
import com.dratebex.api.graphql.type.GraphQLString

public object RefreshInAppPurchasesMutationSelections {
  /**
   * No arguments and no sub-selections; only the String scalar is read.
   */
  public val __root: List<Selection> = listOf(
        Field2.FieldBuilder("refreshInAppPurchases", GraphQLString.type).build()
      )
}
