/*
 * Reads and writes the response data of SetUserResetPasswordMutation, which is one nullable String
 * under userResetPassword. fromJson matches names against RESPONSE_NAMES and builds Data from what
 * it found. toJson writes the same key back.
 */
package com.dratebex.api.graphql.adapter

import com.dratebex.api.graphql.SetUserResetPasswordMutation
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.NullableStringAdapter

object SetUserResetPasswordMutation_ResponseAdapter {
  object Data : Adapter<SetUserResetPasswordMutation.Data> {
    /**
     * selectName reports the index of a name in this list, which ties this entry to the 0 branch
     * in fromJson.
     */
    val RESPONSE_NAMES: List<String> = listOf("userResetPassword")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SetUserResetPasswordMutation.Data {
      // This stays null if the key never appears, so a missing field and a JSON null look the same
      // in Data.
      var _userResetPassword: String? = null
      while (true) {
        // Only a result of 0 reads a value; any other result ends the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _userResetPassword = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return SetUserResetPasswordMutation.Data(
        userResetPassword = _userResetPassword
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SetUserResetPasswordMutation.Data
    ){
      writer.name("userResetPassword")
      // The key is written even for a null value, which gives a literal JSON null.
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.userResetPassword)
    }
  }
}
