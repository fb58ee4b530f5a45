/*
 * Writes the user confirm mutation's variables as one flat list of JSON fields, while fromJson
 * refuses to run. Each optional variable is emitted only when it holds Optional.Present, and
 * password, the one required variable, is always emitted. The caller opens and closes the
 * surrounding object, and this adapter only adds names and values in a fixed order.
 */
package com.dratebex.api.graphql.adapter

import com.dratebex.api.graphql.SetUserConfirmMutation
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.present

public object SetUserConfirmMutation_VariablesAdapter : Adapter<SetUserConfirmMutation> {
  // Variables are only ever written, never read back.
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SetUserConfirmMutation  {
    throw IllegalStateException("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SetUserConfirmMutation,
  ) {
    // Optional variables are written only when a value was supplied.
    if (value.token is Optional.Present) {
      writer.name("token")
      // present() unwraps the Optional for NullableStringAdapter, so Present(null) becomes an
      // explicit JSON null for token. That differs from leaving the key out, which happens when it
      // is Absent.
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.token)
    }
    if (value.phoneNumber is Optional.Present) {
      writer.name("phoneNumber")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.phoneNumber)
    }
    if (value.phoneNumberCountryCode is Optional.Present) {
      writer.name("phoneNumberCountryCode")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.phoneNumberCountryCode)
    }
    if (value.phoneNumberConfirmToken is Optional.Present) {
      writer.name("phoneNumberConfirmToken")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.phoneNumberConfirmToken)
    }
    if (value.teamSignupCode is Optional.Present) {
      writer.name("teamSignupCode")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.teamSignupCode)
    }
    // teamRole is sent as a plain nullable string, with no enum adapter involved.
    if (value.teamRole is Optional.Present) {
      writer.name("teamRole")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.teamRole)
    }
    if (value.firstName is Optional.Present) {
      writer.name("firstName")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.firstName)
    }
    if (value.lastName is Optional.Present) {
      writer.name("lastName")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.lastName)
    }
    // password sits between lastName and birthday in the output and has no Present check, so it is
    // always written. If every optional variable is Absent, the object holds just password.
    writer.name("password")
    StringAdapter.toJson(writer, customScalarAdapters, value.password)
    if (value.birthday is Optional.Present) {
      writer.name("birthday")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.birthday)
    }
    if (value.timezone is Optional.Present) {
      writer.name("timezone")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.timezone)
    }
    if (value.gender is Optional.Present) {
      writer.name("gender")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.gender)
    }
    if (value.isGoogle is Optional.Present) {
      writer.name("isGoogle")
      // isGoogle is the only Boolean variable here, so it goes through NullableBooleanAdapter.
      // Present(false) writes false, and Present(null) writes null.
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.isGoogle)
    }
  }
}
