/*
 * Serializes the variables of PasskeyRegisterVerifyMutation as JSON fields in a fixed order:
 * credentialId, signedChallenge, then deviceName when it is set. This adapter only writes, and
 * reading variables back is rejected with an exception.
 */
package com.dratebex.api.graphql.adapter

import com.dratebex.api.graphql.PasskeyRegisterVerifyMutation
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.present

object PasskeyRegisterVerifyMutation_VariablesAdapter : Adapter<PasskeyRegisterVerifyMutation> {

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PasskeyRegisterVerifyMutation {
    // Variables are sent and never parsed, so any call here fails with IllegalStateException.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PasskeyRegisterVerifyMutation) {
    writer.name("credentialId")
    StringAdapter.toJson(writer, customScalarAdapters, value.credentialId)
    writer.name("signedChallenge")
    StringAdapter.toJson(writer, customScalarAdapters, value.signedChallenge)
    // Only optional values that are present are written
    if (value.deviceName is Optional.Present) {
      writer.name("deviceName")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.deviceName as Optional.Present)
    }
  }
}
