package com.dratebex.api.graphql.adapter

import graphqlapi.Adapters
import graphqlapi.CustomScalarAdapters
import graphqlapi.ResponseAdapter
import graphqljson.JsonReader
import graphqljson.JsonWriter
import com.dratebex.api.graphql.RestoreJobCreateMutation

public object RestoreJobCreateMutation_ResponseAdapter {
  public object Data : ResponseAdapter<RestoreJobCreateMutation.Data> {
    /**
     * This list must stay in step with the when indices in fromJson, where entry 0 maps to
     * restoreJobCreate.
     */
    public val RESPONSE_NAMES: List<String> = listOf(
      "restoreJobCreate",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        RestoreJobCreateMutation.Data {
      var restoreJobCreate: String? = null

      // The loop ends on any result other than 0. A duplicate key overwrites the earlier value,
      // and a missing one leaves null.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> restoreJobCreate = Adapters.NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return RestoreJobCreateMutation.Data(
        restoreJobCreate = restoreJobCreate
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: RestoreJobCreateMutation.Data
    ) {
      writer.name("restoreJobCreate")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.restoreJobCreate)
    }
  }
}
