/*
 * Turns the variables of SetUserResendVerificationTokenMutation into JSON and rejects reading them
 * back. It checks three nullable String variables separately and writes each only when
 * Optional.Present, always in the order email, phoneNumber, phoneNumberCountryCode. toJson adds
 * name/value pairs only, so the enclosing object must already be open.
 */
package com.dratebex.api.graphql.adapter

import com.dratebex.api.graphql.SetUserResendVerificationTokenMutation
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.present

object SetUserResendVerificationTokenMutation_VariablesAdapter : Adapter<SetUserResendVerificationTokenMutation> {
  /**
   * Variables only go outward, so parsing them throws.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SetUserResendVerificationTokenMutation =
        throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: SetUserResendVerificationTokenMutation
  ) {
  // optional variables are only written when a value is present
  if (value.email is Optional.Present) {
      writer.name("email")
      // present() unwraps Optional.Present. Present(null) writes "email": null, while an absent
      // email writes nothing.
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.email)
    }
  if (value.phoneNumber is Optional.Present) {
      writer.name("phoneNumber")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.phoneNumber)
    }
  if (value.phoneNumberCountryCode is Optional.Present) {
      writer.name("phoneNumberCountryCode")
      // For example, with all three variables absent nothing is written, leaving the caller's
      // object empty.
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.phoneNumberCountryCode)
    }
  }
}
