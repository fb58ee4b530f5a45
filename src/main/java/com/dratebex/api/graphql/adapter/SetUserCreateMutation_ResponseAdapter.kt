/*
 * Maps the user-create mutation's result between JSON and SetUserCreateMutation.Data. fromJson
 * gathers the one userCreate string from a reader already positioned inside the data object, and
 * toJson writes that string back under the same key.
 */
package com.dratebex.api.graphql.adapter

import com.dratebex.api.graphql.SetUserCreateMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.NullableStringAdapter

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
public object SetUserCreateMutation_ResponseAdapter {
  public object Data : Adapter<SetUserCreateMutation.Data> {
    /**
     * selectName returns a position in this list, so userCreate must stay at index 0 to match the
     * when branch below.
     */
    public val RESPONSE_NAMES: List<String> = listOf("userCreate")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SetUserCreateMutation.Data {
      var userCreate: String? = null

      // Reading stops on any result other than 0. If userCreate never appears, it stays null; if
      // it appears twice, the last value wins.
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> userCreate = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      return SetUserCreateMutation.Data(
        userCreate = userCreate
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SetUserCreateMutation.Data
    ) {
      writer.name("userCreate")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.userCreate)
    }
  }
}
