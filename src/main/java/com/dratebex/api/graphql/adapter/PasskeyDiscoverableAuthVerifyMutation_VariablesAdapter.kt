/*
 * Writes the verify mutation's two required variables, challengeId and signedChallenge, as JSON
 * keys in that order; reading them back always throws.
 */
package com.dratebex.api.graphql.adapter

import com.dratebex.api.graphql.PasskeyDiscoverableAuthVerifyMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.StringAdapter

public object PasskeyDiscoverableAuthVerifyMutation_VariablesAdapter :
    Adapter<PasskeyDiscoverableAuthVerifyMutation> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      PasskeyDiscoverableAuthVerifyMutation {
    throw IllegalStateException("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PasskeyDiscoverableAuthVerifyMutation
  ) {
    // Both values are plain Strings with no Optional wrapper, so neither key can be omitted and
    // each is written on every call.
    writer.name("challengeId")
    StringAdapter.toJson(writer, customScalarAdapters, value.challengeId)
    writer.name("signedChallenge")
    StringAdapter.toJson(writer, customScalarAdapters, value.signedChallenge)
  }
}
