/*
 * Converts the set-photo mutation's response, the nullable userSetPhoto string, to and from
 * SetUserPhotoMutation.Data.
 */
package com.dratebex.api.graphql.adapter

import com.dratebex.api.graphql.SetUserPhotoMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.NullableStringAdapter

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
public object SetUserPhotoMutation_ResponseAdapter {
  public object Data : Adapter<SetUserPhotoMutation.Data> {
    /**
     * The response key is userSetPhoto, and its index 0 is what the when branch below matches.
     */
    public val RESPONSE_NAMES: List<String> = listOf("userSetPhoto")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SetUserPhotoMutation.Data {
      var userSetPhoto: String? = null

      // Loops while selectName returns 0 and stops on any other result. A response with no
      // userSetPhoto key leaves the field null.
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> userSetPhoto = NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          else -> break@loop
        }
      }

      return SetUserPhotoMutation.Data(
        userSetPhoto = userSetPhoto
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SetUserPhotoMutation.Data
    ) {
      // The key is written for every value, including null, which becomes a JSON null.
      writer.name("userSetPhoto")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.userSetPhoto)
    }
  }
}
