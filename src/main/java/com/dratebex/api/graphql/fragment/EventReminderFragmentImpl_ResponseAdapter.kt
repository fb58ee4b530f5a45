package com.dratebex.api.graphql.fragment

import S6.Adapters
import S6.CustomScalarAdapters
import S6.ResponseAdapter

import W6.JsonReader
import W6.JsonWriter

object EventReminderFragmentImpl_ResponseAdapter {
  object EventReminderFragment : ResponseAdapter<com.dratebex.api.graphql.fragment.EventReminderFragment> {
    /**
     * Each name's position here is the index fromJson's when branches match, so keep order and
     * branch numbers in step.
     */
    val RESPONSE_NAMES: List<String> = listOf("type", "interval", "displayValue")


    @Suppress("UNCHECKED_CAST", "NAME_SHADOWING")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.dratebex.api.graphql.fragment.EventReminderFragment {
      var type: String? = null
      var interval: String? = null
      var displayValue: Int? = null
      // Keys may come in any order and repeats overwrite. Results other than 0–2 end the loop.
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> type = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)

          1 -> interval = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)

          2 -> displayValue = Adapters.NullableIntAdapter.fromJson(reader, customScalarAdapters)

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
     * Writes all three fields, nulls included, without opening an object; the caller owns that.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.dratebex.api.graphql.fragment.EventReminderFragment
    ) {
      writer.name("type")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.type)
      writer.name("interval")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.interval)
      writer.name("displayValue")
      Adapters.NullableIntAdapter.toJson(writer, customScalarAdapters, value.displayValue)
    }
  }
}
