package com.dratebex.api.graphql.adapter

import graphqlapi.Adapters
import graphqlapi.CustomScalarAdapters
import graphqlapi.ResponseAdapter
import graphqljson.JsonReader
import graphqljson.JsonWriter
import com.dratebex.api.graphql.ScheduledMessageDeleteMutation

public object ScheduledMessageDeleteMutation_ResponseAdapter {
  public object Data : ResponseAdapter<ScheduledMessageDeleteMutation.Data> {
    /**
     * Index 0 in this list pairs with branch 0 in fromJson, so reordering or inserting entries
     * shifts which field gets assigned.
     */
    public val RESPONSE_NAMES: List<String> = listOf(
      "scheduledMessageDelete",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ScheduledMessageDeleteMutation.Data {
      var scheduledMessageDelete: String? = null

      // Any result other than 0 breaks out. A duplicate key overwrites, and an absent key leaves
      // scheduledMessageDelete null.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> scheduledMessageDelete = Adapters.NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return ScheduledMessageDeleteMutation.Data(
        scheduledMessageDelete = scheduledMessageDelete
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ScheduledMessageDeleteMutation.Data
    ) {
      // The key is always written, even for null, so the output keeps the same shape.
      writer.name("scheduledMessageDelete")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters,
          value.scheduledMessageDelete)
    }
  }
}
