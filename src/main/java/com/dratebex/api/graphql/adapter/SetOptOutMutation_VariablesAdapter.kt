/*
 * Writes the three variables of the opt-out mutation in a fixed order: optOutType, then teamId
 * only when it is present, then setFlag. fromJson throws, as variables are never read.
 */
package com.dratebex.api.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present

import com.dratebex.api.graphql.SetOptOutMutation

public object SetOptOutMutation_VariablesAdapter : Adapter<SetOptOutMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      SetOptOutMutation = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SetOptOutMutation,
  ) {
    writer.name("optOutType")
    StringAdapter.toJson(writer, customScalarAdapters, value.optOutType)
    // With teamId Absent, only optOutType and setFlag are written; with Present(null), teamId is
    // written as JSON null between them.
    if (value.teamId is Optional.Present) {
      writer.name("teamId")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.teamId)
    }
    writer.name("setFlag")
    // setFlag goes through BooleanAdapter, so it is written on every call as a JSON boolean.
    BooleanAdapter.toJson(writer, customScalarAdapters, value.setFlag)
  }
}
