package com.dratebex.api.graphql.fragment.selections

import S6.CompiledField
import S6.CompiledSelection
import com.dratebex.api.graphql.type.GraphQLInt
import com.dratebex.api.graphql.type.GraphQLString

/**
 * id is an Int here, unlike the String ids in the chat and comment fragments, so it cannot go into
 * a String id field unchanged.
 */
object CommunityCategoryFragmentSelections {
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLInt.type
    )
    .build(),
    CompiledField.Builder(
      name = "type",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "description",
      type = GraphQLString.type
    )
    .build()
  )
}
