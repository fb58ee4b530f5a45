/*
 * Parses the JSON response of GetScheduledPostsQuery into its Data model and serializes it back.
 * Data reads "scheduledPosts" as an optional list of optional items and delegates each item to
 * ScheduledPost. ScheduledPost reads only __typename, rewinds, and has
 * ScheduledPostFragmentImpl_ResponseAdapter read the whole object again into a
 * ScheduledPostFragment. Writing follows the same order: __typename first, then the fragment's
 * fields in the same object.
 */
package com.dratebex.api.graphql.adapter

import com.dratebex.api.graphql.GetScheduledPostsQuery
import com.dratebex.api.graphql.fragment.ScheduledPostFragment
import com.dratebex.api.graphql.fragment.ScheduledPostFragmentImpl_ResponseAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

public object GetScheduledPostsQuery_ResponseAdapter {
  public object Data : Adapter<GetScheduledPostsQuery.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("scheduledPosts")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetScheduledPostsQuery.Data {
      var _scheduledPosts: List<GetScheduledPostsQuery.ScheduledPost?>? = null

      while(true) {
        // The loop ends when selectName returns -1, meaning no listed name remains. A response
        // that lacks "scheduledPosts" therefore yields Data with a null list.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _scheduledPosts =
              ScheduledPost.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetScheduledPostsQuery.Data(
        scheduledPosts = _scheduledPosts
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetScheduledPostsQuery.Data,
    ) {
      writer.name("scheduledPosts")
      ScheduledPost.obj(true).nullable().list().nullable()
          .toJson(writer, customScalarAdapters, value.scheduledPosts)
    }
  }

  public object ScheduledPost : Adapter<GetScheduledPostsQuery.ScheduledPost> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetScheduledPostsQuery.ScheduledPost {
      var __typename: String? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Rewind so the fragment adapter reads the same object from the start.
      reader.rewind()
      val scheduledPostFragment: ScheduledPostFragment =
          ScheduledPostFragmentImpl_ResponseAdapter.ScheduledPostFragment.fromJson(reader,
          customScalarAdapters)

      // The !! throws a NullPointerException when the item had no __typename, so a well-formed
      // item must always carry it.
      return GetScheduledPostsQuery.ScheduledPost(
        __typename = __typename!!,
        scheduledPostFragment = scheduledPostFragment
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetScheduledPostsQuery.ScheduledPost,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The fragment's fields are written into the object that the surrounding obj adapter already
      // opened, right after __typename.
      ScheduledPostFragmentImpl_ResponseAdapter.ScheduledPostFragment.toJson(writer,
          customScalarAdapters, value.scheduledPostFragment)
    }
  }
}
