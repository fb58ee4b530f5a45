/*
 * Lists the three nullable string fields an event update fragment selects: updateType, plus old
 * and new values, with no nested objects.
 */
package com.dratebex.api.graphql.fragment.selections

import com.dratebex.api.graphql.type.GraphQLString
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection

object EventUpdatesFragmentSelections {
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder("updateType", GraphQLString.type).build(),
    CompiledField.Builder("old", GraphQLString.type).build(),
    CompiledField.Builder("new", GraphQLString.type).build(),
  )
}
