/*
 * Converts the friend-requests query response between JSON and Kotlin objects. Data reads the
 * top-level friendRequests array and passes each element to FriendRequest. FriendRequest reads
 * __typename, rewinds the reader and hands the same JSON object to the fragment adapter for the
 * remaining fields. Writing runs the same path in reverse.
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
import com.dratebex.api.graphql.GetFriendRequestsQuery
import com.dratebex.api.graphql.fragment.FriendRequestFragmentImpl_ResponseAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object GetFriendRequestsQuery_ResponseAdapter {
  public object Data: Adapter<GetFriendRequestsQuery.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("friendRequests")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetFriendRequestsQuery.Data {
      // Stays null when the response has no friendRequests key, so a missing field and an explicit
      // JSON null both give a null list.
      var _friendRequests: List<GetFriendRequestsQuery.FriendRequest?>? = null
      loop@ while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers each element so FriendRequest can rewind it; the outer nullable
          // permits a null list and the inner one null elements, so [{...}, null] becomes a
          // two-item list whose second item is null.
          0 -> _friendRequests = FriendRequest.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return GetFriendRequestsQuery.Data(
        friendRequests = _friendRequests
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetFriendRequestsQuery.Data,
    ) {
      writer.name("friendRequests")
      FriendRequest.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters,
          value.friendRequests)
    }
  }

  public object FriendRequest: Adapter<GetFriendRequestsQuery.FriendRequest> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetFriendRequestsQuery.FriendRequest {
      var __typename: String? = null
      loop@ while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      // Read the same object again for the fragment's fields
      reader.rewind()
      // The fragment adapter reads from the start of the object, so fields the loop above did not
      // take are still available to it.
      val _fragments = FriendRequestFragmentImpl_ResponseAdapter.FriendRequestFragment.fromJson(reader, customScalarAdapters)
      // The !! throws a NullPointerException if the object had no __typename, so every element
      // must include that field.
      return GetFriendRequestsQuery.FriendRequest(
        __typename = __typename!!,
        friendRequestFragment = _fragments
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetFriendRequestsQuery.FriendRequest,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields go into the same JSON object right after __typename, not under a
      // separate key.
      FriendRequestFragmentImpl_ResponseAdapter.FriendRequestFragment.toJson(writer,
          customScalarAdapters, value.friendRequestFragment)
    }
  }
}
