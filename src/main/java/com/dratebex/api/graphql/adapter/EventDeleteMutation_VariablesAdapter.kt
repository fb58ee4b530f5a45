/*
 * Writes the variables of EventDeleteMutation as a JSON object: the required id always, then
 * repeatUpdateType and notify only when supplied. Parsing is rejected with IllegalStateException.
 */
package com.dratebex.api.graphql.adapter

import com.dratebex.api.graphql.EventDeleteMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.present
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object EventDeleteMutation_VariablesAdapter : Adapter<EventDeleteMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EventDeleteMutation {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: 
com.dratebex.api.graphql.EventDeleteMutation
  ) {
    // id is a plain String rather than an Optional, so it is written unconditionally, first, and
    // never as null.
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    // Absent leaves the key out entirely, while a caller passing Optional.Present(null) sends
    // "repeatUpdateType": null.
    if (value.repeatUpdateType is Optional.Present) {
      writer.name("repeatUpdateType")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, (value.repeatUpdateType
          as Optional.Present))
    }
    // The same rule as repeatUpdateType applies: notify appears only when wrapped in
    // Optional.Present.
    if (value.notify is Optional.Present) {
      writer.name("notify")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, (value.notify as Optional.Present))
    }
  }
}
