/*
 * Converts the UploadCreateMutation response to UploadCreateMutation.Data and back. Data reads the
 * uploadCreate key through a buffered, nullable wrapper around UploadCreate. UploadCreate takes
 * __typename from the object, rewinds, and lets the image fragment adapter read the same object
 * from the start, so both values come from one JSON object. When writing, __typename comes first
 * and the fragment then adds its fields to the same object.
 */
package com.dratebex.api.graphql.adapter

import com.dratebex.api.graphql.UploadCreateMutation
import com.dratebex.api.graphql.fragment.ImageFragmentImpl_ResponseAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

public object UploadCreateMutation_ResponseAdapter {
  public object Data : Adapter<UploadCreateMutation.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("uploadCreate")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UploadCreateMutation.Data {
      var _uploadCreate: UploadCreateMutation.UploadCreate? = null
      // Any selectName result other than 0 ends the loop. If uploadCreate never appears, or is
      // JSON null, Data holds null.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Buffering with obj(true) is what allows the rewind in UploadCreate.fromJson.
          0 -> _uploadCreate = UploadCreateMutation_ResponseAdapter.UploadCreate.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return UploadCreateMutation.Data(
        uploadCreate = _uploadCreate
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: UploadCreateMutation.Data
    ) {
      writer.name("uploadCreate")
      UploadCreateMutation_ResponseAdapter.UploadCreate.obj(true).nullable().toJson(writer,
          customScalarAdapters, value.uploadCreate)
    }
  }

  public object UploadCreate : Adapter<UploadCreateMutation.UploadCreate> {
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UploadCreateMutation.UploadCreate {
      var __typename: String? = null

      // Keys other than __typename are left for the fragment, which reads them after the rewind.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The fragment is read from the start of the same object
      reader.rewind()
      val imageFragment =ImageFragmentImpl_ResponseAdapter.ImageFragment.fromJson(reader, customScalarAdapters)
      // __typename!! throws when the object lacks __typename, even if the fragment was read
      // successfully.
      return UploadCreateMutation.UploadCreate(
        __typename = __typename!!,
        imageFragment = imageFragment
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: UploadCreateMutation.UploadCreate
    ) {
      // Field order matches reading: __typename first, then the fragment's fields. All of them go
      // inside the object that the wrapping obj adapter opens.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ImageFragmentImpl_ResponseAdapter.ImageFragment.toJson(writer, customScalarAdapters, value.imageFragment)
    }

    /**
     * This is an object property, so it is set before fromJson can use it.
     */
    public val RESPONSE_NAMES: List<String> = listOf("__typename")
  }
}
