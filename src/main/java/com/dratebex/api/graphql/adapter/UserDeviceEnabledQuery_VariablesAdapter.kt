/*
 * Writes the variables of a UserDeviceEnabledQuery as a JSON object. token is written on every
 * call. verify is written only when Optional.Present, as a nested object built by
 * PushVerification_InputAdapter. Reading variables back always throws.
 */
package com.dratebex.api.graphql.adapter

import com.dratebex.api.graphql.UserDeviceEnabledQuery
import com.dratebex.api.graphql.type.adapter.PushVerification_InputAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present

object UserDeviceEnabledQuery_VariablesAdapter : Adapter<UserDeviceEnabledQuery> {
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
      // obj() wraps the input adapter so that verify is written inside its own JSON object.
      // nullable() lets Present(null) write null, and present() unwraps the Optional.
      PushVerification_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.verify)
    }
  }
}
