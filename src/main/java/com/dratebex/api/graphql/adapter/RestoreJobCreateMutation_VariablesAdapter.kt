/*
 * Writes the restore-job creation mutation's only variable, jobType, into an already opened JSON
 * object. Decoding variables is refused with an IllegalStateException.
 */
package com.dratebex.api.graphql.adapter

import com.dratebex.api.graphql.RestoreJobCreateMutation
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.present

public object RestoreJobCreateMutation_VariablesAdapter :
    Adapter<RestoreJobCreateMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      RestoreJobCreateMutation = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: RestoreJobCreateMutation
  ) {
    // With Optional.Absent nothing is written and the object stays empty. Optional.Present(null)
    // writes "jobType": null through the unwrapping present() adapter.
    if (value.jobType is Optional.Present) {
      writer.name("jobType")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.jobType)
    }
  }
}
