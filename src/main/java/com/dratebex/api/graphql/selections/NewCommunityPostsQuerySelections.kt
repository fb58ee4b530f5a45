package com.dratebex.api.graphql.selections

import compiled.Field
import compiled.Selection

import com.dratebex.api.graphql.type.GraphQLBoolean

public object NewCommunityPostsQuerySelections {
  /**
   * Takes no arguments; the Boolean result may be null.
   */
  public val __root: List<Selection> = listOf(
    Field.FieldBuilder("newCommunityPosts", GraphQLBoolean.type).build()
  )
}
