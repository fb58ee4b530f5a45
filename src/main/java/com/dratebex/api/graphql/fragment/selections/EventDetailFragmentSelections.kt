package com.dratebex.api.graphql.fragment.selections

import graphql.FieldBuilder
import graphql.InlineFragmentBuilder
import graphql.Selection
import graphql.TypeWrapper
import com.dratebex.api.graphql.type.EventUpdates
import com.dratebex.api.graphql.type.GraphQLBoolean
import com.dratebex.api.graphql.type.GraphQLString

object EventDetailFragmentSelections {

  /**
   * Must stay declared above __root, because object initializers run in order and __root reads
   * this list.
   */
  private val __eventUpdates: List<Selection> = listOf(
      FieldBuilder("__typename", TypeWrapper.nonNull(GraphQLString.type)).build(),
      InlineFragmentBuilder("EventUpdates", listOf(
          "EventUpdates"
      )).apply {
        selections(EventUpdatesFragmentSelections.__root)
      }.build()
  )

  /**
   * Each element of the eventUpdates list gets the same __typename plus the EventUpdates fragment
   * selection.
   */
  val __root: List<Selection> = listOf(
      FieldBuilder("allDay", GraphQLBoolean.type).build(),
      FieldBuilder("eventUpdates", TypeWrapper.list(EventUpdates.type)).apply {
        selections(__eventUpdates)
      }.build()
  )
}
