/*
 * Converts the query's JSON response into GetChatsQuery.Data and back. Data reads the chats list,
 * and each element goes to Chat as a buffered object. Chat first scans the object for __typename,
 * then rewinds and hands the whole object to the chat fragment adapter, so both see the same
 * fields. Writing follows the same order, with __typename written before the fragment's fields.
 */
package com.dratebex.api.graphql.adapter



import com.dratebex.api.graphql.GetChatsQuery
import com.dratebex.api.graphql.fragment.ChatFragmentImpl_ResponseAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object GetChatsQuery_ResponseAdapter {
  object Data : Adapter<GetChatsQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("chats")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetChatsQuery.Data {
      var _chats: List<GetChatsQuery.Chat?>? = null

      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // If the key is missing, the loop ends without a match and chats stays null. A JSON null
          // there also gives null, so Data cannot tell the two cases apart.
          0 -> _chats = Chat.obj(true).nullable().list().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break@loop
        }
      }
      return GetChatsQuery.Data(
        chats = _chats
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetChatsQuery.Data
    ) {
      writer.name("chats")
      Chat.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.chats)
    }
  }

  object Chat : Adapter<GetChatsQuery.Chat> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetChatsQuery.Chat {
      var __typename: String? = null

      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      reader.rewind()
      val _chatFragment = ChatFragmentImpl_ResponseAdapter.ChatFragment.fromJson(reader,
          customScalarAdapters)
      // __typename!! throws NullPointerException when the object had no __typename key, even if
      // the fragment was read without error.
      return GetChatsQuery.Chat(
        __typename = __typename!!,
        chatFragment = _chatFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetChatsQuery.Chat
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Nothing here opens or closes an object. The obj wrapper used in Data does that, so
      // __typename and the fragment's fields are written side by side in one object.
      ChatFragmentImpl_ResponseAdapter.ChatFragment.toJson(writer, customScalarAdapters,
          value.chatFragment)
    }
  }
}
