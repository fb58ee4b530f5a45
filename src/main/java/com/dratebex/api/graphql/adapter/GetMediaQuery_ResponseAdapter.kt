/*
 * Parses and writes the response of GetMediaQuery. Data reads the media array and sends each
 * element to Medium. Medium reads __typename, rewinds, then lets the UploadFragment adapter read
 * the same object into uploadFragment. On output Medium writes __typename and the fragment's
 * fields into one object, and Data writes its media entry without opening or closing the enclosing
 * object itself.
 */
package com.dratebex.api.graphql.adapter

import com.dratebex.api.graphql.GetMediaQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveRedundantQualifierName")
public object GetMediaQuery_ResponseAdapter {
  public object Data : Adapter<GetMediaQuery.Data> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "media",
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetMediaQuery.Data {
      var _media: List<GetMediaQuery.Medium?>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Both the media list and each entry may be null, so [{...}, null] yields one Medium
          // followed by a null; obj(true) buffers every element so the rewind inside
          // Medium.fromJson works.
          0 -> _media = Medium.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetMediaQuery.Data(
        media = _media
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetMediaQuery.Data,
    ) {
      writer.name("media")
      Medium.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.media)
    }
  }

  public object Medium : Adapter<GetMediaQuery.Medium> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetMediaQuery.Medium {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewinding returns to the first field of this element so UploadFragment reads it from the
      // start; without it the fragment would begin after __typename.
      reader.rewind()
      val uploadFragment =
          com.dratebex.api.graphql.fragment.UploadFragmentImpl_ResponseAdapter.UploadFragment.fromJson(reader,
          customScalarAdapters)

      // A missing __typename makes the !! throw NullPointerException.
      return GetMediaQuery.Medium(
        __typename = __typename!!,
        uploadFragment = uploadFragment
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetMediaQuery.Medium,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      com.dratebex.api.graphql.fragment.UploadFragmentImpl_ResponseAdapter.UploadFragment.toJson(writer,
          customScalarAdapters, value.uploadFragment)
    }
  }
}
