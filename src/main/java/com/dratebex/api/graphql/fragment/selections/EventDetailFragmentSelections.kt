/*
 * Describes the EventDetail fragment: a nullable allDay flag plus an eventUpdates list. Each
 * element of that list selects __typename and spreads EventUpdatesFragmentSelections.__root under
 * an EventUpdates type condition.
 */
package com.dratebex.api.graphql.fragment.selections

import com.dratebex.api.graphql.type.EventUpdates
import com.dratebex.api.graphql.type.GraphQLBoolean
import com.dratebex.api.graphql.type.GraphQLString
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

object EventDetailFragmentSelections {

  /**
   * This list is declared above __root because the object's properties initialize top to bottom
   * and __root reads it, so moving it lower would leave null in its place.
   */
  private val __eventUpdates: List<CompiledSelection> = listOf(
      CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
      CompiledFragment.Builder("EventUpdates", listOf(
          "EventUpdates"
      )).apply {
        selections(EventUpdatesFragmentSelections.__root)
      }.build()
  )

  val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder("allDay", GraphQLBoolean.type).build(),
      CompiledField.Builder("eventUpdates", EventUpdates.type.list()).apply {
        selections(__eventUpdates)
      }.build()
  )
}
