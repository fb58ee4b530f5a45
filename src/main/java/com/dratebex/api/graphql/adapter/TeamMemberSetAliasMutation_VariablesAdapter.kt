/*
 * Writes TeamMemberSetAliasMutation variables as JSON, and fromJson refuses to read them. teamId
 * is required and always sent. aliasFirstName, aliasLastName and aliases are each sent only when
 * their Optional is Present, so a caller can either leave a field out or send an explicit null.
 */
package com.dratebex.api.graphql.adapter

import com.dratebex.api.graphql.TeamMemberSetAliasMutation
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.present
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable

public object TeamMemberSetAliasMutation_VariablesAdapter : Adapter<TeamMemberSetAliasMutation> {
  /**
   * Any call throws IllegalStateException, because this adapter only supports writing.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      TeamMemberSetAliasMutation = throw IllegalStateException("Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: TeamMemberSetAliasMutation,
  ) {
    writer.name("teamId")
    StringAdapter.toJson(writer, customScalarAdapters, value.teamId)
    // The Present check wraps both the name and the value, so an Absent first name produces no key
    // at all.
    if (value.aliasFirstName is Optional.Present) {
      writer.name("aliasFirstName")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.aliasFirstName)
    }
    if (value.aliasLastName is Optional.Present) {
      writer.name("aliasLastName")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.aliasLastName)
    }
    if (value.aliases is Optional.Present) {
      writer.name("aliases")
      // The adapter chain is read from the inside out. Each element is a nullable string,
      // nullable() lets the whole list be null, and present() unwraps the Optional. For example,
      // Present(null) writes null, and Present(listOf("a", null)) writes ["a", null].
      NullableStringAdapter.list().nullable().present().toJson(writer, customScalarAdapters, value.aliases)
    }
  }
}
