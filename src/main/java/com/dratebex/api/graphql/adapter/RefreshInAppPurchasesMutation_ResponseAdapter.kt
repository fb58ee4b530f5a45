/*
 * Parses the single nullable string returned by the refreshInAppPurchases mutation field, and
 * writes it back out. fromJson walks the keys of an already-opened data object and keeps the
 * matching value, and toJson emits that value under the same key.
 */
package com.dratebex.api.graphql.adapter

import com.dratebex.api.graphql.RefreshInAppPurchasesMutation
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.NullableStringAdapter

object RefreshInAppPurchasesMutation_ResponseAdapter {
  object Data : Adapter<RefreshInAppPurchasesMutation.Data> {
    /**
     * selectName returns a position in this list, so a result of 0 means refreshInAppPurchases.
     */
    val RESPONSE_NAMES: List<String> = listOf("refreshInAppPurchases")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RefreshInAppPurchasesMutation.Data {
      var refreshInAppPurchases: String? = null

      loop@while (true) {
        // Any result other than 0 ends the loop. If the key never appears, the field stays null.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> refreshInAppPurchases = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      return RefreshInAppPurchasesMutation.Data(
        refreshInAppPurchases = refreshInAppPurchases
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RefreshInAppPurchasesMutation.Data) {
      writer.name("refreshInAppPurchases")
      // A null value is written as a JSON null, so the key is always present in the output.
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.refreshInAppPurchases)
    }
  }
}
