/*
 * Writes the team-file mutation's optional variables as request JSON, and fromJson always throws
 * IllegalStateException. Each variable is an Optional, so a request can leave a variable out
 * entirely or send it as an explicit null.
 */
package com.dratebex.api.graphql.adapter



import com.dratebex.api.graphql.AddTeamFileMutation
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.present

public object AddTeamFileMutation_VariablesAdapter : Adapter<AddTeamFileMutation> {
  public override fun fromJson(reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters): AddTeamFileMutation {
    error("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: AddTeamFileMutation
  ) {
    // Each variable is written only when it is a Optional.c_2. Any other value omits both the key and
    // its value from the output.
    if (value.teamId is Optional.Present) {
      writer.name("teamId")
      // present() unwraps the Optional.Present before the inner adapter writes it, so
      // Present(null) writes "teamId": null while Absent writes nothing.
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.teamId)
    }
    if (value.upload is Optional.Present) {
      writer.name("upload")
      // upload and notes are arrays of nullable strings that may themselves be null; for example,
      // Present(listOf("a", null)) writes ["a", null].
      NullableStringAdapter.list().nullable().present().toJson(writer, customScalarAdapters, value.upload)
    }
    if (value.notes is Optional.Present) {
      writer.name("notes")
      NullableStringAdapter.list().nullable().present().toJson(writer, customScalarAdapters, value.notes)
    }
  }
}
