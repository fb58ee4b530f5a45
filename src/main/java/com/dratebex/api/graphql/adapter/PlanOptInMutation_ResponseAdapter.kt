/*
 * Converts the planOptIn mutation's JSON response to and from PlanOptInMutation.Data, whose only
 * field is the nullable string planOptIn. Reading scans the object's fields for that name, and
 * writing emits that field alone.
 */
package com.dratebex.api.graphql.adapter

import com.dratebex.api.graphql.PlanOptInMutation
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.NullableStringAdapter

object PlanOptInMutation_ResponseAdapter {

  object Data : Adapter<PlanOptInMutation.Data> {
    
    val RESPONSE_NAMES: List<String> = listOf(
      "planOptIn"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PlanOptInMutation.Data {
      var _planOptIn: String? = null

   
      // The loop stops at the first selectName result other than 0. If planOptIn never appears,
      // Data is built with null.
      while (true) {
         when (reader.selectName(RESPONSE_NAMES)) {
            0 -> _planOptIn = NullableStringAdapter.fromJson(reader, customScalarAdapters)
            else ->  break
         }
      }

      return PlanOptInMutation.Data(
        _planOptIn
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PlanOptInMutation.Data) {
      // No beginObject or endObject is written here, so the caller must already have an object
      // open.
      writer.name("planOptIn")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.planOptIn)
    }

  }
}
