/*
 * Declares the compact user selection: four nullable string fields and a `profileImage` list whose
 * elements use the compact image fields. The chat message search result reuses it for its
 * `createdBy` object.
 */
package com.dratebex.app.api.graphql.fragment.selections

import com.dratebex.app.api.graphql.type.GraphQLString
import com.dratebex.app.api.graphql.type.Image
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

// @formatter:off
internal object CompactUserFragmentSelections {
  /**
   * Each `profileImage` element asks for a non-null `__typename`, so the reader can tell whether
   * the `Image` fragment applies. That fragment pulls in `CompactImageFragmentSelections.__root`.
   */
  private val __profileImage: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Image",
      possibleTypes = listOf("Image")
    ).selections(
      selections = CompactImageFragmentSelections.__root
    ).build()
  )

  /**
   * `profileImage` is typed as a list of `Image`, so one user may return several images or none.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "firstName",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "lastName",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "fullName",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "profileImage",
      type = Image.type.list()
    ).selections(
      selections = __profileImage
    ).build()
  )
}
