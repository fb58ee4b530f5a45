package com.dratebex.api.graphql.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.dratebex.api.graphql.UserDeviceEnabledQuery
import com.dratebex.api.graphql.type.adapter.PushVerification_InputAdapter

object UserDeviceEnabledQuery_VariablesAdapter : Adapter<UserDeviceEnabledQuery> {
  /**
   * Variables are only serialized, so reading them throws.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserDeviceEnabledQuery {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: UserDeviceEnabledQuery,
  ) {
    writer.name("token")
    StringAdapter.toJson(writer, customScalarAdapters, value.token)
    if (value.verify is Optional.Present) {
      writer.name("verify")
      // obj() encodes the input object, nullable() lets Present(null) go out as JSON null, and
      // present() unwraps the Optional. An Absent verify never reaches this line.
      PushVerification_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.verify)
    }
  }
}
