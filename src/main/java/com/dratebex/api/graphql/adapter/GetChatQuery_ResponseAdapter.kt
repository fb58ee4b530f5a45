package com.dratebex.api.graphql.adapter

import S6.A_2
import S6.b_2
import S6.l_2
import W6.f_2
import W6.g_2

import com.dratebex.api.graphql.GetChatQuery
import com.dratebex.api.graphql.fragment.ChatFragmentImpl_ResponseAdapter

@Suppress(
  "NAME_SHADOWING",
  "UNUSED_ANONYMOUS_PARAMETER",
  "LocalVariableName",
  "RedundantExplicitType",
  "RedundantVisibilityModifier",
)
/**
 * Response adapter for GetChatQuery. Chat takes __typename, rewinds, then lets the chat fragment
 * adapter read the whole object.
 */
public object GetChatQuery_ResponseAdapter {
  public object Chat : b_2<GetChatQuery.Chat> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: f_2, customScalarAdapters: A_2):
        GetChatQuery.Chat {
      var __typename: String? = null
      while (true) {
        // Any result other than 0 ends the loop, so only __typename is taken before the rewind.
        when (reader.t0(RESPONSE_NAMES)) {
          0 -> __typename = l_2.a.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Go back so the fragment adapter reads the same object
      reader.u0()
      // This must follow the rewind above, or the fragment would start after the fields already
      // read.
      val chatFragment = ChatFragmentImpl_ResponseAdapter.ChatFragment.fromJson(
          reader,
          customScalarAdapters
      )

      // Throws NullPointerException if __typename was missing from the chat object.
      return GetChatQuery.Chat(
        __typename = __typename!!,
        chatFragment = chatFragment
      )
    }

    public override fun toJson(
      writer: g_2,
      customScalarAdapters: A_2,
      `value`: GetChatQuery.Chat
    ) {
      writer.D0("__typename")
      l_2.a.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment writes into the same writer with no new object, so its fields follow
      // __typename.
      ChatFragmentImpl_ResponseAdapter.ChatFragment.toJson(
          writer,
          customScalarAdapters,
          value.chatFragment
      )
    }
  }

  public object Data : b_2<GetChatQuery.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("chat")

    public override fun fromJson(reader: f_2, customScalarAdapters: A_2):
        GetChatQuery.Data {
      // Stays null if the response has no chat key.
      var chat: GetChatQuery.Chat? = null
      while (true) {
        when (reader.t0(RESPONSE_NAMES)) {
          0 -> chat = l_2.b(l_2.c(Chat, true)).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetChatQuery.Data(
        chat = chat
      )
    }

    public override fun toJson(
      writer: g_2,
      customScalarAdapters: A_2,
      `value`: GetChatQuery.Data
    ) {
      writer.D0("chat")
      l_2.b(l_2.c(Chat, true)).toJson(writer, customScalarAdapters, value.chat)
    }
  }
}
