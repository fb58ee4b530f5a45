/*
 * Converts the JSON response of the posts query into GetPostsQuery.Data and back. Data reads the
 * posts array, and Post handles each element. Post reads __typename, rewinds the buffered object
 * and hands it to the post fragment adapter, so each element is walked twice. Writing keeps the
 * same order: key, typename, then fragment fields in the same object.
 */
package com.dratebex.api.graphql.adapter


import com.dratebex.api.graphql.GetPostsQuery
import com.dratebex.api.graphql.fragment.PostFragmentImpl_ResponseAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

public object GetPostsQuery_ResponseAdapter {
  public object Data : Adapter<GetPostsQuery.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("posts")

    @Suppress("NAME_SHADOWING")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetPostsQuery.Data {
      // posts stays null if the key never appears; the loop exits on any selectName result other
      // than 0.
      var posts: List<GetPostsQuery.Post?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The outer nullable permits a null array, and the inner nullable permits null elements.
          // obj(true) buffers each object so Post can rewind it. For example, "posts": [] yields
          // an empty list, and "posts": null yields null.
          0 -> posts = Post.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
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
      Post.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.posts)
    }
  }

  public object Post : Adapter<GetPostsQuery.Post> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    @Suppress("NAME_SHADOWING")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetPostsQuery.Post {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Returns to the start of the buffered element so the post fragment adapter sees all of its
      // fields.
      reader.rewind()
      val postFragment = PostFragmentImpl_ResponseAdapter.PostFragment.fromJson(reader, customScalarAdapters)
      // __typename!! throws if an element lacked __typename, failing the whole response parse.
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
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Fragment fields are written into the same object after __typename, matching the flat
      // layout read above.
      PostFragmentImpl_ResponseAdapter.PostFragment.toJson(writer, customScalarAdapters, value.postFragment)
    }
  }
}
