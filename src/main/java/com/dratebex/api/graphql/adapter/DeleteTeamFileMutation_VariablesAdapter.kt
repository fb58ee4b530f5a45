/*
 * Writes the variables of the team-file-deleting mutation as JSON, and the only field is the
 * Optional string fileId. fromJson always throws, so this adapter can only write.
 */
package com.dratebex.api.graphql.adapter

import com.dratebex.api.graphql.DeleteTeamFileMutation
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present

public object DeleteTeamFileMutation_VariablesAdapter : Adapter<DeleteTeamFileMutation> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      DeleteTeamFileMutation = throw IllegalStateException("Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: DeleteTeamFileMutation,
  ) {
    // An Absent fileId writes no field at all, so the variables hold nothing. Present(null) writes
    // fileId with an explicit null.
    if (value.fileId is Optional.Present) {
      writer.name("fileId")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.fileId)
    }
  }
}
