/*
 * Serializes the variables of GetLikeUsersQuery to JSON: toJson writes a single postId entry into
 * an object the caller has already opened, and fromJson refuses to read because these variables
 * are only sent, never parsed back.
 */
package com.dratebex.api.graphql.adapter

import com.dratebex.api.graphql.GetLikeUsersQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveRedundantQualifierName")
public object GetLikeUsersQuery_VariablesAdapter : Adapter<GetLikeUsersQuery> {
  /**
   * Throws IllegalStateException for every input.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetLikeUsersQuery = throw IllegalStateException("Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GetLikeUsersQuery,
  ) {
    writer.name("postId")
    StringAdapter.toJson(writer, customScalarAdapters, value.postId)
  }
}
