/*
 * Converts the user-deactivate mutation's result between JSON and SetUserDeactivateMutation.Data,
 * with userDeactivate as its one nullable string. fromJson reads it from the current object, and
 * toJson writes it back.
 */
package com.dratebex.api.graphql.adapter

import com.dratebex.api.graphql.SetUserDeactivateMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.NullableStringAdapter

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
public object SetUserDeactivateMutation_ResponseAdapter {
  public object Data : Adapter<SetUserDeactivateMutation.Data> {
    /**
     * Index 0 here is the index the when branch below matches on.
     */
    public val RESPONSE_NAMES: List<String> = listOf("userDeactivate")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SetUserDeactivateMutation.Data {
      var userDeactivate: String? = null

      // Consumes names while selectName returns 0. Any other result ends the loop, and an absent
      // field yields userDeactivate = null.
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> userDeactivate = NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          else -> break@loop
        }
      }

      return SetUserDeactivateMutation.Data(
        userDeactivate = userDeactivate
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SetUserDeactivateMutation.Data
    ) {
      // The key is always written; a null value comes out as a JSON null rather than being
      // omitted.
      writer.name("userDeactivate")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.userDeactivate)
    }
  }
}
