/*
 * Converts the upload query response between JSON and its model. Data reads the single uploadUrl
 * field through the UploadUrl adapter. UploadUrl takes __typename, rewinds and has
 * UploadFragment's adapter read the rest of the same object. On output the typename is written
 * first, and the fragment's fields are added alongside it.
 */
package com.dratebex.api.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.dratebex.api.graphql.GetUploadQuery
import com.dratebex.api.graphql.fragment.UploadFragmentImpl_ResponseAdapter

object GetUploadQuery_ResponseAdapter {
  object Data : Adapter<GetUploadQuery.Data> {
    /**
     * Position matters: "uploadUrl" at index 0 is what the when branch below checks for.
     */
    val RESPONSE_NAMES: List<String> = listOf("uploadUrl")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetUploadQuery.Data {
      var _uploadUrl: GetUploadQuery.UploadUrl? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The nested object is buffered by obj(true) so the inner rewind can work; a null or
          // absent uploadUrl yields a null field.
          0 -> _uploadUrl = UploadUrl.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetUploadQuery.Data(
        uploadUrl = _uploadUrl
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetUploadQuery.Data,
    ) {
      writer.name("uploadUrl")
      // Writes the key even for a null value, producing a JSON null.
      UploadUrl.obj(true).nullable().toJson(writer, customScalarAdapters, value.uploadUrl)
    }
  }

  object UploadUrl : Adapter<GetUploadQuery.UploadUrl> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetUploadQuery.UploadUrl {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Re-reads the same object from its start so the fragment adapter gets the fields that the
      // typename loop skipped.
      reader.rewind()
      val _uploadFragment = UploadFragmentImpl_ResponseAdapter.UploadFragment.fromJson(reader, customScalarAdapters)

      // Throws on a missing __typename because of the !! below.
      return GetUploadQuery.UploadUrl(
        __typename = __typename!!,
        uploadFragment = _uploadFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetUploadQuery.UploadUrl,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The fragment's fields go into the current object, with no wrapping name of their own.
      UploadFragmentImpl_ResponseAdapter.UploadFragment.toJson(writer, customScalarAdapters, value.uploadFragment)
    }
  }
}
