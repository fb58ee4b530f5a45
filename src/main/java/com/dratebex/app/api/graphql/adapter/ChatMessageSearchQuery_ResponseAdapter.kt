/*
 * Converts the ChatMessageSearch response between JSON and ChatMessageSearchQuery.Data. Data reads
 * the chatMessageSearch list and gives each entry to ChatMessageSearch. That adapter reads
 * __typename, rewinds the entry and passes the same object to the fragment adapter for the
 * remaining fields. The rewind only works because entries are wrapped with obj(true), which
 * buffers each entry so it can be read twice. toJson follows the same order: __typename first,
 * then the fragment's fields, in the same object.
 */
package com.dratebex.app.api.graphql.adapter



import com.dratebex.app.api.graphql.ChatMessageSearchQuery
import com.dratebex.app.api.graphql.fragment.ChatMessageSearchResultFragmentImpl_ResponseAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object ChatMessageSearchQuery_ResponseAdapter {
  object Data : Adapter<ChatMessageSearchQuery.Data> {
    /**
     * selectName returns the position of the current key in this list, so 0 means
     * chatMessageSearch.
     */
    val RESPONSE_NAMES: List<String> = listOf("chatMessageSearch")


    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ChatMessageSearchQuery.Data {
      // Stays null if the key never appears, so a missing field gives Data with a null list
      // instead of an error.
      var _name: List<ChatMessageSearchQuery.ChatMessageSearch?>? = null

      // Any result other than 0 ends the loop, which is how the end of the object stops reading.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // nullable list of nullable, buffered entries
          0 -> _name = ChatMessageSearch.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ChatMessageSearchQuery.Data(
        chatMessageSearch = _name
      )
    }

    /**
     * The key is always written. When the list is null, the outer nullable() wrapper writes a JSON
     * null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`:
        ChatMessageSearchQuery.Data) {
      writer.name("chatMessageSearch")
      // This wrapper chain has to match the one in fromJson, from the buffered entry through
      // nullable entries and the list to the nullable list, so that written JSON reads back the
      // same way.
      ChatMessageSearch.obj(true).nullable().list().nullable()
          .toJson(writer, customScalarAdapters, value.chatMessageSearch)
    }
  }

  object ChatMessageSearch : Adapter<ChatMessageSearchQuery.ChatMessageSearch> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")


    /**
     * Expects a buffered reader, because the rewind below re-reads this entry from its start;
     * obj(true) in Data provides that.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ChatMessageSearchQuery.ChatMessageSearch {
      var _typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // read the fragment fields from the same object again
      reader.rewind()
      // The fragment adapter starts at the beginning of the same entry and reads its own fields
      // from it, including any keys the loop above did not handle.
      val chatMessageSearchResultFragment =
          ChatMessageSearchResultFragmentImpl_ResponseAdapter.ChatMessageSearchResultFragment.fromJson(reader,
          customScalarAdapters)

      // The !! throws a NullPointerException if an entry has no __typename key.
      return ChatMessageSearchQuery.ChatMessageSearch(
        __typename = _typename!!,
        chatMessageSearchResultFragment = chatMessageSearchResultFragment
      )
    }

    /**
     * This method does not open or close an object itself; the obj wrapper that Data uses does
     * that around these writes, so __typename and the fragment's fields end up in one JSON object.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ChatMessageSearchQuery.ChatMessageSearch,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      ChatMessageSearchResultFragmentImpl_ResponseAdapter.ChatMessageSearchResultFragment.toJson(writer,
          customScalarAdapters, value.chatMessageSearchResultFragment)
    }
  }
}
