/*
 * Selects the EventRepeat fragment's repetition fields, all nullable scalars, which
 * EventFragmentSelections applies to an event's single repeatInfo object.
 */
package com.dratebex.api.graphql.fragment.selections

import com.dratebex.api.graphql.type.GraphQLBoolean
import com.dratebex.api.graphql.type.GraphQLInt
import com.dratebex.api.graphql.type.GraphQLString
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list

object EventRepeatFragmentSelections {

  /**
   * repeatOnDayOfWeek is the only list here; it holds nullable booleans, and the selection
   * enforces no length. repeatEndOn and repeatTimes are separate nullable fields, so either or
   * both can be null in a response.
   */
  val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder("id", GraphQLString.type).build(),
      CompiledField.Builder("repeatInterval", GraphQLString.type).build(),
      CompiledField.Builder("repeatIntervalEvery", GraphQLInt.type).build(),
      CompiledField.Builder("repeatOnDayOfWeek", GraphQLBoolean.type.list()).build(),
      CompiledField.Builder("repeatByDayOfMonth", GraphQLBoolean.type).build(),
      CompiledField.Builder("repeatStartOn", GraphQLString.type).build(),
      CompiledField.Builder("repeatEndOn", GraphQLString.type).build(),
      CompiledField.Builder("repeatTimes", GraphQLInt.type).build(),
      CompiledField.Builder("origEventStartDate", GraphQLString.type).build(),
      CompiledField.Builder("origEventEndDate", GraphQLString.type).build()
  )
}
