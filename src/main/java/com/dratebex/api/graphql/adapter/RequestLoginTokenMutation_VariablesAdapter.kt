/*
 * Writes the login-token mutation's three optional string variables into a JSON object the caller
 * has opened. Each key is emitted only when its value is Optional.Present, and decoding variables
 * is refused.
 */
package com.dratebex.api.graphql.adapter

import com.dratebex.api.graphql.RequestLoginTokenMutation
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.present

public object RequestLoginTokenMutation_VariablesAdapter :
    Adapter<RequestLoginTokenMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      RequestLoginTokenMutation = throw
      IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: RequestLoginTokenMutation
  ) {
    // An Optional.Absent field is skipped entirely, so the key is left out of the JSON rather than
    // written as null.
    if (value.phoneNumberCountryCode is Optional.Present) {
      writer.name("phoneNumberCountryCode")
      // present() unwraps the Optional before the nullable string adapter runs. Present(null)
      // writes "phoneNumberCountryCode": null, and Present("1") writes the string "1".
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.phoneNumberCountryCode)
    }
    if (value.phoneNumber is Optional.Present) {
      writer.name("phoneNumber")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.phoneNumber)
    }
    if (value.userId is Optional.Present) {
      writer.name("userId")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.userId)
    }
  }
}
