package com.dratebex.api.graphql.selections

import compiled.Argument
import compiled.Field
import compiled.InlineFragment
import compiled.Selection
import compiled.Variable
import compiled.notNull
import com.dratebex.api.graphql.fragment.selections.EventFragmentSelections
import com.dratebex.api.graphql.type.Event
import com.dratebex.api.graphql.type.GraphQLString

object GetEventQuerySelections {
  /**
   * __typename is paired with the Event fragment so its fields apply only when the type matches.
   */
  private val __event: List<Selection> = listOf(
    Field.Builder("__typename", GraphQLString.type.notNull())
    .build(),
    InlineFragment.Builder("Event", listOf("Event"))
    .selections(EventFragmentSelections.__root).build()
  )

  /**
   * Fetches one nullable Event by the id variable, with no list wrapper.
   */
  val __root: List<Selection> = listOf(
    Field.Builder("event", Event.type)
    .arguments(listOf(
        Argument.Builder("id", Variable("id")).build()
    ))
    .selections(__event).build()
  )
}
