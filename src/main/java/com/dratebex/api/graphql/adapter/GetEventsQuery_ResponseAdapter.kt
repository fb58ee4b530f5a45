/*
 * Converts the query's JSON response into GetEventsQuery.Data and back. Data reads the events
 * list, and each non-null element is buffered and passed to Event. Event reads __typename, rewinds
 * the same object and lets the event fragment adapter read it again. Writing reverses the path,
 * with __typename written first and the fragment's fields added into the same object.
 */
package com.dratebex.api.graphql.adapter



import com.dratebex.api.graphql.GetEventsQuery
import com.dratebex.api.graphql.fragment.EventFragmentImpl_ResponseAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object GetEventsQuery_ResponseAdapter {
  object Data : Adapter<GetEventsQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("events")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetEventsQuery.Data {
      var _events: List<GetEventsQuery.Event?>? = null

      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // For "events": [{...}, null], the first element is buffered and handed to Event, and
          // the null stays a null entry. Callers can therefore receive null items as well as a
          // null list.
          0 -> _events = Event.obj(true).nullable().list().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break@loop
        }
      }
      return GetEventsQuery.Data(
        events = _events
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetEventsQuery.Data
    ) {
      writer.name("events")
      Event.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.events)
    }
  }

  object Event : Adapter<GetEventsQuery.Event> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetEventsQuery.Event {
      var __typename: String? = null

      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Rewinding works because Data wrapped the element with obj(true). The fragment then reads
      // the object from its first field, __typename included.
      reader.rewind()
      val _eventFragment = EventFragmentImpl_ResponseAdapter.EventFragment.fromJson(reader,
          customScalarAdapters)
      return GetEventsQuery.Event(
        __typename = __typename!!,
        eventFragment = _eventFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetEventsQuery.Event
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      EventFragmentImpl_ResponseAdapter.EventFragment.toJson(writer, customScalarAdapters,
          value.eventFragment)
    }
  }
}
