package com.dratebex.api.graphql.selections

import util.AdapterUtils

import compiled.Argument
import compiled.Field
import compiled.InlineFragment
import compiled.Selection
import compiled.TypeWrapper
import compiled.Variable

import com.dratebex.api.graphql.fragment.selections.UserTrackingFragmentSelections
import com.dratebex.api.graphql.type.GraphQLString
import com.dratebex.api.graphql.type.UserTracking

public object GetUserTrackingInfoQuerySelections {
  /**
   * The UserTracking fragment fields apply only when __typename is one of the listed possible
   * types.
   */
  private val __userTracking: List<Selection> = listOf(
    Field.FieldBuilder("__typename", TypeWrapper.notNull(GraphQLString.type)).build(),
    InlineFragment.InlineFragmentBuilder("UserTracking", listOf("UserTracking")).selections(UserTrackingFragmentSelections.__root).build()
  )

  /**
   * Binds generateIntercomHash to the same-named operation variable; the field itself is not
   * wrapped notNull.
   */
  public val __root: List<Selection> = AdapterUtils.fieldWithArgument(Argument.ArgumentBuilder("generateIntercomHash",
      Variable("generateIntercomHash")), Field.FieldBuilder("userTracking", UserTracking.type), __userTracking)
}
