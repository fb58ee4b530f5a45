/*
 * Maps the like-users query response to and from JSON. Data reads and writes the top-level
 * likeUsers array, and LikeUser handles each element. LikeUser reads __typename, rewinds to the
 * start of that object and lets the user fragment adapter read the user fields from the same JSON.
 * On output, __typename is written first and the fragment adds its fields to the same object.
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
import com.dratebex.api.graphql.GetLikeUsersQuery
import com.dratebex.api.graphql.fragment.UserFragmentImpl_ResponseAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object GetLikeUsersQuery_ResponseAdapter {
  public object Data: Adapter<GetLikeUsersQuery.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("likeUsers")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetLikeUsersQuery.Data {
      // Null when the response omits likeUsers or sets it to null.
      var _likeUsers: List<GetLikeUsersQuery.LikeUser?>? = null
      loop@ while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Elements are buffered by obj(true) so LikeUser can rewind them; both the array and its
          // entries may be null.
          0 -> _likeUsers = LikeUser.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return GetLikeUsersQuery.Data(
        likeUsers = _likeUsers
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetLikeUsersQuery.Data,
    ) {
      writer.name("likeUsers")
      LikeUser.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters,
          value.likeUsers)
    }
  }

  public object LikeUser: Adapter<GetLikeUsersQuery.LikeUser> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetLikeUsersQuery.LikeUser {
      var __typename: String? = null
      loop@ while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Only __typename is matched; the loop stops at the first selectName result other than
          // 0.
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      // Read the same object again for the fragment's fields
      reader.rewind()
      // Reads the same object again from its start, so the user fields are not affected by the
      // loop above.
      val _fragments = UserFragmentImpl_ResponseAdapter.UserFragment.fromJson(reader, customScalarAdapters)
      // The !! throws a NullPointerException for an element that lacks __typename.
      return GetLikeUsersQuery.LikeUser(
        __typename = __typename!!,
        userFragment = _fragments
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetLikeUsersQuery.LikeUser,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The user fragment's fields are appended to the current object after __typename, not nested
      // under a key.
      UserFragmentImpl_ResponseAdapter.UserFragment.toJson(writer, customScalarAdapters,
          value.userFragment)
    }
  }
}
