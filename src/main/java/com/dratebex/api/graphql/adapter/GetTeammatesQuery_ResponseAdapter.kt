/*
 * Reads and writes the data of a GetTeammatesQuery response. Data maps the top-level teammates
 * field, a nullable array of nullable objects, and passes each object to Teammate. Teammate takes
 * __typename, rewinds to the start of the same object and decodes it again through
 * TeammateFragment, so each element is read twice; obj(true) in Data buffers every element to make
 * that possible.
 */
package com.dratebex.api.graphql.adapter

import com.dratebex.api.graphql.GetTeammatesQuery
import com.dratebex.api.graphql.fragment.TeammateFragmentImpl_ResponseAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object GetTeammatesQuery_ResponseAdapter {
  /**
   * @return [GetTeammatesQuery.Data]
   */
  public object Data : Adapter<GetTeammatesQuery.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("teammates")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetTeammatesQuery.Data {
      var teammates: List<GetTeammatesQuery.Teammate?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Example: {"teammates":[{...},null]} gives a two-entry list whose second entry is null,
          // while "teammates":null or a missing key gives null.
          0 -> teammates =
              Teammate.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetTeammatesQuery.Data(
        teammates = teammates
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetTeammatesQuery.Data,
    ) {
      writer.name("teammates")
      Teammate.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters,
          value.teammates)
    }
  }

  /**
   * @return [GetTeammatesQuery.Teammate]
   */
  public object Teammate : Adapter<GetTeammatesQuery.Teammate> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetTeammatesQuery.Teammate {
      // Null until the field is found; a teammate object without __typename makes the !! at
      // construction throw.
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The fragment reads the same object again from its start.
      reader.rewind()
      // The fragment reads from the object's start, so its own field list decides what it picks
      // up, apart from the loop above.
      val teammateFragment =
          TeammateFragmentImpl_ResponseAdapter.TeammateFragment.fromJson(reader, customScalarAdapters)

      return GetTeammatesQuery.Teammate(
        __typename = __typename!!,
        teammateFragment = teammateFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetTeammatesQuery.Teammate,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Writes the fragment's fields into the same object after __typename, giving the flat shape
      // that fromJson expects.
      TeammateFragmentImpl_ResponseAdapter.TeammateFragment.toJson(writer, customScalarAdapters,
          value.teammateFragment)
    }
  }
}
