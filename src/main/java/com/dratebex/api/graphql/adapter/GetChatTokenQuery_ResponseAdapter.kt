package com.dratebex.api.graphql.adapter

import S6.A_2
import S6.b_2
import S6.l_2
import W6.f_2
import W6.g_2

import com.dratebex.api.graphql.GetChatTokenQuery

@Suppress(
  "NAME_SHADOWING",
  "UNUSED_ANONYMOUS_PARAMETER",
  "LocalVariableName",
  "RedundantExplicitType",
  "RedundantVisibilityModifier",
)
/**
 * Response adapter for GetChatTokenQuery. User has no fragment, so neither object reads __typename
 * or rewinds.
 */
public object GetChatTokenQuery_ResponseAdapter {
  public object Data : b_2<GetChatTokenQuery.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("user")

    public override fun fromJson(reader: f_2, customScalarAdapters: A_2):
        GetChatTokenQuery.Data {
      // Stays null when the key is absent, and Data is built with a null user.
      var user: GetChatTokenQuery.User? = null
      while (true) {
        when (reader.t0(RESPONSE_NAMES)) {
          0 -> user = l_2.b(l_2.c(User, false)).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetChatTokenQuery.Data(
        user = user
      )
    }

    public override fun toJson(
      writer: g_2,
      customScalarAdapters: A_2,
      `value`: GetChatTokenQuery.Data
    ) {
      writer.D0("user")
      l_2.b(l_2.c(User, false)).toJson(writer, customScalarAdapters, value.user)
    }
  }

  public object User : b_2<GetChatTokenQuery.User> {
    public val RESPONSE_NAMES: List<String> = listOf("chatUserToken")

    public override fun fromJson(reader: f_2, customScalarAdapters: A_2):
        GetChatTokenQuery.User {
      // Left null if chatUserToken never appears. Nothing here requires it.
      var chatUserToken: String? = null
      while (true) {
        when (reader.t0(RESPONSE_NAMES)) {
          // Any other index ends the loop, so fields after chatUserToken are not read here.
          0 -> chatUserToken =
              l_2.f.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetChatTokenQuery.User(
        chatUserToken = chatUserToken
      )
    }

    public override fun toJson(
      writer: g_2,
      customScalarAdapters: A_2,
      `value`: GetChatTokenQuery.User
    ) {
      writer.D0("chatUserToken")
      l_2.f.toJson(writer, customScalarAdapters, value.chatUserToken)
    }
  }
}
