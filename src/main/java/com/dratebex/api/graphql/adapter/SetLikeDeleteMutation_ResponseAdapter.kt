/*
 * Converts the JSON response of the like-delete mutation to and from SetLikeDeleteMutation.Data,
 * which holds one nullable string read from the key setLikeDelete. fromJson and toJson mirror each
 * other over that single key. Both work inside an object the caller has already opened, since
 * neither begins nor ends one.
 */
package com.dratebex.api.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

import com.dratebex.api.graphql.SetLikeDeleteMutation

public object SetLikeDeleteMutation_ResponseAdapter {
  public object Data : Adapter<SetLikeDeleteMutation.Data> {
    /**
     * Index 0 of this list is what selectName returns for setLikeDelete, so the when branch below
     * depends on this order.
     */
    public val RESPONSE_NAMES: List<String> = listOf("setLikeDelete")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SetLikeDeleteMutation.Data {
      var _setLikeDelete: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _setLikeDelete = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return SetLikeDeleteMutation.Data(
        setLikeDelete = _setLikeDelete
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: SetLikeDeleteMutation.Data,
    ) {
      writer.name("setLikeDelete")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.setLikeDelete)
    }
  }
}
