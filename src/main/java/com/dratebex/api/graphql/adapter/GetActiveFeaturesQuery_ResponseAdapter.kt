package com.dratebex.api.graphql.adapter

import graphql.Adapters
import graphql.CustomScalarAdapters
import graphql.ResponseAdapter
import json.JsonReader
import json.JsonWriter
import com.dratebex.api.graphql.GetActiveFeaturesQuery

object GetActiveFeaturesQuery_ResponseAdapter {
  object Data : ResponseAdapter<GetActiveFeaturesQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("activeFeatures")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetActiveFeaturesQuery.Data {
      // Stays null if the key never appears, same as an explicit null list.
      var activeFeatures: List<String?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The list and each name in it may be null; for example ["a", null] reads as a two-item
          // list with a null second entry.
          0 -> activeFeatures = Adapters.nullable(Adapters.list(Adapters.NullableStringAdapter)).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetActiveFeaturesQuery.Data(
        activeFeatures = activeFeatures
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetActiveFeaturesQuery.Data
    ) {
      writer.name("activeFeatures")
      Adapters.nullable(Adapters.list(Adapters.NullableStringAdapter)).toJson(writer, customScalarAdapters, value.activeFeatures)
    }
  }
}
