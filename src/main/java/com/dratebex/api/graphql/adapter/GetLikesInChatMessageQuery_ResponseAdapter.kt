/*
 * Parses and writes the response of GetLikesInChatMessageQuery. Data reads the likesInChatMessage
 * array and hands each element to LikesInChatMessage. That adapter reads __typename, rewinds to
 * the start of the same object and passes it to the ChatMessageLikeFragment adapter, so the
 * fragment's fields come from the same JSON. Writing runs the same path in reverse, with the
 * fragment adapter appending its fields after __typename.
 */
package com.dratebex.api.graphql.adapter

import com.dratebex.api.graphql.GetLikesInChatMessageQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveRedundantQualifierName")
public object GetLikesInChatMessageQuery_ResponseAdapter {
  public object Data : Adapter<GetLikesInChatMessageQuery.Data> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "likesInChatMessage",
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetLikesInChatMessageQuery.Data {
      var _likesInChatMessage: List<GetLikesInChatMessageQuery.LikesInChatMessage?>? = null

      while (true) {
        // A result other than 0 ends the loop, so an absent field stays null.
        when (reader.selectName(RESPONSE_NAMES)) {
          // The chain reads a nullable list of nullable elements: a JSON null yields a null list,
          // and [null, {...}] yields a list whose first entry is null. obj(true) buffers each
          // element object so the rewind inside LikesInChatMessage.fromJson can read it again.
          0 -> _likesInChatMessage =
              LikesInChatMessage.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetLikesInChatMessageQuery.Data(
        likesInChatMessage = _likesInChatMessage
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetLikesInChatMessageQuery.Data,
    ) {
      writer.name("likesInChatMessage")
      LikesInChatMessage.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.likesInChatMessage)
    }
  }

  public object LikesInChatMessage : Adapter<GetLikesInChatMessageQuery.LikesInChatMessage>
      {
    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetLikesInChatMessageQuery.LikesInChatMessage {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Without the rewind the fragment adapter would start after __typename and miss fields the
      // loop already consumed.
      reader.rewind()
      val chatMessageLikeFragment =
          com.dratebex.api.graphql.fragment.ChatMessageLikeFragmentImpl_ResponseAdapter.ChatMessageLikeFragment.fromJson(reader,
          customScalarAdapters)

      // __typename!! throws NullPointerException when the object had no __typename.
      return GetLikesInChatMessageQuery.LikesInChatMessage(
        __typename = __typename!!,
        chatMessageLikeFragment = chatMessageLikeFragment
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetLikesInChatMessageQuery.LikesInChatMessage,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      com.dratebex.api.graphql.fragment.ChatMessageLikeFragmentImpl_ResponseAdapter.ChatMessageLikeFragment.toJson(writer,
          customScalarAdapters, value.chatMessageLikeFragment)
    }
  }
}
