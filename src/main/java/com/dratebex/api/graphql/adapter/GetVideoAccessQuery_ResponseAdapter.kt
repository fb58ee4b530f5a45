/*
 * Converts the video-access query's JSON response into GetVideoAccessQuery.Data and back. Data
 * reads videoAccess as a nullable array of nullable objects. Each object goes to the VideoAccess
 * adapter, which takes __typename, rewinds to the object's start and lets the TeamFragment adapter
 * read the same fields. Serialising writes __typename and then the team fragment's fields into
 * each element.
 */
package com.dratebex.api.graphql.adapter


import com.dratebex.api.graphql.GetVideoAccessQuery
import com.dratebex.api.graphql.fragment.TeamFragmentImpl_ResponseAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

public object GetVideoAccessQuery_ResponseAdapter {
  public object Data : Adapter<GetVideoAccessQuery.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("videoAccess")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetVideoAccessQuery.Data {
      // Null when the key is missing or the value is JSON null; an empty array gives an empty list
      // rather than null.
      var _videoAccess: List<GetVideoAccessQuery.VideoAccess?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The wrappers apply from the outside in: nullable() for the field, list() for the
          // array, nullable() for each element, and obj(true) for each buffered object. For
          // example, [{...}, null] becomes a two-element list holding one VideoAccess and one
          // null.
          0 -> _videoAccess = VideoAccess.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetVideoAccessQuery.Data(
        videoAccess = _videoAccess
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetVideoAccessQuery.Data
    ) {
      writer.name("videoAccess")
      // The same wrapper chain as reading, so a null list writes JSON null and each null element
      // writes null inside the array.
      VideoAccess.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.videoAccess)

    }
  }

  public object VideoAccess : Adapter<GetVideoAccessQuery.VideoAccess> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetVideoAccessQuery.VideoAccess {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewinding lets TeamFragment read the whole object again, including fields this loop did
      // not select.
      reader.rewind()
      val _teamFragment = TeamFragmentImpl_ResponseAdapter.TeamFragment.fromJson(reader, customScalarAdapters)

      // The !! throws when an element lacks __typename, even though the list and its elements may
      // themselves be null.
      return GetVideoAccessQuery.VideoAccess(
        __typename = __typename!!,
        teamFragment = _teamFragment
        )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetVideoAccessQuery.VideoAccess
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The team fragment's fields follow __typename inside the element's JSON object.
      TeamFragmentImpl_ResponseAdapter.TeamFragment.toJson(writer, customScalarAdapters,
          value.teamFragment)
    }
  }
}
