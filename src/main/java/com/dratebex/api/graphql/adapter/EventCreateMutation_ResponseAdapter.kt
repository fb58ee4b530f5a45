package com.dratebex.api.graphql.adapter

import api.Adapters
import api.CustomScalarAdapters
import api.ResponseAdapter
import json.JsonReader
import json.JsonWriter
import com.dratebex.api.graphql.EventCreateMutation
import com.dratebex.api.graphql.fragment.EventFragmentImpl_ResponseAdapter

public object EventCreateMutation_ResponseAdapter {
  public object Data : ResponseAdapter<EventCreateMutation.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("eventCreate")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        EventCreateMutation.Data {
      // Stays null when eventCreate is absent from the response, so Data.eventCreate can be null.
      var _eventCreate: EventCreateMutation.EventCreate? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // toJson uses the same adapter and flag, so both directions treat the nested object
          // alike.
          0 -> _eventCreate = Adapters.nullable(Adapters.objectAdapter(EventCreate, true)).fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return EventCreateMutation.Data(
          eventCreate = _eventCreate
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: EventCreateMutation.Data,
    ) {
      writer.name("eventCreate")
      Adapters.nullable(Adapters.objectAdapter(EventCreate,
          true)).toJson(writer, customScalarAdapters, value.eventCreate)
    }
  }

  /**
   * eventCreate holds __typename plus the event fragment's fields, all in one JSON object.
   */
  public object EventCreate : ResponseAdapter<EventCreateMutation.EventCreate> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        EventCreateMutation.EventCreate {
      // A response without __typename fails at the !! below with a NullPointerException.
      var ___typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> ___typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The rest of the object goes to the shared event fragment adapter on the same reader. The
      // fragment's fields are therefore read from the eventCreate object itself, not from a nested
      // key.
      reader.skipName()
      val __eventFragment = EventFragmentImpl_ResponseAdapter.EventFragment.fromJson(reader,
          customScalarAdapters)
      return EventCreateMutation.EventCreate(
          __typename = ___typename!!,
          eventFragment = __eventFragment
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: EventCreateMutation.EventCreate,
    ) {
      // __typename is written first. The fragment's fields then follow in the same object with no
      // key of their own, matching the flat shape fromJson reads.
      writer.name("__typename")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      EventFragmentImpl_ResponseAdapter.EventFragment.toJson(writer, customScalarAdapters,
          value.eventFragment)
    }
  }
}
