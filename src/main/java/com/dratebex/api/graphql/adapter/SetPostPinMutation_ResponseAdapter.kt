/*
 * Reads and writes the data of a SetPostPinMutation response, whose single field postPin is a
 * nullable string. fromJson collects the field in a loop and then builds Data, and toJson writes
 * it back under the same name.
 */
package com.dratebex.api.graphql.adapter



import com.dratebex.api.graphql.SetPostPinMutation
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.NullableStringAdapter

public object SetPostPinMutation_ResponseAdapter {
  public object Data : Adapter<SetPostPinMutation.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("postPin")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SetPostPinMutation.Data {
      var _postPin: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Index 0 is the only match, so any other result from selectName ends the loop. If
          // postPin never appears, _postPin stays null and Data gets null, the same result as an
          // explicit null.
          0 -> _postPin = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return SetPostPinMutation.Data(
        postPin = _postPin
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: SetPostPinMutation.Data,
    ) {
      writer.name("postPin")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.postPin)
    }
  }
}
