/*
 * Declares the selection set of an image fragment, which the file, friend, friend request and
 * event summary selections all reuse. It covers ids, URLs, content type, size and dimensions, and
 * durationInMs. It also covers multipart upload details, whose chunk list is expanded through
 * UploadChunkFragmentSelections.
 */
package com.dratebex.api.graphql.fragment.selections

import com.dratebex.api.graphql.type.GraphQLInt
import com.dratebex.api.graphql.type.GraphQLString
import com.dratebex.api.graphql.type.UploadChunk
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

object ImageFragmentSelections {
  /**
   * Each chunkUploads element selects __typename so the UploadChunk fragment can be matched before
   * UploadChunkFragmentSelections.__root is applied.
   */
  private val __chunkUploads: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder("UploadChunk", listOf("UploadChunk")).selections(UploadChunkFragmentSelections.__root).build(),
  )

  /**
   * fileSize and durationInMs are GraphQLInt, so values outside the 32-bit signed range cannot be
   * carried, and every field is nullable. Any change to this list reaches every selection that
   * spreads the Image fragment.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder("id", GraphQLString.type).build(),
    CompiledField.Builder("transcodeType", GraphQLString.type).build(),
    CompiledField.Builder("signedUrl", GraphQLString.type).build(),
    CompiledField.Builder("viewUrl", GraphQLString.type).build(),
    CompiledField.Builder("contentType", GraphQLString.type).build(),
    CompiledField.Builder("fileSize", GraphQLInt.type).build(),
    CompiledField.Builder("width", GraphQLInt.type).build(),
    CompiledField.Builder("height", GraphQLInt.type).build(),
    CompiledField.Builder("multiUploadId", GraphQLString.type).build(),
    CompiledField.Builder("chunkUploads", UploadChunk.type.list()).selections(__chunkUploads).build(),
    CompiledField.Builder("durationInMs", GraphQLInt.type).build(),
  )
}
