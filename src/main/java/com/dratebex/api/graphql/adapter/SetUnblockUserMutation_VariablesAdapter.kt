/*
 * Serializes the unblock mutation's variables into JSON for a request. toJson writes a single
 * non-null targetId string, and fromJson refuses to run at all.
 */
package com.dratebex.api.graphql.adapter

import com.dratebex.api.graphql.SetUnblockUserMutation
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.StringAdapter

public object SetUnblockUserMutation_VariablesAdapter : Adapter<SetUnblockUserMutation> {
  // Variables are only ever written, never read back.
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SetUnblockUserMutation  {
    throw IllegalStateException("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SetUnblockUserMutation,
  ) {
    // The key is written without beginObject, so the caller must already have opened the variables
    // object and will close it afterwards.
    writer.name("targetId")
    StringAdapter.toJson(writer, customScalarAdapters, value.targetId)
  }
}
