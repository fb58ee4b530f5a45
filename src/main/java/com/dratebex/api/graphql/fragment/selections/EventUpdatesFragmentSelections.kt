package com.dratebex.api.graphql.fragment.selections

import graphql.Field2
import graphql.Selection
import com.dratebex.api.graphql.type.GraphQLString

/**
 * Old and new values arrive as plain strings, whatever updateType names.
 */
object EventUpdatesFragmentSelections {
  val __root: List<Selection> = listOf(
    Field2.FieldBuilder("updateType", GraphQLString.type).build(),
    Field2.FieldBuilder("old", GraphQLString.type).build(),
    Field2.FieldBuilder("new", GraphQLString.type).build(),
  )
}
