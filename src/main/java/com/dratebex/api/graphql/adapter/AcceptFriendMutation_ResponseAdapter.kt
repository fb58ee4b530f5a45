package com.dratebex.api.graphql.adapter

import S6.A_2
import S6.b_2
import S6.l_2
import W6.f_2
import W6.g_2

import com.dratebex.api.graphql.AcceptFriendMutation
import com.dratebex.api.graphql.fragment.UserFragmentImpl_ResponseAdapter

public object AcceptFriendMutation_ResponseAdapter {
  public object Data : b_2<AcceptFriendMutation.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("friendAccept")

    public override fun fromJson(reader: f_2,
        customScalarAdapters: A_2): AcceptFriendMutation.Data {
      var _friendAccept: AcceptFriendMutation.FriendAccept? = null
      // Loops until t0 returns an index outside RESPONSE_NAMES. If friendAccept never appears,
      // Data is built with a null friendAccept.
      while (true) {
        when (reader.t0(RESPONSE_NAMES)) {
          0 -> _friendAccept =
              l_2.b(l_2.c(FriendAccept, true)).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return AcceptFriendMutation.Data(friendAccept = _friendAccept)
    }

    public override fun toJson(
      writer: g_2,
      customScalarAdapters: A_2,
      `value`: AcceptFriendMutation.Data
    ) {
      writer.D0("friendAccept")
      l_2.b(l_2.c(FriendAccept, true)).toJson(writer, customScalarAdapters,
          value.friendAccept)
    }
  }

  public object FriendAccept : b_2<AcceptFriendMutation.FriendAccept> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: f_2,
        customScalarAdapters: A_2): AcceptFriendMutation.FriendAccept {
      var __typename: String? = null
      while (true) {
        when (reader.t0(RESPONSE_NAMES)) {
          0 -> __typename = l_2.a.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The fragment fields are read from the same reader only after the __typename loop ends, so
      // this order must stay as is.
      reader.u0()
      val _userFragment = UserFragmentImpl_ResponseAdapter.UserFragment.fromJson(reader,
          customScalarAdapters)
      // Throws NullPointerException when the response carried no __typename.
      return AcceptFriendMutation.FriendAccept(__typename = __typename!!, userFragment =
          _userFragment)
    }

    public override fun toJson(
      writer: g_2,
      customScalarAdapters: A_2,
      `value`: AcceptFriendMutation.FriendAccept
    ) {
      writer.D0("__typename")
      l_2.a.toJson(writer, customScalarAdapters, value.__typename)
      // Written after __typename, in the same order fromJson reads them.
      UserFragmentImpl_ResponseAdapter.UserFragment.toJson(writer, customScalarAdapters,
          value.userFragment)
    }
  }
}
