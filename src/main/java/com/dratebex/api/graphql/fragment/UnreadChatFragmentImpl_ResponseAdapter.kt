/*
 * Reads and writes one unread chat as a flat JSON object with three nullable fields, so no rewind
 * is needed.
 */
package com.dratebex.api.graphql.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object UnreadChatFragmentImpl_ResponseAdapter {
  object UnreadChatFragment : Adapter<com.dratebex.api.graphql.fragment.UnreadChatFragment> {
    /**
     * The when branches 0, 1 and 2 stand for these names by position, so the list order and the
     * branches must change together.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "token", "unreadMessages")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.dratebex.api.graphql.fragment.UnreadChatFragment {
      var _id: String? = null
      var _token: String? = null
      var _unreadMessages: Int? = null

      // Omitted keys leave their slot null. A duplicated key keeps the value read last.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _token = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _unreadMessages = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return com.dratebex.api.graphql.fragment.UnreadChatFragment(
        id = _id,
        token = _token,
        unreadMessages = _unreadMessages
      )
    }

    /**
     * All three names are always written, with nulls written as JSON null.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.dratebex.api.graphql.fragment.UnreadChatFragment,
    ) {
      writer.name("id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("token")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.token)

      writer.name("unreadMessages")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.unreadMessages)
    }
  }
}
