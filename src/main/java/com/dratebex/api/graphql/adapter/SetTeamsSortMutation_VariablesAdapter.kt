/*
 * Writes the only variable of SetTeamsSortMutation, an Optional nullable list of nullable strings,
 * and throws if the variables are read back.
 */
package com.dratebex.api.graphql.adapter




import com.dratebex.api.graphql.SetTeamsSortMutation
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.present

public object SetTeamsSortMutation_VariablesAdapter : Adapter<SetTeamsSortMutation> {
  /**
   * Reading variables is unsupported and throws IllegalStateException.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SetTeamsSortMutation =
      throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SetTeamsSortMutation,
  ) {
    // When teamIds is not a Optional.c_2, nothing is written and the variables object stays empty.
    if (value.teamIds is Optional.Present) {
      writer.name("teamIds")
      // The adapters are layered: present() handles the Optional, nullable() handles a null list,
      // and NullableStringAdapter handles each item. So Optional.Present(null) writes "teamIds":
      // null, and Optional.Present(listOf("t1", null)) writes ["t1", null].
      NullableStringAdapter.list().nullable().present().toJson(writer, customScalarAdapters, value.teamIds)
    }
  }
}
