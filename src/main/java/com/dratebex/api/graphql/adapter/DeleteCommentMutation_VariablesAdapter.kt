/*
 * Writes the variables of the comment-deleting mutation as JSON, and the only field is the
 * required string id. fromJson always throws, so this adapter can only write.
 */
package com.dratebex.api.graphql.adapter

import com.dratebex.api.graphql.DeleteCommentMutation
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.StringAdapter

public object DeleteCommentMutation_VariablesAdapter : Adapter<DeleteCommentMutation> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      DeleteCommentMutation = throw IllegalStateException("Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: DeleteCommentMutation,
  ) {
    // id is not wrapped in Optional, so it is written every time.
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
  }
}
