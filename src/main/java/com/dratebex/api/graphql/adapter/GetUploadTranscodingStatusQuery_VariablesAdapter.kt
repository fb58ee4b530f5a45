/*
 * Writes the variables of the upload transcoding status query as JSON. It only writes, so reading
 * through it always throws.
 */
package com.dratebex.api.graphql.adapter

import com.dratebex.api.graphql.GetUploadTranscodingStatusQuery
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.list

public object GetUploadTranscodingStatusQuery_VariablesAdapter : Adapter<GetUploadTranscodingStatusQuery> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetUploadTranscodingStatusQuery = throw IllegalStateException("Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GetUploadTranscodingStatusQuery,
  ) {
    // ids is written as a non-null list of nullable strings. No object is opened here, so the
    // caller must already be inside the variables object.
    writer.name("ids")
    NullableStringAdapter.list().toJson(writer, customScalarAdapters, value.ids)
  }
}
