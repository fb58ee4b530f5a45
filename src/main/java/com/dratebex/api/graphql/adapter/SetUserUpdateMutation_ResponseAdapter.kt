/*
 * Reads and writes the response data of SetUserUpdateMutation, which is one nullable String under
 * userUpdate. fromJson scans names with RESPONSE_NAMES and builds Data from what it read. toJson
 * writes the key back.
 */
package com.dratebex.api.graphql.adapter

import com.dratebex.api.graphql.SetUserUpdateMutation
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.NullableStringAdapter

object SetUserUpdateMutation_ResponseAdapter {
  object Data : Adapter<SetUserUpdateMutation.Data> {
    /**
     * The position in this list is the index selectName returns, so this entry must stay first to
     * match the 0 branch.
     */
    val RESPONSE_NAMES: List<String> = listOf("userUpdate")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SetUserUpdateMutation.Data {
      // This is left null when the key is missing, so absent and JSON null both give userUpdate =
      // null.
      var _userUpdate: String? = null
      while (true) {
        // Index 0 reads the value, and any other result ends the scan.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _userUpdate = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return SetUserUpdateMutation.Data(
        userUpdate = _userUpdate
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SetUserUpdateMutation.Data
    ){
      writer.name("userUpdate")
      // The key is always written, so a null value becomes an explicit JSON null.
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.userUpdate)
    }
  }
}
