/*
 * Writes the upload query's four optional variables as JSON fields, skipping any that were never
 * set. Reading variables back is not supported.
 */
package com.dratebex.api.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.present
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.dratebex.api.graphql.GetUploadQuery

object GetUploadQuery_VariablesAdapter : Adapter<GetUploadQuery> {
  /**
   * Variables are only ever written out, so any call to read them throws IllegalStateException.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetUploadQuery = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: GetUploadQuery,
  ) {
    // An Absent value leaves the name out entirely, while Present(null) writes the name with a
    // JSON null. Each of the four variables follows this rule.
    if (value.uploadId is Optional.Present) {
      writer.name("uploadId")
      // present() unwraps the Optional before the nullable adapter writes its content.
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.uploadId)
    }
    if (value.folderId is Optional.Present) {
      writer.name("folderId")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.folderId)
    }
    if (value.transcodeType is Optional.Present) {
      writer.name("transcodeType")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.transcodeType)
    }
    if (value.requestSignedURL is Optional.Present) {
      writer.name("requestSignedURL")
      // Same rule as above, but the value is a nullable boolean.
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.requestSignedURL)
    }
  }
}
