/*
 * Reads and writes the chat token query's response: a nullable "user" object holding one nullable
 * string, "chatUserToken". Data decodes user through User with an unbuffered object adapter,
 * because User reads its fields in a single pass and never rewinds. Unlike the chat adapters, it
 * reads no __typename and uses no fragment.
 */
package com.dratebex.api.graphql.adapter


import com.dratebex.api.graphql.GetChatTokenQuery
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

@Suppress(
  "NAME_SHADOWING",
  "UNUSED_ANONYMOUS_PARAMETER",
  "LocalVariableName",
  "RedundantExplicitType",
  "RedundantVisibilityModifier",
)
public object GetChatTokenQuery_ResponseAdapter {
  public object Data : Adapter<GetChatTokenQuery.Data> {
    /**
     * Any selectName result other than index 0 ("user") ends the loop.
     */
    public val RESPONSE_NAMES: List<String> = listOf("user")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetChatTokenQuery.Data {
      var user: GetChatTokenQuery.User? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(false) skips buffering, and nullable() turns "user": null into Data(user = null).
          0 -> user = User.obj(false).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetChatTokenQuery.Data(
        user = user
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetChatTokenQuery.Data
    ) {
      writer.name("user")
      User.obj(false).nullable().toJson(writer, customScalarAdapters, value.user)
    }
  }

  public object User : Adapter<GetChatTokenQuery.User> {
    public val RESPONSE_NAMES: List<String> = listOf("chatUserToken")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetChatTokenQuery.User {
      var chatUserToken: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // NullableStringAdapter maps JSON null to Kotlin null. A missing key also leaves the
          // token null, so the two cases look the same.
          0 -> chatUserToken =
              NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // User is built from whatever was read; no field is required.
      return GetChatTokenQuery.User(
        chatUserToken = chatUserToken
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetChatTokenQuery.User
    ) {
      writer.name("chatUserToken")
      // A null token is written as "chatUserToken": null; the key is never left out.
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.chatUserToken)
    }
  }
}
