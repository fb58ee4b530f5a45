package com.dratebex.api.graphql.adapter

import api.Adapter
import api.Adapters
import api.CustomScalarAdapters
import api.Optional
import json.JsonReader
import json.JsonWriter
import com.dratebex.api.graphql.SetUserCreateMutation

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
public object SetUserCreateMutation_VariablesAdapter : Adapter<SetUserCreateMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      SetUserCreateMutation {
    // Variables are only ever serialized, so decoding them always throws.
    throw IllegalStateException("Input type used in output position")
  }

  /**
   * Keys are written in declaration order; all five are optional, so an all-Absent value writes no
   * keys at all.
   */
  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: SetUserCreateMutation
  ) {
    // Only Present values are written. Absent leaves the key out entirely, unlike Present(null),
    // which is written as an explicit JSON null.
    if (value.emailAddress is Optional.Present) {
      writer.name("emailAddress")
      Adapters.present(Adapters.NullableStringAdapter).toJson(writer, customScalarAdapters,
          value.emailAddress)
    }
    if (value.phoneNumberCountryCode is Optional.Present) {
      writer.name("phoneNumberCountryCode")
      Adapters.present(Adapters.NullableStringAdapter).toJson(writer, customScalarAdapters,
          value.phoneNumberCountryCode)
    }
    if (value.phoneNumber is Optional.Present) {
      writer.name("phoneNumber")
      Adapters.present(Adapters.NullableStringAdapter).toJson(writer, customScalarAdapters,
          value.phoneNumber)
    }
    if (value.teamSignupCode is Optional.Present) {
      writer.name("teamSignupCode")
      Adapters.present(Adapters.NullableStringAdapter).toJson(writer, customScalarAdapters,
          value.teamSignupCode)
    }
    if (value.teamRole is Optional.Present) {
      writer.name("teamRole")
      Adapters.present(Adapters.NullableStringAdapter).toJson(writer, customScalarAdapters,
          value.teamRole)
    }
  }
}
