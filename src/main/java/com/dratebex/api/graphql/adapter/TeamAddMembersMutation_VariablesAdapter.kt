/*
 * Writes the variables of TeamAddMembersMutation as JSON object entries. Every variable is
 * optional, so each one is written only when it is Optional.Present. fromJson always throws,
 * because these variables are never read back.
 */
package com.dratebex.api.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.present
import com.dratebex.api.graphql.TeamAddMembersMutation

public object TeamAddMembersMutation_VariablesAdapter : Adapter<TeamAddMembersMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      TeamAddMembersMutation = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: TeamAddMembersMutation,
  ) {
    // When every field is Absent, toJson writes no keys at all and the enclosing object stays
    // empty.
    if (value.teamId is Optional.Present) {
      writer.name("teamId")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.teamId)
    }
    // The email and id lists share one adapter chain: list() writes a JSON array of nullable
    // strings, nullable() lets the whole list be null, and present() unwraps the Optional.Present
    // value.
    if (value.coachEmails is Optional.Present) {
      writer.name("coachEmails")
      // Example: coachEmails Present(listOf("a", null)) writes "coachEmails": ["a", null],
      // Present(null) writes "coachEmails": null, and Absent writes no coachEmails key.
      NullableStringAdapter.list().nullable().present().toJson(writer,
          customScalarAdapters, value.coachEmails)
    }
    if (value.playerEmails is Optional.Present) {
      writer.name("playerEmails")
      NullableStringAdapter.list().nullable().present().toJson(writer,
          customScalarAdapters, value.playerEmails)
    }
    if (value.parentEmails is Optional.Present) {
      writer.name("parentEmails")
      NullableStringAdapter.list().nullable().present().toJson(writer,
          customScalarAdapters, value.parentEmails)
    }
    if (value.otherEmails is Optional.Present) {
      writer.name("otherEmails")
      NullableStringAdapter.list().nullable().present().toJson(writer,
          customScalarAdapters, value.otherEmails)
    }
    // The id lists come after all the email lists and follow the same role order: coachIds,
    // playerIds, parentIds, otherIds.
    if (value.coachIds is Optional.Present) {
      writer.name("coachIds")
      NullableStringAdapter.list().nullable().present().toJson(writer,
          customScalarAdapters, value.coachIds)
    }
    if (value.playerIds is Optional.Present) {
      writer.name("playerIds")
      NullableStringAdapter.list().nullable().present().toJson(writer,
          customScalarAdapters, value.playerIds)
    }
    if (value.parentIds is Optional.Present) {
      writer.name("parentIds")
      NullableStringAdapter.list().nullable().present().toJson(writer,
          customScalarAdapters, value.parentIds)
    }
    if (value.otherIds is Optional.Present) {
      writer.name("otherIds")
      NullableStringAdapter.list().nullable().present().toJson(writer,
          customScalarAdapters, value.otherIds)
    }
    // inviteNote is a single nullable string rather than a list, so it uses the plain
    // NullableStringAdapter chain.
    if (value.inviteNote is Optional.Present) {
      writer.name("inviteNote")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.inviteNote)
    }
  }
}
