package com.dratebex.api.graphql.adapter

import shared.ComposeEndGroupHelper
import graphqlapi.Adapters
import graphqlapi.CustomScalarAdapters
import graphqlapi.Optional
import graphqlapi.ResponseAdapter
import graphqljson.JsonReader
import graphqljson.JsonWriter
import com.dratebex.api.graphql.RestoreJobCreateMutation

public object RestoreJobCreateMutation_VariablesAdapter :
    ResponseAdapter<RestoreJobCreateMutation> {
  /**
   * Variables are only serialized here, so parsing them always throws.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      RestoreJobCreateMutation = throw ComposeEndGroupHelper.inputTypeError(reader, "reader",
          customScalarAdapters, "customScalarAdapters", "Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: RestoreJobCreateMutation
  ) {
    // jobType is the only variable, so when it is Absent nothing is written.
    if (value.jobType is Optional.Present) {
      writer.name("jobType")
      Adapters.present(Adapters.NullableStringAdapter).toJson(writer, customScalarAdapters,
          value.jobType)
    }
  }
}
