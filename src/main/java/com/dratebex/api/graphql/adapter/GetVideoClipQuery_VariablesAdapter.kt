/*
 * Writes the single-clip query's only variable, id, which is always emitted as a JSON string with
 * no Optional check. fromJson always throws, since variables are never read back.
 */
package com.dratebex.api.graphql.adapter



import com.dratebex.api.graphql.GetVideoClipQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.StringAdapter

public object GetVideoClipQuery_VariablesAdapter : Adapter<GetVideoClipQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetVideoClipQuery = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GetVideoClipQuery
  ) {
    // Unconditional, unlike the Optional-guarded variables in other queries: every
    // GetVideoClipQuery sends id.
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
  }
}
