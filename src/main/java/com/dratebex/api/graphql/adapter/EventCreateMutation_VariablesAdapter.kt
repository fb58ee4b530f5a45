package com.dratebex.api.graphql.adapter

import apollo.Adapter
import apollo.CustomScalarAdapters
import apollo.NullableBooleanAdapter
import apollo.Optional
import apollo.nullable
import apollo.obj
import apollo.present
import json.JsonReader
import json.JsonWriter
import com.dratebex.api.graphql.EventCreateMutation
import com.dratebex.api.graphql.type.adapter.EventInput_InputAdapter

/**
 * Serializes the variables of EventCreateMutation. Variables only go to the server, so this
 * adapter writes and never reads.
 */
object EventCreateMutation_VariablesAdapter : Adapter<EventCreateMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EventCreateMutation {
    // Parsing variables back has no use, so any call here fails at once.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: 
com.dratebex.api.graphql.EventCreateMutation
  ) {
    // An absent eventInput is left out of the JSON. Present(null) writes an explicit null, which
    // the server can tell apart from a missing key.
    if (value.eventInput is Optional.Present) {
      writer.name("eventInput")
      EventInput_InputAdapter.obj(false).nullable().present()
        .toJson(writer, customScalarAdapters, (value.eventInput as Optional.Present))
    }
    if (value.notify is Optional.Present) {
      writer.name("notify")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, (value.notify as Optional.Present))
    }
  }
}
