package com.dratebex.api.graphql.adapter

import apolloapi.Adapter
import apolloapi.Adapters
import apolloapi.CustomScalarAdapters
import apollojson.JsonReader
import apollojson.JsonWriter
import com.dratebex.api.graphql.PasskeyDiscoverableAuthVerifyMutation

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
    writer.name("challengeId")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.challengeId)
    writer.name("signedChallenge")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.signedChallenge)
  }
}
