package com.dratebex.app.api.graphql.fragment.selections

import com.dratebex.app.api.graphql.type.GraphQLInt
import com.dratebex.app.api.graphql.type.GraphQLString
import com.apollographql.apollo3.api.CompiledField as Field2
import com.apollographql.apollo3.api.CompiledSelection as Selection

// @formatter:off
internal object CompactImageFragmentSelections {
  /**
   * Shared by the Image inline fragments under CompactUser.profileImage and
   * UploadSearchResult.transcodes. Changing this list changes both. fileSize, width and height are
   * Int; the rest are String, and all are nullable.
   */
  public val __root: List<Selection> = listOf(
    Field2.Builder(
      name = "id",
      type = GraphQLString.type
    ).build(),
    Field2.Builder(
      name = "transcodeType",
      type = GraphQLString.type
    ).build(),
    Field2.Builder(
      name = "signedUrl",
      type = GraphQLString.type
    ).build(),
    Field2.Builder(
      name = "viewUrl",
      type = GraphQLString.type
    ).build(),
    Field2.Builder(
      name = "contentType",
      type = GraphQLString.type
    ).build(),
    Field2.Builder(
      name = "fileSize",
      type = GraphQLInt.type
    ).build(),
    Field2.Builder(
      name = "width",
      type = GraphQLInt.type
    ).build(),
    Field2.Builder(
      name = "height",
      type = GraphQLInt.type
    ).build()
  )
}
