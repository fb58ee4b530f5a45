/*
 * Writes the mutation's single code variable as a non-null string; fromJson always throws through
 * error(), since this adapter only sends variables.
 */
package com.dratebex.api.graphql.adapter

import com.dratebex.api.graphql.GoogleSignupConfirmMutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter

public object GoogleSignupConfirmMutation_VariablesAdapter : Adapter<GoogleSignupConfirmMutation> {
  override public fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GoogleSignupConfirmMutation {
    error("Input type used in output position")
  }

  override public fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GoogleSignupConfirmMutation,
  ) {
    writer.name("code")
    // code is not an Optional, so it is written on every call with no presence check.
    StringAdapter.toJson(writer, customScalarAdapters, value.code)
  }
}
