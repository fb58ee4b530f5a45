/*
 * Serializes the variables of TeamUpdateMutation into JSON for a request; reading them back is
 * refused.
 */
package com.dratebex.api.graphql.adapter

import com.dratebex.api.graphql.TeamUpdateMutation
import com.dratebex.api.graphql.type.adapter.TeamInput_InputAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present

// @formatter:off
public object TeamUpdateMutation_VariablesAdapter :
    Adapter<TeamUpdateMutation> {
  /**
   * This always throws, since this adapter only produces variable JSON and never parses it.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      TeamUpdateMutation = throw
      IllegalStateException("Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: TeamUpdateMutation
  ) {
    // Optional variables are written only when a value is present.
    if (value.team is Optional.Present) {
      writer.name("team")
      // present() unwraps the Optional.Present, nullable() lets a present null be written as JSON
      // null, and obj(false) writes the value as a nested object through TeamInput_InputAdapter.
      // So Optional.Present(null) gives "team": null, while Optional.Absent writes no key at all.
      TeamInput_InputAdapter.obj(false).nullable().present().toJson(writer,
          customScalarAdapters, value.team)
    }
  }
}
