/*
 * Converts the JSON response of the friend-accept mutation into AcceptFriendMutation data and
 * back. Data reads the single friendAccept key and passes its object to FriendAccept. FriendAccept
 * reads __typename, rewinds the reader, and lets the user fragment adapter parse the same object
 * again. That rewind is why FriendAccept is always wrapped with obj(true): the buffered wrapper
 * keeps the object in memory so it can be read a second time. Writing follows the same path in
 * reverse, putting __typename and then the fragment's fields into one object.
 */
package com.dratebex.api.graphql.adapter


import com.dratebex.api.graphql.AcceptFriendMutation
import com.dratebex.api.graphql.fragment.UserFragmentImpl_ResponseAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

public object AcceptFriendMutation_ResponseAdapter {
  public object Data : Adapter<AcceptFriendMutation.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("friendAccept")

    public override fun fromJson(reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters): AcceptFriendMutation.Data {
      // Stays null if the key is missing or its value is JSON null, so Data.friendAccept is null
      // in both cases.
      var _friendAccept: AcceptFriendMutation.FriendAccept? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _friendAccept =
              FriendAccept.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return AcceptFriendMutation.Data(friendAccept = _friendAccept)
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: AcceptFriendMutation.Data
    ) {
      writer.name("friendAccept")
      FriendAccept.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.friendAccept)
    }
  }

  public object FriendAccept : Adapter<AcceptFriendMutation.FriendAccept> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters): AcceptFriendMutation.FriendAccept {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewinding sends the reader back to the start of the buffered object, so the fragment
      // adapter sees every field again, including __typename.
      reader.rewind()
      val _userFragment = UserFragmentImpl_ResponseAdapter.UserFragment.fromJson(reader,
          customScalarAdapters)
      // The !! throws NullPointerException when the response had no __typename key or a null one.
      return AcceptFriendMutation.FriendAccept(__typename = __typename!!, userFragment =
          _userFragment)
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: AcceptFriendMutation.FriendAccept
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      UserFragmentImpl_ResponseAdapter.UserFragment.toJson(writer, customScalarAdapters,
          value.userFragment)
    }
  }
}
