package com.dratebex.api.graphql.fragment

import api.Adapters
import api.CustomScalarAdapters
import api.ResponseAdapter
import json.JsonReader
import json.JsonWriter

object EventDetailFragmentImpl_ResponseAdapter {
  object EventDetailFragment : ResponseAdapter<com.dratebex.api.graphql.fragment.EventDetailFragment> {
    val RESPONSE_NAMES: List<String> = listOf("allDay", "eventUpdates")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.dratebex.api.graphql.fragment.EventDetailFragment {
      var allDay: Boolean? = null
      var eventUpdates: List<com.dratebex.api.graphql.fragment.EventDetailFragment.EventUpdate?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> allDay = Adapters.NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          // The nullability nests to match the property type: the list itself may be null, and so
          // may each of its elements.
          1 -> eventUpdates =
              Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(EventUpdate, true))))
                  .fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.dratebex.api.graphql.fragment.EventDetailFragment(allDay = allDay, eventUpdates = eventUpdates)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.dratebex.api.graphql.fragment.EventDetailFragment,
    ) {
      writer.name("allDay")
      Adapters.NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.allDay)
      writer.name("eventUpdates")
      // This must stay the same adapter chain as in fromJson, so that written data reads back in
      // the same shape.
      Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(EventUpdate, true))))
          .toJson(writer, customScalarAdapters, value.eventUpdates)
    }
  }

  object EventUpdate : ResponseAdapter<com.dratebex.api.graphql.fragment.EventDetailFragment.EventUpdate> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * Reads the object twice. The first pass collects only __typename, and the second hands the
     * whole object to the fragment adapter.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.dratebex.api.graphql.fragment.EventDetailFragment.EventUpdate {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Go back to the start of the object so the fragment adapter sees every field.
      reader.rewind()
      val eventUpdatesFragment = EventUpdatesFragmentImpl_ResponseAdapter.EventUpdatesFragment.fromJson(reader,
          customScalarAdapters)
      // Throws if the object had no __typename. Unlike the fragment's fields, this value is
      // required.
      return com.dratebex.api.graphql.fragment.EventDetailFragment.EventUpdate(
          __typename = __typename!!,
          eventUpdatesFragment = eventUpdatesFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.dratebex.api.graphql.fragment.EventDetailFragment.EventUpdate,
    ) {
      writer.name("__typename")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields are written into the same object right after __typename, not into a
      // nested object.
      EventUpdatesFragmentImpl_ResponseAdapter.EventUpdatesFragment.toJson(writer, customScalarAdapters,
          value.eventUpdatesFragment)
    }
  }
}
