/*
 * Converts the JSON response of the chat-creation mutation to ChatCreateMutation.Data and back.
 * Data reads the chatCreate field through a buffered, nullable wrapper around ChatCreate.
 * ChatCreate takes __typename, rewinds the buffered object and lets the chat fragment adapter
 * parse the full object again. On output, __typename is written first and the fragment then adds
 * its fields to the same object.
 */
package com.dratebex.api.graphql.adapter


import com.dratebex.api.graphql.ChatCreateMutation
import com.dratebex.api.graphql.fragment.ChatFragmentImpl_ResponseAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

public object ChatCreateMutation_ResponseAdapter {
  public object Data : Adapter<ChatCreateMutation.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("chatCreate")

    @Suppress("NAME_SHADOWING")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ChatCreateMutation.Data {
      var chatCreate: ChatCreateMutation.ChatCreate? = null
      while (true) {
        // Only index 0 is handled; any other result from selectName ends the loop, leaving
        // chatCreate null if the key was absent.
        when (reader.selectName(RESPONSE_NAMES)) {
          // The buffering from obj(true) is what makes reader.rewind() inside ChatCreate possible,
          // and a JSON null here gives a null chatCreate.
          0 -> chatCreate = ChatCreate.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return ChatCreateMutation.Data(
        chatCreate = chatCreate
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ChatCreateMutation.Data,
    ) {
      writer.name("chatCreate")
      ChatCreate.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.chatCreate)
    }
  }

  public object ChatCreate : Adapter<ChatCreateMutation.ChatCreate> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    @Suppress("NAME_SHADOWING")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ChatCreateMutation.ChatCreate {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Returns to the first key of the buffered object so the fragment sees every field, not just
      // those after __typename.
      reader.rewind()
      val chatFragment = ChatFragmentImpl_ResponseAdapter.ChatFragment.fromJson(reader,
          customScalarAdapters)
      // The !! throws when the response carries no __typename, since the model requires it.
      return ChatCreateMutation.ChatCreate(
        __typename = __typename!!,
        chatFragment = chatFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ChatCreateMutation.ChatCreate,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Fragment fields go into the same JSON object as __typename rather than under a separate
      // key.
      ChatFragmentImpl_ResponseAdapter.ChatFragment.toJson(writer, customScalarAdapters,
          value.chatFragment)
    }
  }
}
