/*
 * Describes the calendarAccessCreate mutation for Apollo: a nullable CalendarAccess object
 * requested with one teamId argument. Its fields come from the shared CalendarAccess fragment
 * selections, reached through a private nested set that __root attaches.
 */
package com.dratebex.api.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull

import com.dratebex.api.graphql.fragment.selections.CalendarAccessFragmentSelections
import com.dratebex.api.graphql.type.CalendarAccess
import com.dratebex.api.graphql.type.GraphQLString

/**
 * Selection set of the calendarAccessCreate mutation.
 */
object CreateCalendarAccessMutationSelections {
  /**
   * __typename is non-null so the runtime can match the returned object against the fragment's
   * only possible type, CalendarAccess, before reading the fragment's fields.
   */
  private val `__calendarAccessCreate`: List<CompiledSelection> = listOf(
      CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
      CompiledFragment.Builder("CalendarAccess",
      listOf("CalendarAccess"))
      .selections(CalendarAccessFragmentSelections.__root)
      .build(),
      )

  /**
   * With only one argument, teamId is wrapped in listOf directly. It still takes its value from
   * the teamId operation variable at run time.
   */
  val __root: List<CompiledSelection> = listOf(CompiledField.Builder("calendarAccessCreate", CalendarAccess.type).arguments(listOf(CompiledArgument.Builder("teamId", CompiledVariable("teamId")).build())).selections(__calendarAccessCreate).build())
}
