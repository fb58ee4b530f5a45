/*
 * Reads and writes the response of the like mutation, where the top-level key setLike holds either
 * null or an object with a nullable string id. Data handles the outer key and hands the nested
 * value to SetLike through the obj and nullable wrappers. The obj wrapper opens and closes the
 * nested JSON object, and the nullable wrapper passes a JSON null through as a null value. SetLike
 * itself then only walks the fields inside.
 */
package com.dratebex.api.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

import com.dratebex.api.graphql.SetLikeMutation
import com.apollographql.apollo3.api.obj

public object SetLikeMutation_ResponseAdapter {
  public object Data : Adapter<SetLikeMutation.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("setLike")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SetLikeMutation.Data {
      var _setLike: SetLikeMutation.SetLike? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // If setLike never appears, _setLike stays null and Data gets null, the same result as
          // an explicit JSON null.
          0 -> _setLike = SetLike.obj(
            false).nullable(
              ).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return SetLikeMutation.Data(
        setLike = _setLike
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: SetLikeMutation.Data,
    ) {
      writer.name("setLike")
      // The key is written even when value.setLike is null, so the output always carries setLike.
      SetLike.obj(
          false).nullable().toJson(writer, customScalarAdapters, value.setLike)
    }
  }

  public object SetLike : Adapter<SetLikeMutation.SetLike> {
    public val RESPONSE_NAMES: List<String> = listOf("id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SetLikeMutation.SetLike {
      var _id: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return SetLikeMutation.SetLike(
        id = _id
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: SetLikeMutation.SetLike,
    ) {
      writer.name("id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }
}
