/*
 * Writes the variables of a TeamMemberSetAdminMutation into a JSON object and cannot read them
 * back. teamId and userId are always written. isAdmin and adminRole are written only when their
 * Optional is Present, so an Absent value leaves its key out of the object entirely.
 */
package com.dratebex.api.graphql.adapter

import com.dratebex.api.graphql.TeamMemberSetAdminMutation
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.present

public object TeamMemberSetAdminMutation_VariablesAdapter : Adapter<TeamMemberSetAdminMutation> {
  /**
   * Reading is not supported, and every call throws IllegalStateException without touching the
   * reader.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TeamMemberSetAdminMutation
      = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: TeamMemberSetAdminMutation,
  ) {
    writer.name("teamId")
    StringAdapter.toJson(writer, customScalarAdapters, value.teamId)
    writer.name("userId")
    StringAdapter.toJson(writer, customScalarAdapters, value.userId)
    // Each optional field writes its name only inside the Present check, so a key is never written
    // without a value to follow it.
    if (value.isAdmin is Optional.Present) {
      writer.name("isAdmin")
      BooleanAdapter.present().toJson(writer, customScalarAdapters, value.isAdmin)
    }
    if (value.adminRole is Optional.Present) {
      writer.name("adminRole")
      // A Present(null) adminRole still writes the key, with a JSON null value, through
      // NullableStringAdapter, which is different from leaving the key out when the value is
      // Absent.
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.adminRole)
    }
  }
}
