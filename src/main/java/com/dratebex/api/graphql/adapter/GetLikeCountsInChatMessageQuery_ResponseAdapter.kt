/*
 * Converts the like-counts-in-chat-message query response between JSON and Kotlin objects. Data
 * owns the top-level likeCountsInChatMessage array and delegates each element to
 * LikeCountsInChatMessage. That adapter records __typename, rewinds the reader to the start of the
 * same object, and lets the chat-message like-counts fragment adapter read the rest. Writing goes
 * the same way: __typename first, then the fragment's fields, all inside one JSON object per
 * element.
 */
package com.dratebex.api.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.dratebex.api.graphql.GetLikeCountsInChatMessageQuery
import com.dratebex.api.graphql.fragment.ChatMessageLikeCountsFragmentImpl_ResponseAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object GetLikeCountsInChatMessageQuery_ResponseAdapter {
  public object Data: Adapter<GetLikeCountsInChatMessageQuery.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("likeCountsInChatMessage")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetLikeCountsInChatMessageQuery.Data {
      // Remains null when the key is absent, so callers cannot tell a missing field from an
      // explicit null.
      var _likeCountsInChatMessage: List<GetLikeCountsInChatMessageQuery.LikeCountsInChatMessage?>? = null
      loop@ while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) keeps each element buffered so that the element adapter can rewind it. The
          // two nullable() calls allow a null array and null entries respectively, for example
          // [null] yields a one-item list holding null.
          0 -> _likeCountsInChatMessage =
              LikeCountsInChatMessage.obj(true).nullable().list().nullable().fromJson(reader,
                  customScalarAdapters)
          else -> break@loop
        }
      }
      return GetLikeCountsInChatMessageQuery.Data(
        likeCountsInChatMessage = _likeCountsInChatMessage
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetLikeCountsInChatMessageQuery.Data,
    ) {
      writer.name("likeCountsInChatMessage")
      // Writes null when the list is null; otherwise each entry is written as an object or as
      // null.
      LikeCountsInChatMessage.obj(true).nullable().list().nullable().toJson(writer,
          customScalarAdapters, value.likeCountsInChatMessage)
    }
  }

  public object LikeCountsInChatMessage: Adapter<GetLikeCountsInChatMessageQuery.LikeCountsInChatMessage> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetLikeCountsInChatMessageQuery.LikeCountsInChatMessage {
      var __typename: String? = null
      loop@ while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // __typename is the only key taken here; the first selectName result other than 0 ends
          // the loop.
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      // Read the same object again for the fragment's fields
      reader.rewind()
      // Because of the rewind, the fragment adapter sees every field of the object, including any
      // the loop passed over.
      val _fragments = ChatMessageLikeCountsFragmentImpl_ResponseAdapter.ChatMessageLikeCountsFragment.fromJson(reader, customScalarAdapters)
      // A missing __typename makes the !! throw a NullPointerException, so each element must carry
      // it.
      return GetLikeCountsInChatMessageQuery.LikeCountsInChatMessage(
        __typename = __typename!!,
        chatMessageLikeCountsFragment = _fragments
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetLikeCountsInChatMessageQuery.LikeCountsInChatMessage,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields land flat in the same object, directly after __typename.
      ChatMessageLikeCountsFragmentImpl_ResponseAdapter.ChatMessageLikeCountsFragment.toJson(writer,
          customScalarAdapters, value.chatMessageLikeCountsFragment)
    }
  }
}
