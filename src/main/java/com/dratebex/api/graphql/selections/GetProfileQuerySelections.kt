/*
 * Describes for the Apollo runtime a query for one profile, chosen by the id variable. Its fields
 * come from ProfileFragmentSelections.
 */
package com.dratebex.api.graphql.selections

import com.dratebex.api.graphql.fragment.selections.ProfileFragmentSelections
import com.dratebex.api.graphql.type.GraphQLString
import com.dratebex.api.graphql.type.Profile
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull

object GetProfileQuerySelections {
  /**
   * __typename is requested beside the fragment so that the returned object can be matched to
   * Profile, the fragment's only possible type.
   */
  private val __profile: List<CompiledSelection> = listOf(
      CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
      CompiledFragment.Builder("Profile", listOf("Profile")).apply { selections(ProfileFragmentSelections.__root) }.build()
  )

  /**
   * There is one argument here, so it is given as a single-element list and not built from an
   * array.
   */
  val __root: List<CompiledSelection> = listOf(CompiledField.Builder("profile", Profile.type).arguments(listOf(CompiledArgument.Builder("id",
      CompiledVariable("id")).build())).selections(__profile).build())
}
