/*
 * Writes the logout mutation's two optional variables, deviceToken and appId, as JSON keys, and
 * parsing them back always throws. When both are Optional.Absent nothing is written, so the
 * caller's object stays empty.
 */
package com.dratebex.api.graphql.adapter

import com.dratebex.api.graphql.LogoutMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.present
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.NullableStringAdapter

public object LogoutMutation_VariablesAdapter : Adapter<LogoutMutation> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      LogoutMutation {
    // This type is only ever serialized, so parsing is refused.
    throw IllegalStateException("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: LogoutMutation
  ) {
    // Present(null) still writes the key with a null value; only Absent omits it.
    if (value.deviceToken is Optional.Present) {
      writer.name("deviceToken")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.deviceToken)
    }
    if (value.appId is Optional.Present) {
      writer.name("appId")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.appId)
    }
  }
}
