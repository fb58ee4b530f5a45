/*
 * Reads and writes the data of a SetUnblockUserMutation response, which has one nullable string,
 * unblockUser. fromJson reads names in a loop, stops on any result other than index 0 and builds
 * Data from the value it kept, and toJson writes the same field.
 */
package com.dratebex.api.graphql.adapter



import com.dratebex.api.graphql.SetUnblockUserMutation
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.NullableStringAdapter

public object SetUnblockUserMutation_ResponseAdapter {
  public object Data : Adapter<SetUnblockUserMutation.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("unblockUser")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SetUnblockUserMutation.Data {
      // This stays null when unblockUser is missing, so a missing field and an explicit null give
      // the same Data.
      var _unblockUser: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _unblockUser = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return SetUnblockUserMutation.Data(
        unblockUser = _unblockUser
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: SetUnblockUserMutation.Data,
    ) {
      writer.name("unblockUser")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.unblockUser)
    }
  }
}
