/*
 * Parses and writes the FriendsQuery response, in which Data holds a nullable list of nullable
 * Friend entries. Each Friend combines its __typename with the fields of a friend fragment read by
 * FriendFragmentImpl_ResponseAdapter. Friend.fromJson reads each object twice: first for
 * __typename, then, after rewinding the reader, through the fragment adapter. toJson mirrors this
 * by writing __typename and then letting the fragment adapter add its fields to the same JSON
 * object.
 */
package com.dratebex.api.graphql.adapter

import com.dratebex.api.graphql.FriendsQuery
import com.dratebex.api.graphql.fragment.FriendFragmentImpl_ResponseAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object FriendsQuery_ResponseAdapter {
  object Friend : Adapter<FriendsQuery.Friend> {
    /**
     * Only __typename is picked out here; every other field of a friend is left to the fragment
     * adapter.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FriendsQuery.Friend {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The loop breaks on an index with no branch here, leaving the reader partway through
          // the object, which is why the rewind below is needed.
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The fragment adapter reads the same object again from its start
      reader.rewind()
      val friendFragment = FriendFragmentImpl_ResponseAdapter.FriendFragment.fromJson(reader, customScalarAdapters)
      // __typename!! throws a NullPointerException when the object has no __typename key.
      return FriendsQuery.Friend(
        __typename = __typename!!,
        friendFragment = friendFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: FriendsQuery.Friend
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment adapter writes its fields into the object that already holds __typename; the
      // obj() wrapper used by Data opens and closes that object around both calls.
      FriendFragmentImpl_ResponseAdapter.FriendFragment.toJson(writer, customScalarAdapters, value.friendFragment)
    }
  }

  object Data : Adapter<FriendsQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("friends")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FriendsQuery.Data {
      var friends: List<FriendsQuery.Friend?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers each friend object before Friend.fromJson runs, which is what makes
          // the rewind there possible. The chain nullable().list().nullable() allows both a null
          // list and null entries, so [null, {...}] yields a list of two items whose first item is
          // null.
          0 -> friends = Friend.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return FriendsQuery.Data(
        friends = friends
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: FriendsQuery.Data
    ) {
      writer.name("friends")
      // Writing uses the same adapter chain as reading, so a null list or null entries are written
      // back as JSON nulls.
      Friend.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.friends)
    }
  }
}
