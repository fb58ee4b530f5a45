/*
 * Selection tree for the uploadTranscodingStatus query. It lists its fields inline rather than
 * through a fragment, and so selects no __typename. The root returns a nullable list of
 * TranscodeStatus objects and takes ids from the operation variables.
 */
package com.dratebex.api.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.dratebex.api.graphql.type.GraphQLInt
import com.dratebex.api.graphql.type.GraphQLString
import com.dratebex.api.graphql.type.TranscodeStatus

public object GetUploadTranscodingStatusQuerySelections {
  /**
   * Twelve flat fields, all nullable. processedAt, fileName, uploadId, contentType and status are
   * strings. The six count and rate fields are Int, and transcodingsDone is a nullable list of
   * strings. Adding or removing an entry here changes what is read from each element.
   */
  private val __uploadTranscodingStatus: List<CompiledSelection> =
      listOf(CompiledField.Builder(name = "processedAt", type = GraphQLString.type).build(),
      CompiledField.Builder(name = "fileName", type = GraphQLString.type).build(),
      CompiledField.Builder(name = "uploadId", type = GraphQLString.type).build(),
      CompiledField.Builder(name = "contentType", type = GraphQLString.type).build(),
      CompiledField.Builder(name = "status", type = GraphQLString.type).build(),
      CompiledField.Builder(name = "totalTranscodings", type = GraphQLInt.type).build(),
      CompiledField.Builder(name = "transcodingsInProgress", type = GraphQLInt.type).build(),
      CompiledField.Builder(name = "transcodingsFailed", type = GraphQLInt.type).build(),
      CompiledField.Builder(name = "transcodingDoneCount", type = GraphQLInt.type).build(),
      CompiledField.Builder(name = "transcodingsDone", type =
      GraphQLString.type.list()).build(), CompiledField.Builder(
    name = "percentDone", type = GraphQLInt.type
  ).build(), CompiledField.Builder(name = "successRate", type = GraphQLInt.type).build())

  /**
   * The only argument is ids, bound to the ids variable. __uploadTranscodingStatus must be
   * initialized before this list is built.
   */
  public val __root: List<CompiledSelection> = listOf(CompiledField.Builder(
    name = "uploadTranscodingStatus",
    type = TranscodeStatus.type.list()
  ).arguments(listOf(
    CompiledArgument.Builder("ids", CompiledVariable("ids")).build()
  ))
      .selections(__uploadTranscodingStatus)
      .build())
}
