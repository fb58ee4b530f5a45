/*
 * Converts event detail fragments to and from JSON, and hands each event update's fields to the
 * event updates fragment adapter. The outer adapter reads allDay and the eventUpdates list. Each
 * list element goes through EventUpdate, which first reads __typename, rewinds, and lets the
 * fragment adapter read the same object again. On output an update writes __typename and then the
 * fragment's own keys into the same object.
 */
package com.dratebex.api.graphql.fragment
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj


object EventDetailFragmentImpl_ResponseAdapter {
  object EventDetailFragment : Adapter<com.dratebex.api.graphql.fragment.EventDetailFragment> {
    val RESPONSE_NAMES: List<String> = listOf("allDay", "eventUpdates")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.dratebex.api.graphql.fragment.EventDetailFragment {
      var allDay: Boolean? = null
      var eventUpdates: List<com.dratebex.api.graphql.fragment.EventDetailFragment.EventUpdate?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> allDay = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          // Read the chain inside out: each element is an object adapter built with buffering on,
          // an element may be null, the elements form a list, and the whole list may be null. The
          // buffering lets EventUpdate rewind within its element.
          1 -> eventUpdates =
              EventUpdate.obj(true).nullable().list().nullable()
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
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.allDay)
      writer.name("eventUpdates")
      // Must use the same adapter chain as fromJson, so a null list or a null element is written
      // back as a JSON null.
      EventUpdate.obj(true).nullable().list().nullable()
          .toJson(writer, customScalarAdapters, value.eventUpdates)
    }
  }

  object EventUpdate : Adapter<com.dratebex.api.graphql.fragment.EventDetailFragment.EventUpdate> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.dratebex.api.graphql.fragment.EventDetailFragment.EventUpdate {
      var __typename: String? = null
      // Only __typename is looked for here. The loop stops at the first selectName result other
      // than 0, such as at the end of the object.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Go back to the start of the object so the fragment adapter sees every field.
      reader.rewind()
      val eventUpdatesFragment = EventUpdatesFragmentImpl_ResponseAdapter.EventUpdatesFragment.fromJson(reader,
          customScalarAdapters)
      // __typename is required: if the element had no __typename key, the !! throws a
      // NullPointerException and the whole parse fails.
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
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      EventUpdatesFragmentImpl_ResponseAdapter.EventUpdatesFragment.toJson(writer, customScalarAdapters,
          value.eventUpdatesFragment)
    }
  }
}
