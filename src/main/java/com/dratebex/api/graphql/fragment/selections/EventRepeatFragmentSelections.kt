package com.dratebex.api.graphql.fragment.selections

import graphql.FieldBuilder
import graphql.Selection
import graphql.TypeWrapper
import com.dratebex.api.graphql.type.GraphQLBoolean
import com.dratebex.api.graphql.type.GraphQLInt
import com.dratebex.api.graphql.type.GraphQLString

object EventRepeatFragmentSelections {

  /**
   * repeatOnDayOfWeek is a list of Booleans, so it is scalar and takes no nested selection. The
   * Event fragment uses this once, under its single repeatInfo object.
   */
  val __root: List<Selection> = listOf(
      FieldBuilder("id", GraphQLString.type).build(),
      FieldBuilder("repeatInterval", GraphQLString.type).build(),
      FieldBuilder("repeatIntervalEvery", GraphQLInt.type).build(),
      FieldBuilder("repeatOnDayOfWeek", TypeWrapper.list(GraphQLBoolean.type)).build(),
      FieldBuilder("repeatByDayOfMonth", GraphQLBoolean.type).build(),
      FieldBuilder("repeatStartOn", GraphQLString.type).build(),
      FieldBuilder("repeatEndOn", GraphQLString.type).build(),
      FieldBuilder("repeatTimes", GraphQLInt.type).build(),
      FieldBuilder("origEventStartDate", GraphQLString.type).build(),
      FieldBuilder("origEventEndDate", GraphQLString.type).build()
  )
}
