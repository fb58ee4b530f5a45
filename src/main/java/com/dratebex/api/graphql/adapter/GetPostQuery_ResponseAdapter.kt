/*
 * Converts the JSON response of the single-post query into GetPostQuery.Data and back. Data reads
 * one nullable post object, and Post splits it into its __typename and the post fragment. It reads
 * the typename, rewinds the buffered object and then lets the fragment adapter read it again from
 * the start. Writing mirrors this: the post key, the typename, then the fragment's fields in the
 * same object.
 */
package com.dratebex.api.graphql.adapter


import com.dratebex.api.graphql.GetPostQuery
import com.dratebex.api.graphql.fragment.PostFragmentImpl_ResponseAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

public object GetPostQuery_ResponseAdapter {
  public object Data : Adapter<GetPostQuery.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("post")

    @Suppress("NAME_SHADOWING")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetPostQuery.Data {
      var post: GetPostQuery.Post? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // There is no list here. A JSON null gives Data with post = null, while an object is
          // buffered by obj(true) so Post can rewind it.
          0 -> post = Post.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetPostQuery.Data(
        post = post
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetPostQuery.Data,
    ) {
      writer.name("post")
      Post.obj(true).nullable().toJson(writer, customScalarAdapters, value.post)
    }
  }

  public object Post : Adapter<GetPostQuery.Post> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    @Suppress("NAME_SHADOWING")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetPostQuery.Post {
      // Stays null unless the __typename key is found; the !! below then throws.
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewinding lets the post fragment adapter read every field of the object, including
      // __typename.
      reader.rewind()
      val postFragment = PostFragmentImpl_ResponseAdapter.PostFragment.fromJson(reader, customScalarAdapters)
      return GetPostQuery.Post(
        __typename = __typename!!,
        postFragment = postFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetPostQuery.Post,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Writes the fragment's fields directly after __typename, inside the same object.
      PostFragmentImpl_ResponseAdapter.PostFragment.toJson(writer, customScalarAdapters, value.postFragment)
    }
  }
}
