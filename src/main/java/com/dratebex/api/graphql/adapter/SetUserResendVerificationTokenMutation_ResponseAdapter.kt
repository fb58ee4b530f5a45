/*
 * Reads and writes the response data of SetUserResendVerificationTokenMutation, which is one
 * nullable String under userResendVerificationToken. fromJson scans the object's names with
 * RESPONSE_NAMES and builds Data from what it read. toJson writes that key back.
 */
package com.dratebex.api.graphql.adapter

import com.dratebex.api.graphql.SetUserResendVerificationTokenMutation
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.NullableStringAdapter

object SetUserResendVerificationTokenMutation_ResponseAdapter {
  object Data : Adapter<SetUserResendVerificationTokenMutation.Data> {
    /**
     * The index selectName returns comes from this list, so this entry has to stay at position 0
     * to match the branch below.
     */
    val RESPONSE_NAMES: List<String> = listOf("userResendVerificationToken")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SetUserResendVerificationTokenMutation.Data {
      // This is left null when the key is missing, so absent and JSON null both yield a null
      // userResendVerificationToken.
      var _userResendVerificationToken: String? = null
      while (true) {
        // Index 0 reads the value; anything else ends the scan and Data is returned with what was
        // collected.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _userResendVerificationToken = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return SetUserResendVerificationTokenMutation.Data(
        userResendVerificationToken = _userResendVerificationToken
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SetUserResendVerificationTokenMutation.Data
    ){
      writer.name("userResendVerificationToken")
      // The key is written even when the value is null, which produces an explicit JSON null.
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.userResendVerificationToken)
    }
  }
}
