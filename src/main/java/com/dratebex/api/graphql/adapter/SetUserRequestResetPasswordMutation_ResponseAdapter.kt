/*
 * Reads and writes the response data of SetUserRequestResetPasswordMutation, which is one nullable
 * String under userRequestResetPassword. fromJson matches the object's names against
 * RESPONSE_NAMES and fills Data from what it found. toJson writes the same single key back.
 */
package com.dratebex.api.graphql.adapter

import com.dratebex.api.graphql.SetUserRequestResetPasswordMutation
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.NullableStringAdapter

object SetUserRequestResetPasswordMutation_ResponseAdapter {
  object Data : Adapter<SetUserRequestResetPasswordMutation.Data> {
    /**
     * selectName reports a name's index in this list, so the 0 branch below relies on this being
     * the only and first entry.
     */
    val RESPONSE_NAMES: List<String> = listOf("userRequestResetPassword")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SetUserRequestResetPasswordMutation.Data {
      // This remains null if the key is absent, so Data cannot tell a missing field from a JSON
      // null.
      var _userRequestResetPassword: String? = null
      while (true) {
        // Only index 0 reads a value; any other result leaves the loop and Data is built straight
        // away.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _userRequestResetPassword = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return SetUserRequestResetPasswordMutation.Data(
        userRequestResetPassword = _userRequestResetPassword
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SetUserRequestResetPasswordMutation.Data
    ){
      writer.name("userRequestResetPassword")
      // The key is always written, and a null value becomes a literal JSON null.
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.userRequestResetPassword)
    }
  }
}
