package com.dratebex.api.graphql.selections

import compiled.Argument
import compiled.Field
import compiled.InlineFragment
import compiled.Selection
import compiled.Variable
import compiled.list
import compiled.notNull
import com.dratebex.api.graphql.fragment.selections.CalendarAccessFragmentSelections
import com.dratebex.api.graphql.type.CalendarAccess
import com.dratebex.api.graphql.type.GraphQLString

object GetCalendarAccessQuerySelections {
  /**
   * __typename is paired with the CalendarAccess fragment so each list element can be matched to
   * that type.
   */
  private val __calendarAccess: List<Selection> = listOf(
    Field.Builder("__typename", GraphQLString.type.notNull())
    .build(),
    InlineFragment.Builder("CalendarAccess", listOf("CalendarAccess"))
    .selections(CalendarAccessFragmentSelections.__root).build()
  )

  /**
   * Returns a nullable list, and both accessToken and teamId are taken from variables of the same
   * names.
   */
  val __root: List<Selection> = listOf(
    Field.Builder("calendarAccess", CalendarAccess.type.list())
    .arguments(listOf(
        Argument.Builder("accessToken", Variable("accessToken")).build(),
        Argument.Builder("teamId", Variable("teamId")).build()
    ))
    .selections(__calendarAccess).build()
  )
}
