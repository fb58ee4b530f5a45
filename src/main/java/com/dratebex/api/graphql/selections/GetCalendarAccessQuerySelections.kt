/*
 * Declares the calendarAccess query for Apollo as a nullable list of CalendarAccess objects, each
 * filled from the shared CalendarAccess fragment; __root wraps the private __calendarAccess
 * selection.
 */
package com.dratebex.api.graphql.selections

import com.dratebex.api.graphql.fragment.selections.CalendarAccessFragmentSelections
import com.dratebex.api.graphql.type.CalendarAccess
import com.dratebex.api.graphql.type.GraphQLString
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

object GetCalendarAccessQuerySelections {
  /**
   * __typename is selected beside the fragment so its CalendarAccess type condition can be checked
   * per item.
   */
  private val __calendarAccess: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull())
    .build(),
    CompiledFragment.Builder("CalendarAccess", listOf("CalendarAccess"))
    .selections(CalendarAccessFragmentSelections.__root).build()
  )

  /**
   * accessToken and teamId are read from same-named variables, so no token value is held in this
   * selection.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder("calendarAccess", CalendarAccess.type.list())
    .arguments(listOf(
        CompiledArgument.Builder("accessToken", CompiledVariable("accessToken")).build(),
        CompiledArgument.Builder("teamId", CompiledVariable("teamId")).build()
    ))
    .selections(__calendarAccess).build()
  )
}
