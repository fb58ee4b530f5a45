/*
 * Writes the mutation's variables as request JSON, and fromJson always throws
 * IllegalStateException through error.
 */
package com.dratebex.api.graphql.adapter


import com.dratebex.api.graphql.AcceptFriendMutation
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.StringAdapter

public object AcceptFriendMutation_VariablesAdapter : Adapter<AcceptFriendMutation> {
  public override fun fromJson(reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters): AcceptFriendMutation {
    error("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: AcceptFriendMutation
  ) {
    // Names are written without beginObject, so the caller must already have opened the variables
    // object; inviteToken is non-null and is always written.
    writer.name("inviteToken")
    StringAdapter.toJson(writer, customScalarAdapters, value.inviteToken)
  }
}
