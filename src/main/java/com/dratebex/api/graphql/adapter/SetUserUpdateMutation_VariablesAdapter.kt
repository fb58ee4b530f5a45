/*
 * Turns the single userDetail variable of SetUserUpdateMutation into JSON as a nested object, and
 * refuses to read variables back. The value is passed to UserInput_InputAdapter through a chain of
 * wrapping adapters. The key is written only when the variable is Optional.Present.
 */
package com.dratebex.api.graphql.adapter

import com.dratebex.api.graphql.SetUserUpdateMutation
import com.dratebex.api.graphql.type.adapter.UserInput_InputAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present

object SetUserUpdateMutation_VariablesAdapter : Adapter<SetUserUpdateMutation> {
  /**
   * Variables only travel outward, so parsing them throws.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SetUserUpdateMutation =
        throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: SetUserUpdateMutation
  ) {
  // the optional user detail is only written when a value is present
  if (value.userDetail is Optional.Present) {
      writer.name("userDetail")
      // present() unwraps the Optional, nullable() lets Present(null) be written as JSON null, and
      // obj wraps UserInput_InputAdapter so the input is written as an object value. An absent
      // userDetail leaves the output empty.
      UserInput_InputAdapter.obj(false).nullable().present().toJson(writer, customScalarAdapters, value.userDetail)
    }
  }
}
