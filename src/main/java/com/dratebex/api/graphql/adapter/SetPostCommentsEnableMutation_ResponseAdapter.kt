/*
 * Converts the comments-enable mutation response to and from SetPostCommentsEnableMutation.Data,
 * which carries the nullable string at the key postCommentsEnable. fromJson works inside an object
 * the caller has already opened. It stores the value each time selectName returns index 0 and
 * stops at any other result. toJson writes the key and value back.
 */
package com.dratebex.api.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

import com.dratebex.api.graphql.SetPostCommentsEnableMutation

public object SetPostCommentsEnableMutation_ResponseAdapter {
  public object Data : Adapter<SetPostCommentsEnableMutation.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("postCommentsEnable")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SetPostCommentsEnableMutation.Data {
      var _postCommentsEnable: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _postCommentsEnable = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return SetPostCommentsEnableMutation.Data(
        postCommentsEnable = _postCommentsEnable
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: SetPostCommentsEnableMutation.Data,
    ) {
      // The key is written even for a null value, which gives postCommentsEnable as JSON null in
      // the output.
      writer.name("postCommentsEnable")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.postCommentsEnable)
    }
  }
}
