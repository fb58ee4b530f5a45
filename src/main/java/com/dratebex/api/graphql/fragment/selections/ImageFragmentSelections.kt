package com.dratebex.api.graphql.fragment.selections

import graphql.Field2
import graphql.InlineFragment
import graphql.Selection
import graphql.TypeWrapper
import com.dratebex.api.graphql.type.GraphQLInt
import com.dratebex.api.graphql.type.GraphQLString
import com.dratebex.api.graphql.type.UploadChunk

/**
 * Several other selection sets share this one, so any field added here is requested wherever an
 * image is selected.
 */
object ImageFragmentSelections {
  private val __chunkUploads: List<Selection> = listOf(
    Field2.FieldBuilder("__typename", TypeWrapper.nonNull(GraphQLString.type)).build(),
    InlineFragment.InlineFragmentBuilder("UploadChunk", listOf("UploadChunk")).selections(UploadChunkFragmentSelections.__root).build(),
  )

  /**
   * fileSize and durationInMs are GraphQL Int, which is signed 32-bit. Their maximum is
   * 2,147,483,647, about 2 GiB of bytes or about 24.8 days of milliseconds.
   */
  val __root: List<Selection> = listOf(
    Field2.FieldBuilder("id", GraphQLString.type).build(),
    Field2.FieldBuilder("transcodeType", GraphQLString.type).build(),
    Field2.FieldBuilder("signedUrl", GraphQLString.type).build(),
    Field2.FieldBuilder("viewUrl", GraphQLString.type).build(),
    Field2.FieldBuilder("contentType", GraphQLString.type).build(),
    Field2.FieldBuilder("fileSize", GraphQLInt.type).build(),
    Field2.FieldBuilder("width", GraphQLInt.type).build(),
    Field2.FieldBuilder("height", GraphQLInt.type).build(),
    Field2.FieldBuilder("multiUploadId", GraphQLString.type).build(),
    Field2.FieldBuilder("chunkUploads", TypeWrapper.list(UploadChunk.type)).selections(__chunkUploads).build(),
    Field2.FieldBuilder("durationInMs", GraphQLInt.type).build(),
  )
}
