/*
 * Serializes EventUpdateMutation's variables, eventInput and notify, into a JSON object, each only
 * when the caller supplied it. The handling matches EventCreateMutation_VariablesAdapter. Parsing
 * throws, because these variables are only written.
 */
package com.dratebex.api.graphql.adapter

import com.dratebex.api.graphql.EventUpdateMutation
import com.dratebex.api.graphql.type.adapter.EventInput_InputAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object EventUpdateMutation_VariablesAdapter : Adapter<EventUpdateMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EventUpdateMutation {
    // Always throws, so no JSON is ever read into an EventUpdateMutation.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: 
com.dratebex.api.graphql.EventUpdateMutation
  ) {
    // When eventInput is Absent, no key is emitted. Present(null) emits "eventInput": null.
    if (value.eventInput is Optional.Present) {
      writer.name("eventInput")
      // present() unwraps the Optional, nullable() allows a null inner value, and obj(false)
      // delegates the object to EventInput_InputAdapter.
      EventInput_InputAdapter.obj(false).nullable().present()
        .toJson(writer, customScalarAdapters, (value.eventInput as Optional.Present))
    }
    if (value.notify is Optional.Present) {
      writer.name("notify")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, (value.notify as Optional.Present))
    }
  }
}
