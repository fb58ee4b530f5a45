package com.dratebex.api.graphql.adapter

import graphqlapi.Adapters
import graphqlapi.CustomScalarAdapters
import graphqlapi.ResponseAdapter
import graphqljson.JsonReader
import graphqljson.JsonWriter
import com.dratebex.api.graphql.ScheduledMessageCreateMutation

public object ScheduledMessageCreateMutation_ResponseAdapter {
  public object Data : ResponseAdapter<ScheduledMessageCreateMutation.Data> {
    /**
     * selectName returns the index in this list. A new name needs a matching when branch, or its
     * index falls into else and ends the loop.
     */
    public val RESPONSE_NAMES: List<String> = listOf(
      "scheduledMessageCreate",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ScheduledMessageCreateMutation.Data {
      var scheduledMessageCreate: String? = null

      // The loop stops at the first result other than 0, leaving scheduledMessageCreate null if
      // the key never appeared.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> scheduledMessageCreate = Adapters.NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return ScheduledMessageCreateMutation.Data(
        scheduledMessageCreate = scheduledMessageCreate
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ScheduledMessageCreateMutation.Data
    ) {
      writer.name("scheduledMessageCreate")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters,
          value.scheduledMessageCreate)
    }
  }
}
