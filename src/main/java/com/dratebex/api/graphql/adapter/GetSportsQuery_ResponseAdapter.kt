/*
 * Maps the JSON response of GetSportsQuery to its Data model and back. Data handles the top-level
 * "sports" field as a nullable list of nullable entries and passes each entry to Sport. Sport
 * picks out __typename, rewinds, and lets SportFragmentImpl_ResponseAdapter decode the same object
 * into a SportFragment. toJson writes __typename and then the fragment's fields into one object.
 */
package com.dratebex.api.graphql.adapter

import com.dratebex.api.graphql.GetSportsQuery
import com.dratebex.api.graphql.fragment.SportFragment
import com.dratebex.api.graphql.fragment.SportFragmentImpl_ResponseAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

public object GetSportsQuery_ResponseAdapter {
  public object Data : Adapter<GetSportsQuery.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("sports")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetSportsQuery.Data {
      var _sports: List<GetSportsQuery.Sport?>? = null

      while(true) {
        // Index 0 is "sports"; -1 signals that the object has no further names and breaks the
        // loop. An absent field leaves _sports null.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _sports =
              Sport.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetSportsQuery.Data(
        sports = _sports
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetSportsQuery.Data,
    ) {
      writer.name("sports")
      Sport.obj(true).nullable().list().nullable()
          .toJson(writer, customScalarAdapters, value.sports)
    }
  }

  public object Sport : Adapter<GetSportsQuery.Sport> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetSportsQuery.Sport {
      var __typename: String? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Rewind so the fragment adapter reads the same object from the start.
      reader.rewind()
      val sportFragment: SportFragment = SportFragmentImpl_ResponseAdapter.SportFragment.fromJson(reader,
          customScalarAdapters)

      // If the entry had no __typename, the !! throws a NullPointerException before any Sport is
      // built.
      return GetSportsQuery.Sport(
        __typename = __typename!!,
        sportFragment = sportFragment
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetSportsQuery.Sport,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // No beginObject is issued here, so the fragment's fields join __typename inside the object
      // that the wrapping obj adapter opened.
      SportFragmentImpl_ResponseAdapter.SportFragment.toJson(writer, customScalarAdapters,
          value.sportFragment)
    }
  }
}
