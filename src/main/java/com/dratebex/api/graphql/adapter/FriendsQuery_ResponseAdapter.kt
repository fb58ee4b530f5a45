package com.dratebex.api.graphql.adapter

import graphql.Adapters
import graphql.CustomScalarAdapters
import graphql.ResponseAdapter
import json.JsonReader
import json.JsonWriter
import com.dratebex.api.graphql.FriendsQuery
import com.dratebex.api.graphql.fragment.FriendFragmentImpl_ResponseAdapter

object FriendsQuery_ResponseAdapter {
  object Friend : ResponseAdapter<FriendsQuery.Friend> {
    /**
     * Only __typename is read in this loop; every other field of a friend is left to the fragment
     * adapter.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FriendsQuery.Friend {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The fragment adapter reads the same object again from its start
      reader.rewind()
      val friendFragment = FriendFragmentImpl_ResponseAdapter.FriendFragment.fromJson(reader, customScalarAdapters)
      // The !! throws when no __typename key was read before the loop stopped.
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
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment writes its fields into the same object right after __typename, mirroring
      // fromJson reading both from one object.
      FriendFragmentImpl_ResponseAdapter.FriendFragment.toJson(writer, customScalarAdapters, value.friendFragment)
    }
  }

  object Data : ResponseAdapter<FriendsQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("friends")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FriendsQuery.Data {
      var friends: List<FriendsQuery.Friend?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Both the list and each entry may be null; for example [null, {...}] yields a two-item
          // list whose first item is null.
          0 -> friends = Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.objectAdapter(Friend, true)))).fromJson(reader, customScalarAdapters)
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
      // Uses the same adapter chain as fromJson, so written data reads back the same way.
      Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.objectAdapter(Friend, true)))).toJson(writer, customScalarAdapters, value.friends)
    }
  }
}
