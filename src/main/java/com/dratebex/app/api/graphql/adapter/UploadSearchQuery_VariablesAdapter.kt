/*
 * Writes the upload search query's variables as JSON, and fromJson always throws because reading
 * them back is not supported.
 */
package com.dratebex.app.api.graphql.adapter



import com.dratebex.app.api.graphql.UploadSearchQuery
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.present

object UploadSearchQuery_VariablesAdapter : Adapter<UploadSearchQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UploadSearchQuery {
    error("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UploadSearchQuery) {
    writer.name("searchString")
    StringAdapter.toJson(writer, customScalarAdapters, value.searchString)
    // Optional variables are only written when a value was given.
    if (value.perPage is Optional.Present) {
      writer.name("perPage")
      // present() unwraps the Optional, and the nullable adapter writes a held null as JSON null,
      // so Optional.Present(null) gives "perPage": null while Optional.Absent leaves the key out
      // entirely.
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.perPage)
    }
    if (value.startUploadId is Optional.Present) {
      writer.name("startUploadId")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.startUploadId)
    }
  }
}
