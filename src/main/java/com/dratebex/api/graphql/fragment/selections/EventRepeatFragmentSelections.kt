package com.dratebex.api.graphql.fragment.selections

import com.dratebex.api.graphql.type.GraphQLBoolean
import com.dratebex.api.graphql.type.GraphQLInt
import com.dratebex.api.graphql.type.GraphQLString
import com.apollographql.apollo3.api.CompiledField.Builder as FieldBuilder
import com.apollographql.apollo3.api.CompiledSelection as Selection
import com.apollographql.apollo3.api.list

object EventRepeatFragmentSelections {

  /**
   * repeatOnDayOfWeek is a list of Booleans, so it is scalar and takes no nested selection. The
   * Event fragment uses this once, under its single repeatInfo object.
   */
  val __root: List<Selection> = listOf(
      FieldBuilder("id", GraphQLString.type).build(),
      FieldBuilder("repeatInterval", GraphQLString.type).build(),
      FieldBuilder("repeatIntervalEvery", GraphQLInt.type).build(),
      FieldBuilder("repeatOnDayOfWeek", GraphQLBoolean.type.list()).build(),
      FieldBuilder("repeatByDayOfMonth", GraphQLBoolean.type).build(),
      FieldBuilder("repeatStartOn", GraphQLString.type).build(),
      FieldBuilder("repeatEndOn", GraphQLString.type).build(),
      FieldBuilder("repeatTimes", GraphQLInt.type).build(),
      FieldBuilder("origEventStartDate", GraphQLString.type).build(),
      FieldBuilder("origEventEndDate", GraphQLString.type).build()
  )
}
