/*
 * Converts the JSON response of the events-summary query to and from its Kotlin classes. Data
 * reads the top-level "events" array and gives each element to Event. Event takes the __typename,
 * rewinds the element, and lets the EventSummaryOnlyFragment adapter read the rest of that same
 * object. toJson runs the same path in reverse.
 */
package com.dratebex.api.graphql.adapter


import com.dratebex.api.graphql.GetEventsSummaryOnlyQuery
import com.dratebex.api.graphql.fragment.EventSummaryOnlyFragmentImpl_ResponseAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object GetEventsSummaryOnlyQuery_ResponseAdapter {
  object Data : Adapter<GetEventsSummaryOnlyQuery.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("events")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetEventsSummaryOnlyQuery.Data {
      var _events: List<GetEventsSummaryOnlyQuery.Event?>? = null

      // The loop stops on any result from selectName other than 0. If "events" never appears,
      // _events stays null and Data gets events = null.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Reading from the outside in: the array may be null, any element may be null, and each
          // non-null element is read by Event as a buffered object, which is what allows its later
          // rewind.
          0 -> _events = Event.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetEventsSummaryOnlyQuery.Data(
        events = _events
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetEventsSummaryOnlyQuery.Data,
    ) {
      writer.name("events")
      Event.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.events)
    }
  }

  object Event : Adapter<GetEventsSummaryOnlyQuery.Event> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetEventsSummaryOnlyQuery.Event {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Rewinding puts the reader back at the start of this event object, so the fragment adapter
      // also sees the fields already passed while looking for __typename.
      reader.rewind()
      val eventSummaryOnlyFragment =
          EventSummaryOnlyFragmentImpl_ResponseAdapter.EventSummaryOnlyFragment.fromJson(reader, customScalarAdapters)

      // The !! throws NullPointerException when the object had no __typename.
      return GetEventsSummaryOnlyQuery.Event(
        __typename = __typename!!,
        eventSummaryOnlyFragment = eventSummaryOnlyFragment
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetEventsSummaryOnlyQuery.Event,
    ) {
      // The object is opened by the obj wrapper in Data, so __typename and the fragment's fields
      // go into one JSON object.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      EventSummaryOnlyFragmentImpl_ResponseAdapter.EventSummaryOnlyFragment.toJson(writer, customScalarAdapters,
          value.eventSummaryOnlyFragment)
    }
  }
}
