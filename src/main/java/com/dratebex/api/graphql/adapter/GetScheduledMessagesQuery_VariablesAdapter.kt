package com.dratebex.api.graphql.adapter

import api.Adapters
import api.CustomScalarAdapters
import api.Optional
import api.ResponseAdapter
import json.JsonReader
import json.JsonWriter
import com.dratebex.api.graphql.GetScheduledMessagesQuery

/**
 * Variables are only ever written, so fromJson always throws rather than building a query from
 * JSON.
 */
public object GetScheduledMessagesQuery_VariablesAdapter : ResponseAdapter<GetScheduledMessagesQuery> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetScheduledMessagesQuery
      = throw IllegalStateException("Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: GetScheduledMessagesQuery,
  ) {
    // An Absent chatId writes no key at all, while Present(null) writes "chatId": null.
    if (value.chatId is Optional.Present) {
      writer.name("chatId")
      Adapters.present(Adapters.NullableStringAdapter)
          .toJson(writer, customScalarAdapters, (value.chatId as Optional.Present))
    }
  }
}
