/*
 * Parses and writes the response of GetLikesInPostsQuery. Data reads the likesInPosts array and
 * delegates each element to LikesInPost. LikesInPost reads only a nullable postId and has no
 * fragment, so each element is read in a single pass without rewinding.
 */
package com.dratebex.api.graphql.adapter

import com.dratebex.api.graphql.GetLikesInPostsQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveRedundantQualifierName")
public object GetLikesInPostsQuery_ResponseAdapter {
  public object Data : Adapter<GetLikesInPostsQuery.Data> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "likesInPosts",
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetLikesInPostsQuery.Data {
      var _likesInPosts: List<GetLikesInPostsQuery.LikesInPost?>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(false) leaves each element unbuffered, which is enough because LikesInPost reads
          // its fields once; the outer nullable allows a null list and the inner one allows null
          // entries, as in [null, {"postId":"a"}].
          0 -> _likesInPosts =
              LikesInPost.obj(false).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetLikesInPostsQuery.Data(
        likesInPosts = _likesInPosts
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetLikesInPostsQuery.Data,
    ) {
      writer.name("likesInPosts")
      LikesInPost.obj(false).nullable().list().nullable().toJson(writer, customScalarAdapters, value.likesInPosts)
    }
  }

  public object LikesInPost : Adapter<GetLikesInPostsQuery.LikesInPost> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "postId",
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetLikesInPostsQuery.LikesInPost {
      var _postId: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // NullableStringAdapter accepts a JSON null, so postId stays null both when its value is
          // null and when the key never appears before the loop ends.
          0 -> _postId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetLikesInPostsQuery.LikesInPost(
        postId = _postId
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetLikesInPostsQuery.LikesInPost,
    ) {
      // postId is always written, as null when it was missing, so a round trip turns an absent key
      // into an explicit null.
      writer.name("postId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.postId)
    }
  }
}
