/*
 * Converts the unread chats summary between JSON and its model. The summary adapter reads two
 * nullable counts and a list of chats. Each chat object goes to Chat, which reads __typename,
 * rewinds and lets the UnreadChatFragment adapter read the same object. Writing follows the same
 * nesting, putting each chat's fragment fields beside its typename.
 */
package com.dratebex.api.graphql.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object UnreadChatsFragmentImpl_ResponseAdapter {
  object UnreadChatsFragment : Adapter<com.dratebex.api.graphql.fragment.UnreadChatsFragment> {
    /**
     * Position in this list picks the branch below: index 2, "chats", is the only branch that
     * reads nested objects.
     */
    val RESPONSE_NAMES: List<String> = listOf("unreadChatRooms", "unreadMessages", "chats")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.dratebex.api.graphql.fragment.UnreadChatsFragment {
      var _unreadChatRooms: Int? = null
      var _unreadMessages: Int? = null
      var _chats: List<com.dratebex.api.graphql.fragment.UnreadChatsFragment.Chat?>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _unreadChatRooms = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          1 -> _unreadMessages = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          // The list may be null and so may each element. Elements are buffered by obj(true) so
          // Chat can rewind inside each one. For example, [null, {...}] yields a two-element list
          // whose first element is null.
          2 -> _chats = Chat.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return com.dratebex.api.graphql.fragment.UnreadChatsFragment(
        unreadChatRooms = _unreadChatRooms,
        unreadMessages = _unreadMessages,
        chats = _chats
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.dratebex.api.graphql.fragment.UnreadChatsFragment,
    ) {
      writer.name("unreadChatRooms")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.unreadChatRooms)

      writer.name("unreadMessages")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.unreadMessages)

      writer.name("chats")
      // Writes the chats back with the same nullability layers used for reading.
      Chat.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.chats)
    }
  }

  /**
   * Reads each chat object twice: once for __typename, then from its start for the chat fields.
   */
  object Chat : Adapter<com.dratebex.api.graphql.fragment.UnreadChatsFragment.Chat> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.dratebex.api.graphql.fragment.UnreadChatsFragment.Chat {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Moves back to the object's first field so the fragment adapter reads id, token and
      // unreadMessages, which the loop above passed over.
      reader.rewind()
      val _unreadChatFragment = UnreadChatFragmentImpl_ResponseAdapter.UnreadChatFragment.fromJson(reader, customScalarAdapters)

      // Throws if a chat object lacks __typename, since the model requires it.
      return com.dratebex.api.graphql.fragment.UnreadChatsFragment.Chat(
        __typename = __typename!!,
        unreadChatFragment = _unreadChatFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.dratebex.api.graphql.fragment.UnreadChatsFragment.Chat,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // Appends the chat fields directly into the object after __typename.
      UnreadChatFragmentImpl_ResponseAdapter.UnreadChatFragment.toJson(writer, customScalarAdapters, value.unreadChatFragment)
    }
  }
}
