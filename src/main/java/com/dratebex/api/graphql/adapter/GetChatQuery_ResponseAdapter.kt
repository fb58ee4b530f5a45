/*
 * Converts the chat query's JSON response to and from Kotlin objects. Data reads the single "chat"
 * field as a nullable object and decodes it with Chat through a buffered adapter. Chat reads
 * __typename, rewinds to the start of the same object, and lets the chat fragment adapter read the
 * chat's own fields. Writing takes the same route: Data writes "chat", and Chat writes __typename
 * followed by the fragment's fields into one object.
 */
package com.dratebex.api.graphql.adapter


import com.dratebex.api.graphql.GetChatQuery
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
public object GetChatQuery_ResponseAdapter {
  public object Chat : Adapter<GetChatQuery.Chat> {
    /**
     * Only "__typename" is matched here; any other selectName result stops the loop before the
     * rewind.
     */
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetChatQuery.Chat {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Go back so the fragment adapter reads the same object
      reader.rewind()
      // The fragment adapter reads from the start of the object again, so it also sees __typename
      // and every other field.
      val chatFragment = ChatFragmentImpl_ResponseAdapter.ChatFragment.fromJson(
          reader,
          customScalarAdapters
      )

      // A chat object without __typename makes the !! throw NullPointerException.
      return GetChatQuery.Chat(
        __typename = __typename!!,
        chatFragment = chatFragment
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetChatQuery.Chat
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields are written into the object that __typename was written to.
      ChatFragmentImpl_ResponseAdapter.ChatFragment.toJson(
          writer,
          customScalarAdapters,
          value.chatFragment
      )
    }
  }

  public object Data : Adapter<GetChatQuery.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("chat")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetChatQuery.Data {
      var chat: GetChatQuery.Chat? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the chat object so that Chat's rewind can work, and nullable() turns
          // "chat": null into a null chat.
          0 -> chat = Chat.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A response without a "chat" key also yields Data(chat = null), so that case cannot be told
      // apart from an explicit null.
      return GetChatQuery.Data(
        chat = chat
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetChatQuery.Data
    ) {
      writer.name("chat")
      // A null chat is written as "chat": null.
      Chat.obj(true).nullable().toJson(writer, customScalarAdapters, value.chat)
    }
  }
}
