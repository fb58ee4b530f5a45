/*
 * Converts the EventSearch response between JSON and EventSearchQuery.Data. Data reads the
 * eventSearch list and hands each entry to EventSearch. EventSearch takes __typename, rewinds, and
 * lets EventSearchResultFragmentImpl_ResponseAdapter read the same entry again for the fragment
 * fields. Each entry is buffered through obj(true) so that this second pass is possible. Writing
 * mirrors reading: __typename first, then the fragment writes its fields into the same object.
 */
package com.dratebex.app.api.graphql.adapter



import com.dratebex.app.api.graphql.EventSearchQuery
import com.dratebex.app.api.graphql.fragment.EventSearchResultFragmentImpl_ResponseAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object EventSearchQuery_ResponseAdapter {
  object Data : Adapter<EventSearchQuery.Data> {
    /**
     * Index 0 from selectName corresponds to eventSearch, the only key Data reads.
     */
    val RESPONSE_NAMES: List<String> = listOf("eventSearch")


    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        EventSearchQuery.Data {
      // Remains null when eventSearch is absent, so Data then holds a null list.
      var _name: List<EventSearchQuery.EventSearch?>? = null

      // The loop runs until selectName returns anything but 0.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // nullable list of nullable, buffered entries
          0 -> _name = EventSearch.obj(true).nullable().list().nullable()
              .fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return EventSearchQuery.Data(
        eventSearch = _name
      )
    }

    /**
     * Always emits the eventSearch key, with a JSON null when value.eventSearch is null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`:
        EventSearchQuery.Data) {
      writer.name("eventSearch")
      // This must mirror the fromJson chain of a buffered entry, nullable items, a list and a
      // nullable list, or written data would not read back.
      EventSearch.obj(true).nullable().list().nullable()
          .toJson(writer, customScalarAdapters, value.eventSearch)
    }
  }

  object EventSearch : Adapter<EventSearchQuery.EventSearch> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")


    /**
     * The reader must be buffered, because rewind below goes back to the start of this entry.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        EventSearchQuery.EventSearch {
      var _typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // read the fragment fields from the same object again
      reader.rewind()
      // Reads the fragment's fields from the start of the same entry.
      val eventSearchResultFragment =
          EventSearchResultFragmentImpl_ResponseAdapter.EventSearchResultFragment.fromJson(reader,
          customScalarAdapters)

      // A missing __typename makes _typename!! throw a NullPointerException.
      return EventSearchQuery.EventSearch(
        __typename = _typename!!,
        eventSearchResultFragment = eventSearchResultFragment
      )
    }

    /**
     * No beginObject or endObject here: the surrounding obj adapter opens and closes the object
     * around both writes.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: EventSearchQuery.EventSearch,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      EventSearchResultFragmentImpl_ResponseAdapter.EventSearchResultFragment.toJson(writer,
          customScalarAdapters, value.eventSearchResultFragment)
    }
  }
}
