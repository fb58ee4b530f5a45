/*
 * Writes the variables for deleting a user device: token is always written, and appId is included
 * only when Present. Reading is unsupported.
 */
package com.dratebex.api.graphql.adapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.present


@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
public object SetUserDeviceDeleteMutation_VariablesAdapter : Adapter<com.dratebex.api.graphql.SetUserDeviceDeleteMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      com.dratebex.api.graphql.SetUserDeviceDeleteMutation {
    // Input-only adapter; fromJson always fails.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: com.dratebex.api.graphql.SetUserDeviceDeleteMutation
  ) {
    // token is non-null and always written first.
    writer.name("token")
    StringAdapter.toJson(writer, customScalarAdapters, value.token)
    // appId = Present("a") writes appId: "a", while Absent omits the key.
    if (value.appId is Optional.Present) {
      writer.name("appId")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.appId)
    }
  }
}
