package com.dratebex.api.graphql.selections

import util.AdapterUtils
import compiled.Argument
import compiled.Field2
import compiled.InlineFragment
import compiled.Selection
import compiled.TypeWrapper
import compiled.Variable
import com.dratebex.api.graphql.fragment.selections.ProfileFragmentSelections
import com.dratebex.api.graphql.type.GraphQLString
import com.dratebex.api.graphql.type.Profile

object GetProfileQuerySelections {
  private val __profile: List<Selection> = listOf(
      Field2.FieldBuilder("__typename", TypeWrapper.notNull(GraphQLString.type)).build(),
      InlineFragment.InlineFragmentBuilder("Profile", listOf("Profile")).apply { selections(ProfileFragmentSelections.__root) }.build()
  )

  /**
   * With only one argument, the builder goes to fieldWithArg unbuilt, unlike the built arguments
   * passed in the multi-argument queries.
   */
  val __root: List<Selection> = AdapterUtils.fieldWithArg(Argument.ArgumentBuilder("id",
      Variable("id")),
      Field2.FieldBuilder("profile", Profile.type), __profile)
}
