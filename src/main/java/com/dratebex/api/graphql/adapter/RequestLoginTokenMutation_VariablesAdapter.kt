package com.dratebex.api.graphql.adapter

import shared.ComposeEndGroupHelper
import graphqlapi.Adapters
import graphqlapi.CustomScalarAdapters
import graphqlapi.Optional
import graphqlapi.ResponseAdapter
import graphqljson.JsonReader
import graphqljson.JsonWriter
import com.dratebex.api.graphql.RequestLoginTokenMutation

public object RequestLoginTokenMutation_VariablesAdapter :
    ResponseAdapter<RequestLoginTokenMutation> {
  /**
   * Parsing variables is unsupported and always throws.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      RequestLoginTokenMutation = throw
      ComposeEndGroupHelper.inputTypeError(reader, "reader", customScalarAdapters,
          "customScalarAdapters", "Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: RequestLoginTokenMutation
  ) {
    // An Absent field is skipped, so no key is sent. A Present value is written with its key, even
    // when that value is null.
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
    // All three fields are optional, so nothing at all is written when none of them is Present.
    if (value.userId is Optional.Present) {
      writer.name("userId")
      Adapters.present(Adapters.NullableStringAdapter).toJson(writer, customScalarAdapters,
          value.userId)
    }
  }
}
