/*
 * Describes the Poster fragment, shared by post authors and poll votes: scalar identity fields,
 * two string lists, and a profileImage list whose elements reuse the Image fragment.
 */
package com.dratebex.api.graphql.fragment.selections

import com.dratebex.api.graphql.type.GraphQLBoolean
import com.dratebex.api.graphql.type.GraphQLString
import com.dratebex.api.graphql.type.Image
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

object PosterFragmentSelections {
  /**
   * Per-element selection for profileImage. __typename comes first and must equal Image for
   * ImageFragmentSelections.__root to apply to that element.
   */
  private val __profileImage: List<CompiledSelection> =
      listOf(
          CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
          CompiledFragment.Builder("Image", listOf("Image")).selections(ImageFragmentSelections.__root).build()
          )

  /**
   * profileImage is a list of Image, so readers get zero or more entries and must handle both a
   * null list and null items. aliases and badges are likewise nullable lists of nullable strings.
   */
  val __root: List<CompiledSelection> =
      listOf(
          CompiledField.Builder("id", GraphQLString.type).build(),
          CompiledField.Builder("firstName", GraphQLString.type).build(),
          CompiledField.Builder("lastName", GraphQLString.type).build(),
          CompiledField.Builder("fullName", GraphQLString.type).build(),
          CompiledField.Builder("aliases", GraphQLString.type.list()).build(),
          CompiledField.Builder("profileImage",
              Image.type.list()).apply { selections(__profileImage) }.build(),
          CompiledField.Builder("isActive", GraphQLBoolean.type).build(),
          CompiledField.Builder("badges", GraphQLString.type.list()).build()
          )
}
