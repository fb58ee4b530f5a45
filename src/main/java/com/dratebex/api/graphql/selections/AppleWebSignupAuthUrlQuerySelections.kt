package com.dratebex.api.graphql.selections

import graphql.Field.FieldBuilder
import graphql.Selection
import com.dratebex.api.graphql.type.GraphQLString

public object AppleWebSignupAuthUrlQuerySelections {
  /**
   * Takes no arguments, so the bare field is the whole selection.
   */
  public val __root: List<Selection> = listOf(
      FieldBuilder("appleWebSignupAuthUrl", GraphQLString.type).build()
  )
}
