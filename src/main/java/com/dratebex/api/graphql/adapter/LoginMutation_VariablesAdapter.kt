/*
 * Writes the login mutation's variables as JSON keys and refuses to read them back. Each optional
 * variable is written only when it is Optional.Present, while password is written every time. Keys
 * go out in a fixed order into an object the caller has opened.
 */
package com.dratebex.api.graphql.adapter

import com.dratebex.api.graphql.LoginMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.present
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter

public object LoginMutation_VariablesAdapter : Adapter<LoginMutation> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      LoginMutation {
    // Variables only go from client to server, so any attempt to parse them fails at once.
    throw IllegalStateException("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: LoginMutation
  ) {
    // An Absent value leaves the key out entirely, whereas Present(null) writes an explicit JSON
    // null; for example, Present("x") gives "phoneNumberCountryCode":"x".
    if (value.phoneNumberCountryCode is Optional.Present) {
      writer.name("phoneNumberCountryCode")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.phoneNumberCountryCode)
    }
    if (value.phoneNumber is Optional.Present) {
      writer.name("phoneNumber")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.phoneNumber)
    }
    if (value.userId is Optional.Present) {
      writer.name("userId")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.userId)
    }
    // This value is not wrapped in Optional, so the key is always written and StringAdapter is
    // given a non-null value.
    writer.name("password")
    StringAdapter.toJson(writer, customScalarAdapters, value.password)
    if (value.verifyOnly is Optional.Present) {
      writer.name("verifyOnly")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters,
          value.verifyOnly)
    }
    if (value.loginToken is Optional.Present) {
      writer.name("loginToken")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.loginToken)
    }
  }
}
