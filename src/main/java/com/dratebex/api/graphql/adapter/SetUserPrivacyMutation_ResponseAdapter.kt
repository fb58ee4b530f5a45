/*
 * Reads and writes the response data of SetUserPrivacyMutation, which is one nullable String under
 * the key userPrivacy. fromJson matches the current object's names against RESPONSE_NAMES and
 * builds Data from what it found. toJson writes the same key back.
 */
package com.dratebex.api.graphql.adapter

import com.dratebex.api.graphql.SetUserPrivacyMutation
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.NullableStringAdapter

object SetUserPrivacyMutation_ResponseAdapter {
  object Data : Adapter<SetUserPrivacyMutation.Data> {
    /**
     * A name's position in this list is the index selectName reports, so the 0 branch in fromJson
     * depends on userPrivacy staying first.
     */
    val RESPONSE_NAMES: List<String> = listOf("userPrivacy")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SetUserPrivacyMutation.Data {
      // This stays null if the key never appears, so a missing field and a JSON null both end up
      // as userPrivacy = null.
      var _userPrivacy: String? = null
      while (true) {
        // A result of 0 reads the value, and any other result leaves the loop with whatever has
        // been collected.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _userPrivacy = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return SetUserPrivacyMutation.Data(
        userPrivacy = _userPrivacy
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SetUserPrivacyMutation.Data
    ){
      writer.name("userPrivacy")
      // The key is written even when the value is null, which puts an explicit JSON null in the
      // output.
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.userPrivacy)
    }
  }
}
