package com.dratebex.api.graphql.adapter

import graphqlapi.Adapters
import graphqlapi.CustomScalarAdapters
import graphqlapi.ResponseAdapter
import graphqljson.JsonReader
import graphqljson.JsonWriter

import com.dratebex.api.graphql.GetPostsQuery
import com.dratebex.api.graphql.fragment.PostFragmentImpl_ResponseAdapter

public object GetPostsQuery_ResponseAdapter {
  public object Data : ResponseAdapter<GetPostsQuery.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("posts")

    @Suppress("NAME_SHADOWING")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetPostsQuery.Data {
      // Stays null when "posts" is missing, and Data keeps it null.
      var posts: List<GetPostsQuery.Post?>? = null
      while (true) {
        // Any result other than index 0 ends the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          // The list may be null and so may any post in it; each present post goes through Post.
          0 -> posts = Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(Post, true)))).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetPostsQuery.Data(
        posts = posts
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetPostsQuery.Data,
    ) {
      writer.name("posts")
      Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(Post, true)))).toJson(writer, customScalarAdapters, value.posts)
    }
  }

  public object Post : ResponseAdapter<GetPostsQuery.Post> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    @Suppress("NAME_SHADOWING")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetPostsQuery.Post {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewinds to the start of the post object so PostFragment reads all of its fields again, not
      // just the remainder after __typename.
      reader.rewind()
      val postFragment = PostFragmentImpl_ResponseAdapter.PostFragment.fromJson(reader, customScalarAdapters)
      // A post without __typename throws NullPointerException here.
      return GetPostsQuery.Post(
        __typename = __typename!!,
        postFragment = postFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetPostsQuery.Post,
    ) {
      writer.name("__typename")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Fragment fields follow __typename in the same object, matching the flat layout fromJson
      // reads.
      PostFragmentImpl_ResponseAdapter.PostFragment.toJson(writer, customScalarAdapters, value.postFragment)
    }
  }
}
