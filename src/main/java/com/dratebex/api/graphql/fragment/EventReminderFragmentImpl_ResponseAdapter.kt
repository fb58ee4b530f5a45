/*
 * Converts EventReminderFragment to and from JSON for the Apollo runtime. fromJson reads names
 * inside an already-open object and maps each one to its index in RESPONSE_NAMES. It decodes type
 * and interval as nullable strings and displayValue as a nullable Int. toJson writes the three
 * names back in the same order.
 */
package com.dratebex.api.graphql.fragment
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter



object EventReminderFragmentImpl_ResponseAdapter {
  object EventReminderFragment : Adapter<com.dratebex.api.graphql.fragment.EventReminderFragment> {
    val RESPONSE_NAMES: List<String> = listOf("type", "interval", "displayValue")


    @Suppress("UNCHECKED_CAST", "NAME_SHADOWING")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.dratebex.api.graphql.fragment.EventReminderFragment {
      var type: String? = null
      var interval: String? = null
      var displayValue: Int? = null
      // The loop ends when selectName returns anything other than 0, 1 or 2, and any field never
      // seen keeps its initial null.
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> type = NullableStringAdapter.fromJson(reader, customScalarAdapters)

          1 -> interval = NullableStringAdapter.fromJson(reader, customScalarAdapters)

          // Unlike the two string fields, displayValue at position 2 is decoded with the Int
          // adapter.
          2 -> displayValue = NullableIntAdapter.fromJson(reader, customScalarAdapters)

          else -> break
        }
      }
      return com.dratebex.api.graphql.fragment.EventReminderFragment(
        type = type,
        interval = interval,
        displayValue = displayValue
      )
    }

    /**
     * Writes only name/value pairs, so the caller must open and close the surrounding object.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.dratebex.api.graphql.fragment.EventReminderFragment
    ) {
      writer.name("type")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.type)
      writer.name("interval")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.interval)
      writer.name("displayValue")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.displayValue)
    }
  }
}
