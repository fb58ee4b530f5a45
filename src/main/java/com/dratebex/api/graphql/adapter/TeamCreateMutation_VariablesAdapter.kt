/*
 * Writes the team-create mutation's variables as JSON; fromJson throws IllegalStateException
 * because this adapter only serializes.
 */
package com.dratebex.api.graphql.adapter

import com.dratebex.api.graphql.TeamCreateMutation
import com.dratebex.api.graphql.type.adapter.TeamInput_InputAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present

public object TeamCreateMutation_VariablesAdapter : Adapter<TeamCreateMutation> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      TeamCreateMutation {
    error("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: TeamCreateMutation,
  ) {
    // Optional.Absent leaves the team key out entirely, while Present(null) writes team: null, so
    // an absent team and an explicit null produce different JSON.
    if (value.team is Optional.Present) {
      writer.name("team")
      // obj(false) writes the input object without buffering, and present() unwraps the Optional
      // that the check above has already matched.
      TeamInput_InputAdapter.obj(false).nullable().present().toJson(writer, customScalarAdapters, value.team)
    }
  }
}
