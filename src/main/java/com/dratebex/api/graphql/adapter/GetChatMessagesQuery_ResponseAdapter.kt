/*
 * Converts the chat messages query's JSON response to and from its Kotlin data classes using
 * Apollo adapters. Data reads the "chatMessages" field as a nullable list of nullable message
 * objects and decodes each one with ChatMessage through a buffered object adapter. ChatMessage
 * reads __typename, rewinds the reader, and passes the same object to the chat message fragment
 * adapter, so the type name and the fragment's fields come from one JSON object. Writing follows
 * the same path: Data writes the list, and each message writes __typename followed by the
 * fragment's fields into one object.
 */
package com.dratebex.api.graphql.adapter


import com.dratebex.api.graphql.GetChatMessagesQuery
import com.dratebex.api.graphql.fragment.ChatMessageFragmentImpl_ResponseAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

@Suppress(
  "NAME_SHADOWING",
  "UNUSED_ANONYMOUS_PARAMETER",
  "LocalVariableName",
  "RedundantExplicitType",
  "RedundantVisibilityModifier",
)
public object GetChatMessagesQuery_ResponseAdapter {
  public object ChatMessage : Adapter<GetChatMessagesQuery.ChatMessage> {
    /**
     * Index 0 of this list matches "__typename"; any other result from selectName ends the loop,
     * and the fragment adapter reads the other fields after the rewind.
     */
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetChatMessagesQuery.ChatMessage {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Go back so the fragment adapter reads the same object
      reader.rewind()
      // rewind only works on a buffered reader, which the obj(true) wrapper in Data supplies for
      // each message.
      val chatMessageFragment =
          ChatMessageFragmentImpl_ResponseAdapter.ChatMessageFragment.fromJson(
          reader,
          customScalarAdapters
          )

      // If the object had no __typename, the !! throws NullPointerException, so one message
      // without a type name fails the whole parse.
      return GetChatMessagesQuery.ChatMessage(
        __typename = __typename!!,
        chatMessageFragment = chatMessageFragment
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetChatMessagesQuery.ChatMessage
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment writes its fields after __typename into the same open object, giving one flat
      // JSON object per message.
      ChatMessageFragmentImpl_ResponseAdapter.ChatMessageFragment.toJson(
          writer,
          customScalarAdapters,
          value.chatMessageFragment
      )
    }
  }

  public object Data : Adapter<GetChatMessagesQuery.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("chatMessages")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetChatMessagesQuery.Data {
      var chatMessages: List<GetChatMessagesQuery.ChatMessage?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Read the chain from the inside out: obj(true) buffers each message so it can be
          // rewound, nullable() admits null entries, list() reads the array, and the outer
          // nullable() admits a null list. For example, [null, {...}] yields a two-element list
          // whose first entry is null.
          0 -> chatMessages =
              ChatMessage.obj(true).nullable().list().nullable()
              .fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If "chatMessages" never appears, the variable stays null and Data is built with a null
      // list.
      return GetChatMessagesQuery.Data(
        chatMessages = chatMessages
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetChatMessagesQuery.Data
    ) {
      writer.name("chatMessages")
      // This is the same chain used for reading, so a null list is written as JSON null and null
      // entries as null elements.
      ChatMessage.obj(true).nullable().list().nullable()
      .toJson(writer, customScalarAdapters, value.chatMessages)
    }
  }
}
