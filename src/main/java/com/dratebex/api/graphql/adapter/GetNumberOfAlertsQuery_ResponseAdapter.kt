/*
 * Reads and writes the data of a GetNumberOfAlertsQuery response, which is one nullable count
 * under numberOfAlerts. Parsing fills the count from the matched key and leaves it null if the key
 * is absent, and writing always emits the key.
 */
package com.dratebex.api.graphql.adapter

import com.dratebex.api.graphql.GetNumberOfAlertsQuery
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.NullableIntAdapter

object GetNumberOfAlertsQuery_ResponseAdapter {
  /**
   * @return
   * [GetNumberOfAlertsQuery.Data] fields:
   *
   *  * [GetNumberOfAlertsQuery.Data.numberOfAlerts]
   */
  object Data : Adapter<GetNumberOfAlertsQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf(
        "numberOfAlerts"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetNumberOfAlertsQuery.Data {
      var _numberOfAlerts: Int? = null

      // Ends when selectName returns anything other than 0. If numberOfAlerts appears twice, the
      // later value replaces the earlier one.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _numberOfAlerts = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetNumberOfAlertsQuery.Data(
          numberOfAlerts = _numberOfAlerts
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: GetNumberOfAlertsQuery.Data) {
      writer.name("numberOfAlerts")
      // Null is written as an explicit JSON null, so the key is present in every output.
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.numberOfAlerts)
    }
  }
}
