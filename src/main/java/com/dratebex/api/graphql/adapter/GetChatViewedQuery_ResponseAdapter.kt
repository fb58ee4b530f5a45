/*
 * Converts the chat-viewed query's JSON response to and from Kotlin objects. Data reads one
 * nullable "chat" field and decodes it with Chat through a buffered object adapter. Chat reads
 * __typename, rewinds the reader, and hands the same object to the shared chat fragment adapter,
 * which reads the chat's own fields. Writing follows that path: "chat", then __typename, then the
 * fragment's fields in one object.
 */
package com.dratebex.api.graphql.adapter


import com.dratebex.api.graphql.GetChatViewedQuery
import com.dratebex.api.graphql.fragment.ChatFragmentImpl_ResponseAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

@Suppress(
  "NAME_SHADOWING",
  "UNUSED_ANONYMOUS_PARAMETER",
  "LocalVariableName",
  "RedundantExplicitType",
  "RedundantVisibilityModifier",
)
public object GetChatViewedQuery_ResponseAdapter {
  public object Chat : Adapter<GetChatViewedQuery.Chat> {
    /**
     * Index 0 of this list matches "__typename"; any other selectName result breaks out of the
     * loop.
     */
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetChatViewedQuery.Chat {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Go back so the fragment adapter reads the same object
      reader.rewind()
      // Because of the rewind, the fragment adapter starts at the beginning of the object rather
      // than where the loop stopped.
      val chatFragment = ChatFragmentImpl_ResponseAdapter.ChatFragment.fromJson(
          reader,
          customScalarAdapters
      )

      // If __typename was absent, the !! throws NullPointerException and the whole response fails
      // to parse.
      return GetChatViewedQuery.Chat(
        __typename = __typename!!,
        chatFragment = chatFragment
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetChatViewedQuery.Chat
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment writes into the object that is still open after __typename.
      ChatFragmentImpl_ResponseAdapter.ChatFragment.toJson(
          writer,
          customScalarAdapters,
          value.chatFragment
      )
    }
  }

  public object Data : Adapter<GetChatViewedQuery.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("chat")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetChatViewedQuery.Data {
      var chat: GetChatViewedQuery.Chat? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The rewind in Chat depends on obj(true) buffering the object; nullable() maps "chat":
          // null to null.
          0 -> chat = Chat.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If "chat" is absent, chat stays null, just as it does for an explicit null.
      return GetChatViewedQuery.Data(
        chat = chat
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetChatViewedQuery.Data
    ) {
      writer.name("chat")
      // A null chat is written as JSON null under "chat".
      Chat.obj(true).nullable().toJson(writer, customScalarAdapters, value.chat)
    }
  }
}
