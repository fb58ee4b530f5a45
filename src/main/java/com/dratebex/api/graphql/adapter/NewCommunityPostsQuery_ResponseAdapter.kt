package com.dratebex.api.graphql.adapter

import apolloapi.Adapter
import apolloapi.Adapters
import apolloapi.CustomScalarAdapters
import apollojson.JsonReader
import apollojson.JsonWriter
import com.dratebex.api.graphql.NewCommunityPostsQuery

public object NewCommunityPostsQuery_ResponseAdapter {
  public object Data : Adapter<NewCommunityPostsQuery.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("newCommunityPosts")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NewCommunityPostsQuery.Data {
      var newCommunityPosts: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> newCommunityPosts = Adapters.NullableBooleanAdapter.fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return NewCommunityPostsQuery.Data(
        newCommunityPosts = newCommunityPosts
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: NewCommunityPostsQuery.Data
    ) {
      writer.name("newCommunityPosts")
      Adapters.NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.newCommunityPosts)
    }
  }
}
