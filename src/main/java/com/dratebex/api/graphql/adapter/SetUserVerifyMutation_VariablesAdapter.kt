/*
 * Writes the variables of SetUserVerifyMutation as JSON object entries; reading them back is not
 * supported, so fromJson always throws IllegalStateException.
 */
package com.dratebex.api.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present
import com.dratebex.api.graphql.SetUserVerifyMutation

public object SetUserVerifyMutation_VariablesAdapter : Adapter<SetUserVerifyMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      SetUserVerifyMutation = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SetUserVerifyMutation,
  ) {
    // verifyType, tokenType and verifyToken are non-optional, so they are written on every call,
    // in this order, before the optional phone fields.
    writer.name("verifyType")
    StringAdapter.toJson(writer, customScalarAdapters, value.verifyType)
    writer.name("tokenType")
    StringAdapter.toJson(writer, customScalarAdapters, value.tokenType)
    writer.name("verifyToken")
    StringAdapter.toJson(writer, customScalarAdapters, value.verifyToken)
    // Each optional key is written only when its value is Optional.Present. Absent leaves
    // phoneNumber out entirely, while Present(null) writes "phoneNumber": null, so the server can
    // tell an unset field from an explicit null.
    if (value.phoneNumber is Optional.Present) {
      writer.name("phoneNumber")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.phoneNumber)
    }
    if (value.phoneNumberCountryCode is Optional.Present) {
      writer.name("phoneNumberCountryCode")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.phoneNumberCountryCode)
    }
  }
}
