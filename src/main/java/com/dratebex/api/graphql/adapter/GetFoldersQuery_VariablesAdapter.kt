/*
 * Writes the folders query's only variable, parentFolderId. fromJson always throws
 * IllegalStateException, because variables are only written, never read.
 */
package com.dratebex.api.graphql.adapter



import com.dratebex.api.graphql.GetFoldersQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.present
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object GetFoldersQuery_VariablesAdapter : Adapter<GetFoldersQuery> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetFoldersQuery {
    throw IllegalStateException("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: GetFoldersQuery,
  ) {
    // Optional.Absent sends no parentFolderId key, while Optional.Present(null) sends an explicit
    // null.
    if (value.parentFolderId is Optional.Present) {
      writer.name("parentFolderId")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.parentFolderId)
    }
  }
}
