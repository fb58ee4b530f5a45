/*
 * Converts the query's JSON response into GetEventQuery.Data and back. Data reads one nullable
 * event object and buffers it before handing it to Event. Event takes __typename from a first
 * pass, rewinds, and lets the event fragment adapter read the same object again. Writing mirrors
 * this, with __typename written ahead of the fragment's fields inside one object.
 */
package com.dratebex.api.graphql.adapter



import com.dratebex.api.graphql.GetEventQuery
import com.dratebex.api.graphql.fragment.EventFragmentImpl_ResponseAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object GetEventQuery_ResponseAdapter {
  object Data : Adapter<GetEventQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("event")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetEventQuery.Data {
      var _event: GetEventQuery.Event? = null

      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Unlike the list queries, event is a single nullable object. Both "event": null and a
          // missing key give Data(event = null).
          0 -> _event = Event.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return GetEventQuery.Data(
        event = _event
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetEventQuery.Data
    ) {
      writer.name("event")
      // The event key is always written, and a null event becomes "event": null.
      Event.obj(true).nullable().toJson(writer, customScalarAdapters, value.event)
    }
  }

  object Event : Adapter<GetEventQuery.Event> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetEventQuery.Event {
      var __typename: String? = null

      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Rewinding needs the buffered reader that obj(true) in Data supplies. Without it, the
      // fragment could not reread the fields consumed while looking for __typename.
      reader.rewind()
      val _eventFragment = EventFragmentImpl_ResponseAdapter.EventFragment.fromJson(reader,
          customScalarAdapters)
      return GetEventQuery.Event(
        __typename = __typename!!,
        eventFragment = _eventFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetEventQuery.Event
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      EventFragmentImpl_ResponseAdapter.EventFragment.toJson(writer, customScalarAdapters,
          value.eventFragment)
    }
  }
}
