/*
 * Converts FeatureActiveQuery's data between JSON and Data, whose single field, featureActive, is
 * a nullable Boolean. Reading matches the one key by index, and writing always emits it.
 */
package com.dratebex.api.graphql.adapter

import com.dratebex.api.graphql.FeatureActiveQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object FeatureActiveQuery_ResponseAdapter {
  /**
   * @see FeatureActiveQuery.Data
   */
  object Data : Adapter<FeatureActiveQuery.Data> {
    val RESPONSE_NAMES = listOf<String>("featureActive")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        FeatureActiveQuery.Data {
      var _featureActive: Boolean? = null
      // Reading stops at the first selectName result other than 0. featureActive stays null both
      // when the key is missing and when its value is JSON null, so the two cases look the same to
      // callers.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _featureActive = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return FeatureActiveQuery.Data(
        featureActive = _featureActive
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: FeatureActiveQuery.Data
    ) {
      // A null featureActive is written as JSON null and is never left out.
      writer.name("featureActive")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters,
          value.featureActive)
    }
  }
}
