/*
 * Serializes the variables of TeamMemberSetJerseyNumberMutation to JSON and throws on any attempt
 * to read them. userId and teamId are always written. jerseyNumber is written only when its
 * Optional is Present, and both userId and jerseyNumber are lists of nullable strings.
 */
package com.dratebex.api.graphql.adapter

import com.dratebex.api.graphql.TeamMemberSetJerseyNumberMutation
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.present

public object TeamMemberSetJerseyNumberMutation_VariablesAdapter :
    Adapter<TeamMemberSetJerseyNumberMutation> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      TeamMemberSetJerseyNumberMutation = throw IllegalStateException("Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: TeamMemberSetJerseyNumberMutation,
  ) {
    writer.name("userId")
    // The list adapter has no nullable() wrapper, so userId is always sent as a JSON array whose
    // elements may be null, for example ["u1", null].
    NullableStringAdapter.list().toJson(writer, customScalarAdapters, value.userId)
    writer.name("teamId")
    StringAdapter.toJson(writer, customScalarAdapters, value.teamId)
    if (value.jerseyNumber is Optional.Present) {
      writer.name("jerseyNumber")
      // Unlike userId, this list may itself be null or left out entirely. Absent omits the key,
      // Present(null) writes null, and Present(listOf("10")) writes ["10"].
      NullableStringAdapter.list().nullable().present().toJson(writer, customScalarAdapters,
          value.jerseyNumber)
    }
  }
}
