package com.dratebex.app.api.graphql.fragment.selections

import com.dratebex.app.api.graphql.type.GraphQLBoolean
import com.dratebex.app.api.graphql.type.GraphQLInt
import com.dratebex.app.api.graphql.type.GraphQLString
import com.dratebex.app.api.graphql.type.Image
import com.apollographql.apollo3.api.CompiledField as Field2
import com.apollographql.apollo3.api.CompiledFragment as InlineFragment
import com.apollographql.apollo3.api.CompiledSelection as Selection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

// @formatter:off
internal object UploadSearchResultFragmentSelections {
  /**
   * Each transcodes entry must carry a non-null __typename. The CompactImage fields are selected
   * only for the "Image" type, even though the response adapter reads those fields for every
   * entry.
   */
  private val __transcodes: List<Selection> = listOf(
    Field2.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    InlineFragment.Builder(
      typeCondition = "Image",
      possibleTypes = listOf("Image")
    ).selections(
      selections = CompactImageFragmentSelections.__root
    ).build()
  )

  /**
   * The field order matches RESPONSE_NAMES in UploadSearchResultFragmentImpl_ResponseAdapter, and
   * that adapter's toJson writes in the same order. Adding or moving a field here needs the same
   * change there. transcodes is a list of Image with no notNull wrapper, which matches the
   * nullable list of nullable entries that the adapter decodes.
   */
  public val __root: List<Selection> = listOf(
    Field2.Builder(
      name = "contentType",
      type = GraphQLString.type
    ).build(),
    Field2.Builder(
      name = "createdAt",
      type = GraphQLString.type
    ).build(),
    Field2.Builder(
      name = "createdById",
      type = GraphQLString.type
    ).build(),
    Field2.Builder(
      name = "createdByFullName",
      type = GraphQLString.type
    ).build(),
    Field2.Builder(
      name = "fileName",
      type = GraphQLString.type
    ).build(),
    Field2.Builder(
      name = "height",
      type = GraphQLInt.type
    ).build(),
    Field2.Builder(
      name = "id",
      type = GraphQLString.type
    ).build(),
    Field2.Builder(
      name = "isTeamMedia",
      type = GraphQLBoolean.type
    ).build(),
    Field2.Builder(
      name = "processedAt",
      type = GraphQLString.type
    ).build(),
    Field2.Builder(
      name = "profileType",
      type = GraphQLString.type
    ).build(),
    Field2.Builder(
      name = "signedUrl",
      type = GraphQLString.type
    ).build(),
    Field2.Builder(
      name = "teamId",
      type = GraphQLString.type
    ).build(),
    Field2.Builder(
      name = "teamName",
      type = GraphQLString.type
    ).build(),
    Field2.Builder(
      name = "transcodes",
      type = Image.type.list()
    ).selections(
      selections = __transcodes
    ).build(),
    Field2.Builder(
      name = "viewUrl",
      type = GraphQLString.type
    ).build(),
    Field2.Builder(
      name = "width",
      type = GraphQLInt.type
    ).build()
  )
}
