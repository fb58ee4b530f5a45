/*
 * Writes the deactivate mutation's variables: a required password string, followed by an optional
 * deleteUser boolean. Parsing them is rejected.
 */
package com.dratebex.api.graphql.adapter

import com.dratebex.api.graphql.SetUserDeactivateMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.present
import com.apollographql.apollo3.api.NullableBooleanAdapter

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
public object SetUserDeactivateMutation_VariablesAdapter : Adapter<SetUserDeactivateMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      SetUserDeactivateMutation {
    // This adapter works in the write direction only, so reading always throws.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: SetUserDeactivateMutation
  ) {
    // password is non-null, so it is written unconditionally with the non-null StringAdapter and
    // always comes first.
    writer.name("password")
    StringAdapter.toJson(writer, customScalarAdapters, value.password)
    // deleteUser appears only when Present. Present(false) writes false, Present(null) writes
    // null, and Absent writes no key at all.
    if (value.deleteUser is Optional.Present) {
      writer.name("deleteUser")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters,
          value.deleteUser)
    }
  }
}
