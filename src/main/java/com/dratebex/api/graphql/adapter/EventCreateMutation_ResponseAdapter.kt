/*
 * Converts the JSON response of the event-creating mutation to and from its types. Data holds one
 * nullable eventCreate object. The EventCreate adapter reads __typename, then rewinds the same
 * object so the event fragment's adapter can read its own fields from it. When writing,
 * EventCreate puts __typename and the fragment's fields into one JSON object. The rewind depends
 * on Data wrapping EventCreate with obj(true), which buffers the object.
 */
package com.dratebex.api.graphql.adapter

import com.dratebex.api.graphql.EventCreateMutation
import com.dratebex.api.graphql.fragment.EventFragmentImpl_ResponseAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

public object EventCreateMutation_ResponseAdapter {
  public object Data : Adapter<EventCreateMutation.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("eventCreate")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        EventCreateMutation.Data {
      var _eventCreate: EventCreateMutation.EventCreate? = null
      while (true) {
        // Index 0 is eventCreate, and any other result of selectName ends the loop. A missing
        // field leaves _eventCreate null.
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the object so that reader.rewind() in EventCreate.fromJson can work.
          // nullable() returns null for a JSON null without calling EventCreate.
          0 -> _eventCreate = EventCreate.obj(true).nullable().fromJson(reader,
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
      // This uses the same wrapper chain as reading, so a null eventCreate is written as null and
      // a non-null one as a single object.
      EventCreate.obj(true).nullable().toJson(writer, customScalarAdapters, value.eventCreate)
    }
  }

  public object EventCreate : Adapter<EventCreateMutation.EventCreate> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        EventCreateMutation.EventCreate {
      var ___typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Only __typename is picked out here. A name that does not match index 0 ends the loop,
          // and the fragment reads the remaining fields after the rewind.
          0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // This returns the reader to the start of the buffered object, so the fragment adapter sees
      // every field, including ones that came before __typename.
      reader.rewind()
      val __eventFragment = EventFragmentImpl_ResponseAdapter.EventFragment.fromJson(reader,
          customScalarAdapters)
      // The !! throws if the object had no __typename, because the field is required.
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
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment writes its fields into the same object right after __typename, so the output
      // has one flat object and no nested fragment key.
      EventFragmentImpl_ResponseAdapter.EventFragment.toJson(writer, customScalarAdapters,
          value.eventFragment)
    }
  }
}
