/*
 * Serializes the variables of AppleWebSignupConfirmMutation into the variables object of a
 * request; it only writes and never reads.
 */
package com.dratebex.api.graphql.adapter

import com.dratebex.api.graphql.AppleWebSignupConfirmMutation
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.StringAdapter

public object AppleWebSignupConfirmMutation_VariablesAdapter : Adapter<AppleWebSignupConfirmMutation> {
  /**
   * Variables only travel from client to server, so any attempt to parse them back fails at once
   * with this exception.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AppleWebSignupConfirmMutation = throw
      IllegalStateException("Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: AppleWebSignupConfirmMutation,
  ) {
    // Only the key is written here, so the caller must already have opened the enclosing JSON
    // object.
    writer.name("code")
    StringAdapter.toJson(writer, customScalarAdapters, value.code)
  }
}
