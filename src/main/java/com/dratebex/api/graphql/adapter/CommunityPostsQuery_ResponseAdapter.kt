/*
 * Converts the JSON response of the community posts query to CommunityPostsQuery.Data and back.
 * Data handles the "communityPosts" field, a nullable list whose elements may also be null, and
 * hands each post object to CommunityPost. CommunityPost first takes "__typename". It then rewinds
 * to the start of the same object so the shared post fragment adapter can read every field from
 * it. Data's obj(true) wrapping buffers each post object, which is what allows that second pass.
 */
package com.dratebex.api.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

import com.dratebex.api.graphql.CommunityPostsQuery
import com.dratebex.api.graphql.fragment.PostFragment
import com.dratebex.api.graphql.fragment.PostFragmentImpl_ResponseAdapter
import com.apollographql.apollo3.api.obj

public object CommunityPostsQuery_ResponseAdapter {
  public object Data : Adapter<CommunityPostsQuery.Data> {
    /**
     * The 0 branch below corresponds to index 0 here, "communityPosts".
     */
    public val RESPONSE_NAMES: List<String> = listOf("communityPosts")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CommunityPostsQuery.Data {
      var _communityPosts: List<CommunityPostsQuery.CommunityPost?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Outer nullable allows a null field, list reads the array, inner nullable allows null
          // elements, and obj(true) buffers each post. For example, [{...}, null] becomes a list
          // of one CommunityPost followed by null.
          0 -> _communityPosts =
              CommunityPost.obj(true).nullable().list().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // A response without "communityPosts" still builds Data, with communityPosts left null.
      return CommunityPostsQuery.Data(
        communityPosts = _communityPosts
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CommunityPostsQuery.Data,
    ) {
      writer.name("communityPosts")
      // "communityPosts" is always written, even when the value is null.
      CommunityPost.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters,
          value.communityPosts)
    }
  }

  public object CommunityPost : Adapter<CommunityPostsQuery.CommunityPost> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CommunityPostsQuery.CommunityPost {
      // A post object without "__typename" leaves this null, and the !! below then throws a
      // NullPointerException.
      var __typename: String? = null
      var postFragment: PostFragment? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // The fragment reads the same object again from its start
      reader.rewind()
      // The loop above has stopped at the end of the fields it knows, and the rewind lets this
      // call read the object from its first field.
      postFragment = PostFragmentImpl_ResponseAdapter.PostFragment.fromJson(reader,
          customScalarAdapters)

      return CommunityPostsQuery.CommunityPost(
        __typename = __typename!!,
        postFragment = postFragment!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CommunityPostsQuery.CommunityPost,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Post fragment fields continue in the same object after __typename instead of being nested
      // under a key of their own.
      PostFragmentImpl_ResponseAdapter.PostFragment.toJson(writer, customScalarAdapters,
          value.postFragment)
    }
  }
}
