/*
 * Reads and writes the response of the calendar access creation mutation. Data holds one nullable
 * calendarAccessCreate object, which CalendarAccessCreate decodes in two passes over the same JSON
 * object. The first pass picks out __typename; the reader is then rewound so the calendar access
 * fragment adapter can read its own fields from the start. Writing reverses this, emitting
 * __typename followed by the fragment's fields into one object.
 */
package com.dratebex.api.graphql.adapter

import com.dratebex.api.graphql.CreateCalendarAccessMutation
import com.dratebex.api.graphql.fragment.CalendarAccessFragmentImpl_ResponseAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object CreateCalendarAccessMutation_ResponseAdapter {
    object Data : Adapter<CreateCalendarAccessMutation.Data> {
        val RESPONSE_NAMES = listOf("calendarAccessCreate")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateCalendarAccessMutation.Data {
            var _calendarAccessCreate: CreateCalendarAccessMutation.CalendarAccessCreate? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // obj(true) buffers the nested object before decoding, and that buffering is
                    // what allows CalendarAccessCreate to call rewind on it. nullable() turns a
                    // JSON null into a null field.
                    0 -> _calendarAccessCreate = CalendarAccessCreate.obj(true).nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return CreateCalendarAccessMutation.Data(
                calendarAccessCreate = _calendarAccessCreate
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CreateCalendarAccessMutation.Data) {
            writer.name("calendarAccessCreate")
            CalendarAccessCreate.obj(true).nullable().toJson(writer, customScalarAdapters, value.calendarAccessCreate)
        }
    }

    object CalendarAccessCreate : Adapter<CreateCalendarAccessMutation.CalendarAccessCreate> {
        val RESPONSE_NAMES = listOf("__typename")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateCalendarAccessMutation.CalendarAccessCreate {
            var __typename: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Rewinding returns to the start of the buffered object. This lets the fragment
            // adapter see every field, including any the loop above passed over.
            reader.rewind()
            val calendarAccessFragment = CalendarAccessFragmentImpl_ResponseAdapter.CalendarAccessFragment.fromJson(reader, customScalarAdapters)
            // The __typename!! assertion throws if the object carried no __typename key.
            return CreateCalendarAccessMutation.CalendarAccessCreate(
                __typename = __typename!!,
                calendarAccessFragment = calendarAccessFragment
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CreateCalendarAccessMutation.CalendarAccessCreate) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            // The fragment's fields are written into the same JSON object as __typename, not into
            // a nested one. This mirrors how fromJson reads them.
            CalendarAccessFragmentImpl_ResponseAdapter.CalendarAccessFragment.toJson(writer, customScalarAdapters, value.calendarAccessFragment)
        }
    }
}
