package com.dratebex.api.graphql.fragment.selections

import util.AdapterUtils
import graphql.Field2
import graphql.InlineFragment
import graphql.Selection
import graphql.TypeWrapper
import com.dratebex.api.graphql.type.GraphQLBoolean
import com.dratebex.api.graphql.type.GraphQLString
import com.dratebex.api.graphql.type.Image

object FileFragmentSelections {
  /**
   * Transcodes reuse the shared Image selections. The non-null __typename lets each list item be
   * matched to the "Image" fragment.
   */
  private val __transcodes: List<Selection> = listOf(
    Field2.FieldBuilder("__typename", TypeWrapper.nonNull(GraphQLString.type)).build(),
    AdapterUtils.fragmentSelection(com.dratebex.api.graphql.fragment.selections.`ImageFragmentSelections`, InlineFragment.InlineFragmentBuilder("Image", listOf("Image")))
  )

  /**
   * Timestamps such as createdAt and deletedAt are plain strings, and nothing in this set parses
   * them. Every field may be null.
   */
  val __root: List<Selection> = listOf(
    Field2.FieldBuilder("id", GraphQLString.type).build(),
    Field2.FieldBuilder("fileId", GraphQLString.type).build(),
    Field2.FieldBuilder("createdById", GraphQLString.type).build(),
    Field2.FieldBuilder("createdAt", GraphQLString.type).build(),
    Field2.FieldBuilder("isTeamMedia", GraphQLBoolean.type).build(),
    Field2.FieldBuilder("contentType", GraphQLString.type).build(),
    Field2.FieldBuilder("fileName", GraphQLString.type).build(),
    Field2.FieldBuilder("viewUrl", GraphQLString.type).build(),
    Field2.FieldBuilder("transcodes", TypeWrapper.list(Image.type)).selections(__transcodes).build(),
    Field2.FieldBuilder("deletedAt", GraphQLString.type).build(),
    Field2.FieldBuilder("notes", GraphQLString.type).build(),
  )
}
