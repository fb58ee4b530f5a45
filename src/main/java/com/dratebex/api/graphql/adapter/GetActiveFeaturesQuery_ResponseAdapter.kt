/*
 * Converts the data object of the active-features query between JSON and
 * GetActiveFeaturesQuery.Data, whose single field, activeFeatures, is a nullable list of nullable
 * strings.
 */
package com.dratebex.api.graphql.adapter

import com.dratebex.api.graphql.GetActiveFeaturesQuery
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable

object GetActiveFeaturesQuery_ResponseAdapter {
  object Data : Adapter<GetActiveFeaturesQuery.Data> {
    /**
     * selectName maps a matching name to its index here, so 0 means activeFeatures.
     */
    val RESPONSE_NAMES: List<String> = listOf("activeFeatures")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetActiveFeaturesQuery.Data {
      var activeFeatures: List<String?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // list().nullable() accepts a JSON null for the whole field as well as null items inside
          // it, so ["a", null] parses to a two-item list whose second item is null.
          0 -> activeFeatures = NullableStringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If the field is missing, activeFeatures keeps its initial null rather than becoming an
      // empty list.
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
      // Writing uses the same adapter chain, so a null list is written as JSON null and null items
      // as nulls in the array.
      NullableStringAdapter.list().nullable().toJson(writer, customScalarAdapters, value.activeFeatures)
    }
  }
}
