/*
 * Converts the JSON response of the chat-message mutation to ChatMessageCreateMutation.Data and
 * back. Data reads chatMessageCreate as a nullable list whose items are nullable, buffered objects
 * handled by ChatMessageCreate. Each item adapter takes __typename, rewinds its buffered object
 * and has the message fragment adapter parse it in full. Writing repeats the same structure: the
 * list, then per item the typename followed by the fragment's fields.
 */
package com.dratebex.api.graphql.adapter


import com.dratebex.api.graphql.ChatMessageCreateMutation
import com.dratebex.api.graphql.fragment.ChatMessageFragmentImpl_ResponseAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

public object ChatMessageCreateMutation_ResponseAdapter {
  public object Data : Adapter<ChatMessageCreateMutation.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("chatMessageCreate")

    @Suppress("NAME_SHADOWING")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ChatMessageCreateMutation.Data {
      // Stays null if the key is missing, because the loop below only assigns on index 0.
      var chatMessageCreate: List<ChatMessageCreateMutation.ChatMessageCreate?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The wrappers read inside out: each item is a buffered object or null, and the list
          // itself may be null, e.g. [null, {...}] gives a two-item list whose first entry is
          // null.
          0 -> chatMessageCreate = ChatMessageCreate.obj(true).nullable().list().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return ChatMessageCreateMutation.Data(
        chatMessageCreate = chatMessageCreate
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ChatMessageCreateMutation.Data,
    ) {
      writer.name("chatMessageCreate")
      // Uses the same wrapper chain as reading, so a null list writes JSON null and null items
      // write null entries.
      ChatMessageCreate.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters,
          value.chatMessageCreate)
    }
  }

  public object ChatMessageCreate : Adapter<ChatMessageCreateMutation.ChatMessageCreate> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    @Suppress("NAME_SHADOWING")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ChatMessageCreateMutation.ChatMessageCreate {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Each list item is buffered on its own by obj(true), so this rewind returns to the start of
      // the current item only, letting the fragment read all of its keys.
      reader.rewind()
      val chatMessageFragment =
          ChatMessageFragmentImpl_ResponseAdapter.ChatMessageFragment.fromJson(reader,
          customScalarAdapters)
      // The !! throws for an item object that has no __typename, because the field is non-null.
      return ChatMessageCreateMutation.ChatMessageCreate(
        __typename = __typename!!,
        chatMessageFragment = chatMessageFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ChatMessageCreateMutation.ChatMessageCreate,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment adds its fields to the current item object after __typename.
      ChatMessageFragmentImpl_ResponseAdapter.ChatMessageFragment.toJson(writer,
          customScalarAdapters, value.chatMessageFragment)
    }
  }
}
