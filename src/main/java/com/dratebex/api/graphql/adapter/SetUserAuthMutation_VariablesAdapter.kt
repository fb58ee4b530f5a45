/*
 * Writes the user auth mutation's variables as JSON fields. password is always written, and each
 * of the four optional change fields is written only when it is present. Any attempt to read
 * variables back is refused with an exception.
 */
package com.dratebex.api.graphql.adapter

import com.dratebex.api.graphql.SetUserAuthMutation
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.present

public object SetUserAuthMutation_VariablesAdapter : Adapter<SetUserAuthMutation> {
  // Variables are only ever written, never read back.
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SetUserAuthMutation  {
    throw IllegalStateException("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SetUserAuthMutation,
  ) {
    writer.name("password")
    StringAdapter.toJson(writer, customScalarAdapters, value.password)
    // Optional variables are written only when a value was supplied.
    if (value.newPassword is Optional.Present) {
      writer.name("newPassword")
      // present() unwraps the Optional before NullableStringAdapter writes it.
      // Optional.Present(null) therefore sends an explicit null for newPassword, while
      // Optional.Absent leaves the key out entirely.
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.newPassword)
    }
    if (value.newEmail is Optional.Present) {
      writer.name("newEmail")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.newEmail)
    }
    if (value.newPhoneNumber is Optional.Present) {
      writer.name("newPhoneNumber")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.newPhoneNumber)
    }
    // For example, with only newEmail present, the object holds just password followed by
    // newEmail.
    if (value.newPhoneNumberCountryCode is Optional.Present) {
      writer.name("newPhoneNumberCountryCode")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.newPhoneNumberCountryCode)
    }
  }
}
