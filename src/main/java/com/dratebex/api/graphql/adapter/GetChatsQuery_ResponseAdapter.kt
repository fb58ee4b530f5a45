package com.dratebex.api.graphql.adapter

import S6.A_2
import S6.b_2
import S6.l_2

import W6.f_2
import W6.g_2

import com.dratebex.api.graphql.GetChatsQuery
import com.dratebex.api.graphql.fragment.ChatFragmentImpl_ResponseAdapter

/**
 * Has the same shape as the chatable users adapter, but for the "chats" list with ChatFragment.
 */
object GetChatsQuery_ResponseAdapter {
  object Data : b_2<GetChatsQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("chats")

    override fun fromJson(reader: f_2, customScalarAdapters: A_2):
        GetChatsQuery.Data {
      var _chats: List<GetChatsQuery.Chat?>? = null

      // Stops at the first lookup result other than 0. If the field is absent, chats stays null.
      loop@ while (true) {
        when (reader.t0(RESPONSE_NAMES)) {
          0 -> _chats = l_2.b(l_2.a(l_2.b(l_2.c(Chat, true)))).fromJson(reader,
              customScalarAdapters)
          else -> break@loop
        }
      }
      return GetChatsQuery.Data(
        chats = _chats
      )
    }

    override fun toJson(
      writer: g_2,
      customScalarAdapters: A_2,
      value: GetChatsQuery.Data
    ) {
      writer.D0("chats")
      l_2.b(l_2.a(l_2.b(l_2.c(Chat, true)))).toJson(writer, customScalarAdapters, value.chats)
    }
  }

  object Chat : b_2<GetChatsQuery.Chat> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: f_2, customScalarAdapters: A_2):
        GetChatsQuery.Chat {
      var __typename: String? = null

      loop@ while (true) {
        when (reader.t0(RESPONSE_NAMES)) {
          0 -> __typename = l_2.a.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Must come before the ChatFragment read, which continues on the same reader.
      reader.u0()
      val _chatFragment = ChatFragmentImpl_ResponseAdapter.ChatFragment.fromJson(reader,
          customScalarAdapters)
      // Throws a NullPointerException when no "__typename" was read.
      return GetChatsQuery.Chat(
        __typename = __typename!!,
        chatFragment = _chatFragment
      )
    }

    override fun toJson(
      writer: g_2,
      customScalarAdapters: A_2,
      value: GetChatsQuery.Chat
    ) {
      writer.D0("__typename")
      l_2.a.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields are written right after __typename, with no key of their own.
      ChatFragmentImpl_ResponseAdapter.ChatFragment.toJson(writer, customScalarAdapters,
          value.chatFragment)
    }
  }
}
