package com.dratebex.api.graphql.fragment.selections

import com.dratebex.api.graphql.type.GraphQLString
import com.apollographql.apollo3.api.CompiledField as Field2
import com.apollographql.apollo3.api.CompiledSelection as Selection

/**
 * Old and new values arrive as plain strings, whatever updateType names.
 */
object EventUpdatesFragmentSelections {
  val __root: List<Selection> = listOf(
    Field2.Builder("updateType", GraphQLString.type).build(),
    Field2.Builder("old", GraphQLString.type).build(),
    Field2.Builder("new", GraphQLString.type).build(),
  )
}
