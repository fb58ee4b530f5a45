/*
 * Declares the fields of an upload search result that its response adapter reads. These are
 * thirteen scalar fields plus a `transcodes` list of images, listed in the same order as the
 * adapter's name list. Each transcode asks for `__typename` and applies the compact image
 * selection through an `Image` type condition. That matches the adapter's approach of reading
 * `__typename` before parsing the image fields from the same object.
 */
package com.dratebex.app.api.graphql.fragment.selections

import com.dratebex.app.api.graphql.type.GraphQLBoolean
import com.dratebex.app.api.graphql.type.GraphQLInt
import com.dratebex.app.api.graphql.type.GraphQLString
import com.dratebex.app.api.graphql.type.Image
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

// @formatter:off
internal object UploadSearchResultFragmentSelections {
  /**
   * `__typename` is the only non-null field requested here. The response adapter for each
   * transcode requires it and fails if it is missing.
   */
  private val __transcodes: List<CompiledSelection> = listOf(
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
   * The sixteen entries follow the order of the adapter's `RESPONSE_NAMES`, from `contentType` to
   * `width`. All are nullable, matching the adapter's nullable readers. `transcodes` is the only
   * one with a sub-selection.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "contentType",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "createdAt",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "createdById",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "createdByFullName",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "fileName",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "height",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "id",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "isTeamMedia",
      type = GraphQLBoolean.type
    ).build(),
    CompiledField.Builder(
      name = "processedAt",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "profileType",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "signedUrl",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "teamId",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "teamName",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "transcodes",
      type = Image.type.list()
    ).selections(
      selections = __transcodes
    ).build(),
    CompiledField.Builder(
      name = "viewUrl",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "width",
      type = GraphQLInt.type
    ).build()
  )
}
