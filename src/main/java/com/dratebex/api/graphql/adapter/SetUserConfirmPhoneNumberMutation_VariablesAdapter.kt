/*
 * Writes the phone number confirm mutation's three optional string variables as JSON fields, and
 * rejects any attempt to read them back.
 */
package com.dratebex.api.graphql.adapter

import com.dratebex.api.graphql.SetUserConfirmPhoneNumberMutation
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.present

public object SetUserConfirmPhoneNumberMutation_VariablesAdapter : Adapter<SetUserConfirmPhoneNumberMutation>
    {
  // Variables are only ever written, never read back.
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SetUserConfirmPhoneNumberMutation  {
    throw IllegalStateException("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SetUserConfirmPhoneNumberMutation,
  ) {
    // Optional variables are written only when a value was supplied.
    if (value.phoneNumber is Optional.Present) {
      writer.name("phoneNumber")
      // present() unwraps the Optional before NullableStringAdapter writes it. Present(null)
      // therefore sends phoneNumber as an explicit null, while Absent omits the key.
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.phoneNumber)
    }
    if (value.phoneNumberCountryCode is Optional.Present) {
      writer.name("phoneNumberCountryCode")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.phoneNumberCountryCode)
    }
    // All three variables are optional, so when each is Absent nothing is written between the
    // braces the caller adds, giving an empty object.
    if (value.token is Optional.Present) {
      writer.name("token")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.token)
    }
  }
}
