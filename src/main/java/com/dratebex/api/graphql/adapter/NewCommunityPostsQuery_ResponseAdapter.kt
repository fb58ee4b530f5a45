/*
 * Converts the newCommunityPosts query's response object to and from NewCommunityPostsQuery.Data,
 * which carries one nullable Boolean. fromJson reads keys from an object that is already open, and
 * toJson writes one key into an object the caller opened, so the start and end of the object
 * belong to the caller.
 */
package com.dratebex.api.graphql.adapter

import com.dratebex.api.graphql.NewCommunityPostsQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.NullableBooleanAdapter

public object NewCommunityPostsQuery_ResponseAdapter {
  public object Data : Adapter<NewCommunityPostsQuery.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("newCommunityPosts")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NewCommunityPostsQuery.Data {
      // Null covers both a JSON null and an absent key, so the two cases cannot be told apart
      // afterwards.
      var newCommunityPosts: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> newCommunityPosts = NullableBooleanAdapter.fromJson(reader,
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
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.newCommunityPosts)
    }
  }
}
