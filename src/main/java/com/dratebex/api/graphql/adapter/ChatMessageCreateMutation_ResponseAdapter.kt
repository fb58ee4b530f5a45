package com.dratebex.api.graphql.adapter

import S6.A_2
import S6.b_2
import S6.l_2
import W6.f_2
import W6.g_2

import com.dratebex.api.graphql.ChatMessageCreateMutation
import com.dratebex.api.graphql.fragment.ChatMessageFragmentImpl_ResponseAdapter

public object ChatMessageCreateMutation_ResponseAdapter {
  public object Data : b_2<ChatMessageCreateMutation.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("chatMessageCreate")

    @Suppress("NAME_SHADOWING")
    override fun fromJson(reader: f_2, customScalarAdapters: A_2):
        ChatMessageCreateMutation.Data {
      // The declared type allows both a null list and null items inside it.
      var chatMessageCreate: List<ChatMessageCreateMutation.ChatMessageCreate?>? = null
      while (true) {
        when (reader.t0(RESPONSE_NAMES)) {
          // The adapter nesting here mirrors that shape, and toJson uses the same chain.
          0 -> chatMessageCreate = l_2.b(l_2.a(l_2.b(l_2.c(ChatMessageCreate, true)))).fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return ChatMessageCreateMutation.Data(
        chatMessageCreate = chatMessageCreate
      )
    }

    override fun toJson(
      writer: g_2,
      customScalarAdapters: A_2,
      `value`: ChatMessageCreateMutation.Data,
    ) {
      writer.D0("chatMessageCreate")
      l_2.b(l_2.a(l_2.b(l_2.c(ChatMessageCreate, true)))).toJson(writer, customScalarAdapters,
          value.chatMessageCreate)
    }
  }

  public object ChatMessageCreate : b_2<ChatMessageCreateMutation.ChatMessageCreate> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    @Suppress("NAME_SHADOWING")
    override fun fromJson(reader: f_2, customScalarAdapters: A_2):
        ChatMessageCreateMutation.ChatMessageCreate {
      var __typename: String? = null
      while (true) {
        when (reader.t0(RESPONSE_NAMES)) {
          // Only __typename is matched by name; any other index ends the loop.
          0 -> __typename = l_2.a.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The fragment adapter then reads from this same reader, so this call must come first.
      reader.u0()
      val chatMessageFragment =
          ChatMessageFragmentImpl_ResponseAdapter.ChatMessageFragment.fromJson(reader,
          customScalarAdapters)
      // `!!` throws NullPointerException if __typename was missing.
      return ChatMessageCreateMutation.ChatMessageCreate(
        __typename = __typename!!,
        chatMessageFragment = chatMessageFragment
      )
    }

    override fun toJson(
      writer: g_2,
      customScalarAdapters: A_2,
      `value`: ChatMessageCreateMutation.ChatMessageCreate,
    ) {
      writer.D0("__typename")
      l_2.a.toJson(writer, customScalarAdapters, value.__typename)
      // Fragment fields are written into the same object as __typename, after it.
      ChatMessageFragmentImpl_ResponseAdapter.ChatMessageFragment.toJson(writer,
          customScalarAdapters, value.chatMessageFragment)
    }
  }
}
