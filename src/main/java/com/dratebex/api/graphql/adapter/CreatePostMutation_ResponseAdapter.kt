/*
 * Converts the data payload of the post-creation mutation, whose postCreate field is a nullable
 * list of nullable strings. fromJson reads fields from an object the caller has already opened,
 * and toJson writes postCreate even when it is null.
 */
package com.dratebex.api.graphql.adapter

import com.dratebex.api.graphql.CreatePostMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable

public object CreatePostMutation_ResponseAdapter {
  public object Data : Adapter<CreatePostMutation.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("postCreate")


    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CreatePostMutation.Data {
      var _postCreate: List<String?>? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The adapter chain reads inside out: list() decodes a JSON array of nullable strings,
          // and nullable() lets the whole field be null. Both [null, "x"] and null are therefore
          // accepted.
          0 -> _postCreate = NullableStringAdapter.list().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return CreatePostMutation.Data(
        postCreate = _postCreate
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CreatePostMutation.Data,
    ) {
      writer.name("postCreate")
      NullableStringAdapter.list().nullable().toJson(writer, customScalarAdapters,
          value.postCreate)
    }
  }
}
