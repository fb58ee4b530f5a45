/*
 * Converts the JSON response of the post-comments query into GetPostCommentsQuery.Data and back.
 * Data reads the postComments field and hands each list element to PostComment. PostComment reads
 * __typename, rewinds the buffered object and passes the whole object to the comment fragment
 * adapter, so each element is walked twice. Writing follows the same order: field name, then
 * typename, then the fragment's fields.
 */
package com.dratebex.api.graphql.adapter


import com.dratebex.api.graphql.GetPostCommentsQuery
import com.dratebex.api.graphql.fragment.CommentFragmentImpl_ResponseAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

public object GetPostCommentsQuery_ResponseAdapter {
  public object Data : Adapter<GetPostCommentsQuery.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("postComments")

    /**
     * Loops until selectName returns something other than 0, which ends the loop. If the
     * postComments key never appears, postComments stays null.
     */
    @Suppress("NAME_SHADOWING")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetPostCommentsQuery.Data {
      var postComments: List<GetPostCommentsQuery.PostComment?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The outer nullable allows a null list, and list reads a JSON array. The inner nullable
          // lets single elements be null, and obj(true) buffers each object so PostComment can
          // rewind it. For example, [null, {...}] yields a two-element list whose first entry is
          // null.
          0 -> postComments = PostComment.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetPostCommentsQuery.Data(
        postComments = postComments
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetPostCommentsQuery.Data,
    ) {
      writer.name("postComments")
      PostComment.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.postComments)
    }
  }

  public object PostComment : Adapter<GetPostCommentsQuery.PostComment> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    @Suppress("NAME_SHADOWING")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetPostCommentsQuery.PostComment {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewinding returns to the start of the buffered object, so the fragment adapter sees every
      // field, including those passed while looking for __typename.
      reader.rewind()
      val commentFragment = CommentFragmentImpl_ResponseAdapter.CommentFragment.fromJson(reader, customScalarAdapters)
      // The !! throws if an element had no __typename, so every non-null element must carry one.
      return GetPostCommentsQuery.PostComment(
        __typename = __typename!!,
        commentFragment = commentFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetPostCommentsQuery.PostComment,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields go into the same JSON object right after __typename, keeping the
      // object flat as it was read.
      CommentFragmentImpl_ResponseAdapter.CommentFragment.toJson(writer, customScalarAdapters, value.commentFragment)
    }
  }
}
