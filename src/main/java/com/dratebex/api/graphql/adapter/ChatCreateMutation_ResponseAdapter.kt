package com.dratebex.api.graphql.adapter

import S6.A_2
import S6.b_2
import S6.l_2
import W6.f_2
import W6.g_2

import com.dratebex.api.graphql.ChatCreateMutation
import com.dratebex.api.graphql.fragment.ChatFragmentImpl_ResponseAdapter

public object ChatCreateMutation_ResponseAdapter {
  public object Data : b_2<ChatCreateMutation.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("chatCreate")

    @Suppress("NAME_SHADOWING")
    override fun fromJson(reader: f_2, customScalarAdapters: A_2):
        ChatCreateMutation.Data {
      // Stays null when chatCreate is absent, and Data accepts that null.
      var chatCreate: ChatCreateMutation.ChatCreate? = null
      while (true) {
        // Only index 0 is handled; any other result from t0 ends the read.
        when (reader.t0(RESPONSE_NAMES)) {
          0 -> chatCreate = l_2.b(l_2.c(ChatCreate, true)).fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return ChatCreateMutation.Data(
        chatCreate = chatCreate
      )
    }

    override fun toJson(
      writer: g_2,
      customScalarAdapters: A_2,
      `value`: ChatCreateMutation.Data,
    ) {
      writer.D0("chatCreate")
      l_2.b(l_2.c(ChatCreate, true)).toJson(writer, customScalarAdapters,
          value.chatCreate)
    }
  }

  public object ChatCreate : b_2<ChatCreateMutation.ChatCreate> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    @Suppress("NAME_SHADOWING")
    override fun fromJson(reader: f_2, customScalarAdapters: A_2):
        ChatCreateMutation.ChatCreate {
      var __typename: String? = null
      while (true) {
        when (reader.t0(RESPONSE_NAMES)) {
          0 -> __typename = l_2.a.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // ChatFragment is read from the same reader right after this call, so the two steps must
      // stay in this order.
      reader.u0()
      val chatFragment = ChatFragmentImpl_ResponseAdapter.ChatFragment.fromJson(reader,
          customScalarAdapters)
      // Throws NullPointerException when no __typename was read.
      return ChatCreateMutation.ChatCreate(
        __typename = __typename!!,
        chatFragment = chatFragment
      )
    }

    override fun toJson(
      writer: g_2,
      customScalarAdapters: A_2,
      `value`: ChatCreateMutation.ChatCreate,
    ) {
      writer.D0("__typename")
      l_2.a.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields go into the same JSON object as __typename, after it.
      ChatFragmentImpl_ResponseAdapter.ChatFragment.toJson(writer, customScalarAdapters,
          value.chatFragment)
    }
  }
}
