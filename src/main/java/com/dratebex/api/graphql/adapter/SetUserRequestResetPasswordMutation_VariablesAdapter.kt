/*
 * Turns the variables of SetUserRequestResetPasswordMutation into JSON and refuses to read them
 * back. Three nullable String variables are each written only when Optional.Present, in the fixed
 * order email, phoneNumber, phoneNumberCountryCode. The caller must already have opened the
 * enclosing object.
 */
package com.dratebex.api.graphql.adapter

import com.dratebex.api.graphql.SetUserRequestResetPasswordMutation
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.present

object SetUserRequestResetPasswordMutation_VariablesAdapter : Adapter<SetUserRequestResetPasswordMutation> {
  /**
   * Variables are never parsed, so this throws.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SetUserRequestResetPasswordMutation =
        throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: SetUserRequestResetPasswordMutation
  ) {
  // optional variables are only written when a value is present
  if (value.email is Optional.Present) {
      writer.name("email")
      // present() unwraps Optional.Present for the nullable String adapter. Present(null) writes
      // "email": null, while an absent email leaves the key out entirely.
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.email)
    }
  if (value.phoneNumber is Optional.Present) {
      writer.name("phoneNumber")
      // The same presence rule applies here. For example, with only phoneNumber present, it is the
      // only key written.
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.phoneNumber)
    }
  if (value.phoneNumberCountryCode is Optional.Present) {
      writer.name("phoneNumberCountryCode")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.phoneNumberCountryCode)
    }
  }
}
