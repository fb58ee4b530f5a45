/*
 * Serializes the five optional string variables of the user-create mutation as JSON name/value
 * pairs, and refuses to read them back.
 */
package com.dratebex.api.graphql.adapter

import com.dratebex.api.graphql.SetUserCreateMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.present

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
public object SetUserCreateMutation_VariablesAdapter : Adapter<SetUserCreateMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      SetUserCreateMutation {
    // Variables are only ever written out, so parsing this type always throws
    // IllegalStateException.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: SetUserCreateMutation
  ) {
    // An Absent value leaves the key out entirely, while Present(null) writes an explicit null.
    // For example, emailAddress = Present("x") with the other four Absent produces only
    // emailAddress: "x".
    if (value.emailAddress is Optional.Present) {
      writer.name("emailAddress")
      // present() unwraps the Optional.Present and hands the inner nullable string to
      // NullableStringAdapter.
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.emailAddress)
    }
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
    if (value.teamSignupCode is Optional.Present) {
      writer.name("teamSignupCode")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.teamSignupCode)
    }
    // Keys come out in a fixed order, and no begin or end object is written here, so the enclosing
    // object is opened and closed elsewhere.
    if (value.teamRole is Optional.Present) {
      writer.name("teamRole")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.teamRole)
    }
  }
}
