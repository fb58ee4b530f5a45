/*
 * Writes the register-device mutation's variables: the two required strings token and platform,
 * then the optional tokenType and appId. Reading them back throws.
 */
package com.dratebex.api.graphql.adapter

import com.dratebex.api.graphql.SetUserDeviceMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.present

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
public object SetUserDeviceMutation_VariablesAdapter : Adapter<SetUserDeviceMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      SetUserDeviceMutation {
    // Variables are output-only, so any parse attempt throws.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: SetUserDeviceMutation
  ) {
    // token and platform are non-null and always written, in that order, before the optional keys.
    writer.name("token")
    StringAdapter.toJson(writer, customScalarAdapters, value.token)
    writer.name("platform")
    StringAdapter.toJson(writer, customScalarAdapters, value.platform)
    // Optional keys are skipped when Absent. For example, tokenType Absent and appId Present("a")
    // produce token, platform, then appId.
    if (value.tokenType is Optional.Present) {
      writer.name("tokenType")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.tokenType)
    }
    // Present(null) still writes appId with a null value.
    if (value.appId is Optional.Present) {
      writer.name("appId")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.appId)
    }
  }
}
