/*
 * Lists the image fields shared by other selections: five nullable strings and three nullable ints
 * covering size and dimensions.
 */
package com.dratebex.app.api.graphql.fragment.selections

import com.dratebex.app.api.graphql.type.GraphQLInt
import com.dratebex.app.api.graphql.type.GraphQLString
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection

// @formatter:off
internal object CompactImageFragmentSelections {
  /**
   * Both the compact user profile image and the upload transcodes embed this list through an
   * `Image` type condition, so a change here alters both.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "transcodeType",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "signedUrl",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "viewUrl",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "contentType",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "fileSize",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "width",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "height",
      type = GraphQLInt.type
    ).build()
  )
}
