package com.dratebex.api.graphql.adapter

import apolloapi.Adapter
import apolloapi.Adapters
import apolloapi.CustomScalarAdapters
import apolloapi.Optional
import apolloapi.present
import apollojson.JsonReader
import apollojson.JsonWriter
import com.dratebex.api.graphql.LoginMutation

public object LoginMutation_VariablesAdapter : Adapter<LoginMutation> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      LoginMutation {
    throw IllegalStateException("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: LoginMutation
  ) {
    if (value.phoneNumberCountryCode is Optional.Present) {
      writer.name("phoneNumberCountryCode")
      Adapters.NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.phoneNumberCountryCode)
    }
    if (value.phoneNumber is Optional.Present) {
      writer.name("phoneNumber")
      Adapters.NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.phoneNumber)
    }
    if (value.userId is Optional.Present) {
      writer.name("userId")
      Adapters.NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.userId)
    }
    writer.name("password")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.password)
    if (value.verifyOnly is Optional.Present) {
      writer.name("verifyOnly")
      Adapters.NullableBooleanAdapter.present().toJson(writer, customScalarAdapters,
          value.verifyOnly)
    }
    if (value.loginToken is Optional.Present) {
      writer.name("loginToken")
      Adapters.NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.loginToken)
    }
  }
}
