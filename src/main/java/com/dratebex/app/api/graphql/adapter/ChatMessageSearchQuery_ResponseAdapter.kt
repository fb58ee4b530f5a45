package com.dratebex.app.api.graphql.adapter

import S6.A_2
import S6.b_2
import S6.l_2

import W6.f_2
import W6.g_2

import com.dratebex.app.api.graphql.ChatMessageSearchQuery
import com.dratebex.app.api.graphql.fragment.ChatMessageSearchResultFragmentImpl_ResponseAdapter

object ChatMessageSearchQuery_ResponseAdapter {
  object Data : b_2<ChatMessageSearchQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("chatMessageSearch")


    override fun fromJson(reader: f_2, customScalarAdapters: A_2):
        ChatMessageSearchQuery.Data {
      var _name: List<ChatMessageSearchQuery.ChatMessageSearch?>? = null

      // Any result from t0 other than 0 ends the loop. If the key never appears, chatMessageSearch
      // stays null.
      while (true) {
        when (reader.t0(RESPONSE_NAMES)) {
          // nullable list of nullable, buffered entries
          0 -> _name = l_2.b(l_2.a(l_2.b(l_2.c(ChatMessageSearch,
              true)))).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ChatMessageSearchQuery.Data(
        chatMessageSearch = _name
      )
    }

    override fun toJson(writer: g_2, customScalarAdapters: A_2, `value`:
        ChatMessageSearchQuery.Data) {
      writer.D0("chatMessageSearch")
      // Uses the same adapter chain as fromJson, so a written value reads back with the same
      // nullability.
      l_2.b(l_2.a(l_2.b(l_2.c(ChatMessageSearch, true))))
          .toJson(writer, customScalarAdapters, value.chatMessageSearch)
    }
  }

  object ChatMessageSearch : b_2<ChatMessageSearchQuery.ChatMessageSearch> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")


    override fun fromJson(reader: f_2, customScalarAdapters: A_2):
        ChatMessageSearchQuery.ChatMessageSearch {
      var _typename: String? = null

      while (true) {
        when (reader.t0(RESPONSE_NAMES)) {
          0 -> _typename = l_2.a.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // read the fragment fields from the same object again
      reader.u0()
      // The fragment has no key of its own; its fields sit in the same JSON object as __typename.
      val chatMessageSearchResultFragment =
          ChatMessageSearchResultFragmentImpl_ResponseAdapter.ChatMessageSearchResultFragment.fromJson(reader,
          customScalarAdapters)

      // Throws NullPointerException if the object carried no __typename.
      return ChatMessageSearchQuery.ChatMessageSearch(
        __typename = _typename!!,
        chatMessageSearchResultFragment = chatMessageSearchResultFragment
      )
    }

    override fun toJson(
      writer: g_2,
      customScalarAdapters: A_2,
      `value`: ChatMessageSearchQuery.ChatMessageSearch,
    ) {
      // __typename goes first, then the fragment's fields into the same object, mirroring
      // fromJson.
      writer.D0("__typename")
      l_2.a.toJson(writer, customScalarAdapters, value.__typename)

      ChatMessageSearchResultFragmentImpl_ResponseAdapter.ChatMessageSearchResultFragment.toJson(writer,
          customScalarAdapters, value.chatMessageSearchResultFragment)
    }
  }
}
