/*
 * Writes the post-comments query's variables as JSON fields: postId as a string, then perPage and
 * page as integers, with all three written on every call. Reading variables from JSON is refused.
 */
package com.dratebex.api.graphql.adapter


import com.dratebex.api.graphql.GetPostCommentsQuery
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter

public object GetPostCommentsQuery_VariablesAdapter : Adapter<GetPostCommentsQuery> {
  /**
   * Any attempt to parse these variables from JSON fails at once with IllegalStateException.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetPostCommentsQuery = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: GetPostCommentsQuery,
  ) {
    // The order of these calls fixes the order of keys in the written variables object.
    writer.name("postId")
    StringAdapter.toJson(writer, customScalarAdapters, value.postId)
    writer.name("perPage")
    IntAdapter.toJson(writer, customScalarAdapters, value.perPage)
    writer.name("page")
    IntAdapter.toJson(writer, customScalarAdapters, value.page)
  }
}
