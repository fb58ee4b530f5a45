/*
 * Writes the two required variables of SetTeamUploadMutation, id and uploads, as JSON with no
 * Optional checks, and throws if the variables are read.
 */
package com.dratebex.api.graphql.adapter



import com.dratebex.api.graphql.SetTeamUploadMutation
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list

public object SetTeamUploadMutation_VariablesAdapter : Adapter<SetTeamUploadMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SetTeamUploadMutation =
      throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SetTeamUploadMutation,
  ) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)

    writer.name("uploads")
    // The list itself is always written, but any element may be null: listOf("a", null) writes
    // ["a", null] and an empty list writes [].
    NullableStringAdapter.list().toJson(writer, customScalarAdapters, value.uploads)
  }
}
