/*
 * Writes the team-delete mutation's variables: teamId every time, and deleteFlag only when it was
 * given; fromJson throws.
 */
package com.dratebex.api.graphql.adapter

import com.dratebex.api.graphql.TeamDeleteMutation
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.present

public object TeamDeleteMutation_VariablesAdapter : Adapter<TeamDeleteMutation> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      TeamDeleteMutation {
    error("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: TeamDeleteMutation,
  ) {
    // teamId is a non-null String, so it is written unconditionally and comes first.
    writer.name("teamId")
    StringAdapter.toJson(writer, customScalarAdapters, value.teamId)
    // An absent deleteFlag is omitted, Present(null) writes deleteFlag: null, and Present(true) or
    // Present(false) writes the boolean.
    if (value.deleteFlag is Optional.Present) {
      writer.name("deleteFlag")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters,
          value.deleteFlag)
    }
  }
}
