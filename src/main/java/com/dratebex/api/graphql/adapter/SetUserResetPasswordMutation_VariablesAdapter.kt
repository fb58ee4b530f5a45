/*
 * Turns the variables of SetUserResetPasswordMutation into JSON and refuses to read them back. The
 * nullable Strings email, phoneNumber, phoneNumberCountryCode and password each depend on
 * Optional.Present. resetToken has no such check. The caller must already have opened the
 * enclosing object.
 */
package com.dratebex.api.graphql.adapter

import com.dratebex.api.graphql.SetUserResetPasswordMutation
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.present

object SetUserResetPasswordMutation_VariablesAdapter : Adapter<SetUserResetPasswordMutation> {
  /**
   * Variables are never parsed, so this throws.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SetUserResetPasswordMutation =
        throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: SetUserResetPasswordMutation
  ) {
  // optional variables are only written when a value is present; resetToken is always written
  if (value.email is Optional.Present) {
      writer.name("email")
      // present() unwraps the Optional, so Present(null) writes an explicit null and Absent omits
      // the key.
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.email)
    }
  if (value.phoneNumber is Optional.Present) {
      writer.name("phoneNumber")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.phoneNumber)
    }
  if (value.phoneNumberCountryCode is Optional.Present) {
      writer.name("phoneNumberCountryCode")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.phoneNumberCountryCode)
    }
    // resetToken is written between phoneNumberCountryCode and password. With every optional
    // absent, the output is only "resetToken" with its value.
    writer.name("resetToken")
    // The non-null String adapter is used here because resetToken is a plain String rather than an
    // Optional.
    StringAdapter.toJson(writer, customScalarAdapters, value.resetToken)
  if (value.password is Optional.Present) {
      writer.name("password")
      // For example, password = Present("x") with the contact fields absent yields resetToken
      // followed by "password": "x".
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.password)
    }
  }
}
