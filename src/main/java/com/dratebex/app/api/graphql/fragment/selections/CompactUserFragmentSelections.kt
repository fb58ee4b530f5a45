package com.dratebex.app.api.graphql.fragment.selections

import apiruntime.Field2
import apiruntime.InlineFragment
import apiruntime.Selection
import apiruntime.TypeWrapper
import com.dratebex.app.api.graphql.type.GraphQLString
import com.dratebex.app.api.graphql.type.Image

// @formatter:off
internal object CompactUserFragmentSelections {
  /**
   * Each profileImage entry must carry __typename. The CompactImage fields apply only when it
   * equals "Image".
   */
  private val __profileImage: List<Selection> = listOf(
    Field2.Builder(
      name = "__typename",
      type = TypeWrapper.notNull(GraphQLString.type)
    ).build(),
    InlineFragment.Builder(
      type = "Image",
      possibleTypes = listOf("Image")
    ).selections(
      selections = CompactImageFragmentSelections.__root
    ).build()
  )

  /**
   * profileImage is a list of Image, not a single Image. A user may have zero or several entries,
   * and the list itself is nullable.
   */
  public val __root: List<Selection> = listOf(
    Field2.Builder(
      name = "id",
      type = GraphQLString.type
    ).build(),
    Field2.Builder(
      name = "firstName",
      type = GraphQLString.type
    ).build(),
    Field2.Builder(
      name = "lastName",
      type = GraphQLString.type
    ).build(),
    Field2.Builder(
      name = "fullName",
      type = GraphQLString.type
    ).build(),
    Field2.Builder(
      name = "profileImage",
      type = TypeWrapper.list(Image.type)
    ).selections(
      selections = __profileImage
    ).build()
  )
}
