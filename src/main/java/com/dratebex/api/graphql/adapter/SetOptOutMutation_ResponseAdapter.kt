/*
 * Converts the opt-out mutation response to and from SetOptOutMutation.Data, which holds the
 * nullable string under the key optOutSet. Reading starts inside an object the caller opened and
 * stops on the first selectName result other than 0. Writing emits the key even when the value is
 * null.
 */
package com.dratebex.api.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

import com.dratebex.api.graphql.SetOptOutMutation

public object SetOptOutMutation_ResponseAdapter {
  public object Data : Adapter<SetOptOutMutation.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("optOutSet")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SetOptOutMutation.Data {
      var _optOutSet: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // When optOutSet is absent from the response, _optOutSet stays null, and so does the
          // field in Data.
          0 -> _optOutSet = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return SetOptOutMutation.Data(
        optOutSet = _optOutSet
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: SetOptOutMutation.Data,
    ) {
      writer.name("optOutSet")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.optOutSet)
    }
  }
}
