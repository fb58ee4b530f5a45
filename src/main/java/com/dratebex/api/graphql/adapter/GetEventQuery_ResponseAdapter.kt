package com.dratebex.api.graphql.adapter

import S6.A_2
import S6.b_2
import S6.l_2

import W6.f_2
import W6.g_2

import com.dratebex.api.graphql.GetEventQuery
import com.dratebex.api.graphql.fragment.EventFragmentImpl_ResponseAdapter

/**
 * This adapter handles a single event, so the chain here has one layer fewer than in the list
 * queries.
 */
object GetEventQuery_ResponseAdapter {
  object Data : b_2<GetEventQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("event")

    override fun fromJson(reader: f_2, customScalarAdapters: A_2):
        GetEventQuery.Data {
      var _event: GetEventQuery.Event? = null

      // If "event" is absent or unmatched, _event stays null in Data.
      loop@ while (true) {
        when (reader.t0(RESPONSE_NAMES)) {
          0 -> _event = l_2.b(l_2.c(Event, true)).fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return GetEventQuery.Data(
        event = _event
      )
    }

    override fun toJson(
      writer: g_2,
      customScalarAdapters: A_2,
      value: GetEventQuery.Data
    ) {
      writer.D0("event")
      l_2.b(l_2.c(Event, true)).toJson(writer, customScalarAdapters, value.event)
    }
  }

  object Event : b_2<GetEventQuery.Event> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: f_2, customScalarAdapters: A_2):
        GetEventQuery.Event {
      var __typename: String? = null

      loop@ while (true) {
        when (reader.t0(RESPONSE_NAMES)) {
          0 -> __typename = l_2.a.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Runs after __typename is taken and before EventFragment reads from the same reader.
      reader.u0()
      val _eventFragment = EventFragmentImpl_ResponseAdapter.EventFragment.fromJson(reader,
          customScalarAdapters)
      // The !! throws if "__typename" was missing from the event object.
      return GetEventQuery.Event(
        __typename = __typename!!,
        eventFragment = _eventFragment
      )
    }

    override fun toJson(
      writer: g_2,
      customScalarAdapters: A_2,
      value: GetEventQuery.Event
    ) {
      writer.D0("__typename")
      l_2.a.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields follow __typename inside the same object.
      EventFragmentImpl_ResponseAdapter.EventFragment.toJson(writer, customScalarAdapters,
          value.eventFragment)
    }
  }
}
