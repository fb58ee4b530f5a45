/*
 * Converts the data of EventUpdateMutation between JSON and Data, whose only field, eventUpdate,
 * is a nullable object. That object carries __typename plus fields owned by
 * EventFragmentImpl_ResponseAdapter.EventFragment. Parsing reads __typename, rewinds, and hands
 * the same object to the fragment adapter. Writing emits __typename and then lets the fragment
 * adapter write its fields into the same object.
 */
package com.dratebex.api.graphql.adapter

import com.dratebex.api.graphql.EventUpdateMutation
import com.dratebex.api.graphql.fragment.EventFragmentImpl_ResponseAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object EventUpdateMutation_ResponseAdapter {
  /**
   * @see EventUpdateMutation.Data
   */
  object Data : Adapter<EventUpdateMutation.Data> {
    val RESPONSE_NAMES = listOf<String>("eventUpdate")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        EventUpdateMutation.Data {
      var _eventUpdate: EventUpdateMutation.EventUpdate? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) is used here because EventUpdate.fromJson rewinds the reader, so the nested
          // object must be readable a second time. nullable() turns a JSON null into a null
          // eventUpdate.
          0 -> _eventUpdate = EventUpdate.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return EventUpdateMutation.Data(
        eventUpdate = _eventUpdate
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: EventUpdateMutation.Data
    ) {
      // The key is always written, and nullable() writes a null eventUpdate as JSON null.
      writer.name("eventUpdate")
      EventUpdate.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.eventUpdate)
    }
  }

  /**
   * @see EventUpdateMutation.EventUpdate
   */
  object EventUpdate : Adapter<EventUpdateMutation.EventUpdate> {
    val RESPONSE_NAMES = listOf<String>("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        EventUpdateMutation.EventUpdate {
      var _typename: String? = null
      // Only __typename is picked out here. The loop stops at the first selectName result other
      // than 0.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Go back to the start of the object so the fragment adapter reads its own fields
      reader.rewind()
      val EventFragment = EventFragmentImpl_ResponseAdapter.EventFragment.fromJson(reader, customScalarAdapters)

      // If __typename was never seen, _typename!! throws NullPointerException, so a response
      // object without __typename fails to parse.
      return EventUpdateMutation.EventUpdate(
        __typename = _typename!!,
        eventFragment = EventFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: EventUpdateMutation.EventUpdate
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // No name() call comes before this, because the fragment adapter writes its fields into the
      // same object right after __typename.
      EventFragmentImpl_ResponseAdapter.EventFragment.toJson(writer, customScalarAdapters, value.eventFragment)
    }
  }
}
