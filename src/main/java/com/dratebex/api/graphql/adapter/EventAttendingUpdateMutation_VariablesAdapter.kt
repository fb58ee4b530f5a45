package com.dratebex.api.graphql.adapter

import api.Adapters
import api.CustomScalarAdapters
import api.Optional
import api.ResponseAdapter
import json.JsonReader
import json.JsonWriter
import com.dratebex.api.graphql.EventAttendingUpdateMutation

public object EventAttendingUpdateMutation_VariablesAdapter :
    ResponseAdapter<EventAttendingUpdateMutation> {
  /**
   * Reading variables is unsupported and always throws.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      EventAttendingUpdateMutation = throw IllegalStateException("Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: EventAttendingUpdateMutation,
  ) {
    // eventId and attending are required and always written. repeatId and userId are written only
    // when Optional.Present, so an absent one is omitted rather than sent as null.
    writer.name("eventId")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.eventId)
    if (value.repeatId is Optional.Present) {
      writer.name("repeatId")
      Adapters.obj(Adapters.NullableStringAdapter).toJson(writer, customScalarAdapters, value.repeatId)
    }
    writer.name("attending")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.attending)
    if (value.userId is Optional.Present) {
      writer.name("userId")
      Adapters.obj(Adapters.NullableStringAdapter).toJson(writer, customScalarAdapters, value.userId)
    }
  }
}
