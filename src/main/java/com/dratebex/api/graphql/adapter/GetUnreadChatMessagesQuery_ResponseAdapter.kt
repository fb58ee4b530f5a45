/*
 * Converts the unread-chat-messages query response between JSON and its Kotlin model. Data reads
 * the one top-level field and passes its object to UnreadChatMessages. UnreadChatMessages reads
 * __typename, rewinds to the start of the same object and lets the UnreadChatsFragment adapter
 * read the remaining fields from it. Writing runs the same path in reverse: the typename goes out
 * first, and the fragment's fields follow inside the same JSON object.
 */
package com.dratebex.api.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.dratebex.api.graphql.GetUnreadChatMessagesQuery
import com.dratebex.api.graphql.fragment.UnreadChatsFragmentImpl_ResponseAdapter

object GetUnreadChatMessagesQuery_ResponseAdapter {
  object Data : Adapter<GetUnreadChatMessagesQuery.Data> {
    /**
     * The loop below matches names against this list by position, so "unreadChatMessages" must
     * stay at index 0 to reach the single branch.
     */
    val RESPONSE_NAMES: List<String> = listOf("unreadChatMessages")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetUnreadChatMessagesQuery.Data {
      var _unreadChatMessages: GetUnreadChatMessagesQuery.UnreadChatMessages? = null

      // Any result other than a listed index ends the loop, and the model is built from whatever
      // was assigned up to then.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the nested object so that UnreadChatMessages can rewind within it. A
          // JSON null, or a response without this key, leaves the field null.
          0 -> _unreadChatMessages = UnreadChatMessages.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetUnreadChatMessagesQuery.Data(
        unreadChatMessages = _unreadChatMessages
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetUnreadChatMessagesQuery.Data,
    ) {
      writer.name("unreadChatMessages")
      // The name is written even when the value is null, so the output always carries the key.
      UnreadChatMessages.obj(true).nullable().toJson(writer, customScalarAdapters, value.unreadChatMessages)
    }
  }

  object UnreadChatMessages : Adapter<GetUnreadChatMessagesQuery.UnreadChatMessages> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetUnreadChatMessagesQuery.UnreadChatMessages {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Going back to the start of the object lets the fragment adapter see all of its fields,
      // which the loop above passed over. This works because the object was read through
      // obj(true).
      reader.rewind()
      val _unreadChatsFragment = UnreadChatsFragmentImpl_ResponseAdapter.UnreadChatsFragment.fromJson(reader, customScalarAdapters)

      // The !! throws if the object had no __typename. A missing typename therefore fails the
      // whole parse instead of producing a model.
      return GetUnreadChatMessagesQuery.UnreadChatMessages(
        __typename = __typename!!,
        unreadChatsFragment = _unreadChatsFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetUnreadChatMessagesQuery.UnreadChatMessages,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // No name precedes the fragment: its fields are written straight into the object that
      // already holds __typename.
      UnreadChatsFragmentImpl_ResponseAdapter.UnreadChatsFragment.toJson(writer, customScalarAdapters, value.unreadChatsFragment)
    }
  }
}
