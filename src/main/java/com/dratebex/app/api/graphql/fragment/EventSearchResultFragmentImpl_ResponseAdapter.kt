/*
 * Converts an event search result between JSON and the EventSearchResultFragment data class, in
 * both directions. fromJson fills ten local variables from whatever keys the reader offers,
 * matching each key by its position in RESPONSE_NAMES, and then builds the object; toJson writes
 * the same ten keys back in a fixed order. Neither method opens or closes the JSON object, so the
 * caller must place the reader inside the object and wrap the writer's output in one. Strings and
 * Booleans go through the nullable adapters, so a JSON null maps to a Kotlin null and back.
 */
package com.dratebex.app.api.graphql.fragment
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter


object EventSearchResultFragmentImpl_ResponseAdapter {
  object EventSearchResultFragment : Adapter<com.dratebex.app.api.graphql.fragment.EventSearchResultFragment> {
    /**
     * The position of each name is the branch number in fromJson's when, so reordering this list
     * without renumbering the branches sends values into the wrong fields; for example, "allDay"
     * sits at index 4 and is therefore read as a Boolean.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "type", "timezone", "timezoneName",
        "allDay", "color", "isEditable", "startDate", "endDate", "title")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.dratebex.app.api.graphql.fragment.EventSearchResultFragment {
      // Every field starts null and keeps that value when its key never appears, so a missing key
      // and an explicit JSON null give the same result; a key seen twice keeps its last value.
      var id: String? = null
      var type: String? = null
      var timezone: String? = null
      var timezoneName: String? = null
      var allDay: Boolean? = null
      var color: String? = null
      var isEditable: Boolean? = null
      var startDate: String? = null
      var endDate: String? = null
      var title: String? = null
      // Reads fields by their index in RESPONSE_NAMES until no known name is left
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> type = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> timezone = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> timezoneName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> allDay = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          5 -> color = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          6 -> isEditable = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          7 -> startDate = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          8 -> endDate = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          9 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.dratebex.app.api.graphql.fragment.EventSearchResultFragment(
        id = id,
        type = type,
        timezone = timezone,
        timezoneName = timezoneName,
        allDay = allDay,
        color = color,
        isEditable = isEditable,
        startDate = startDate,
        endDate = endDate,
        title = title
      )
    }

    /**
     * Writes all ten keys every time, including those whose value is null, in the order of the
     * data class fields.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.dratebex.app.api.graphql.fragment.EventSearchResultFragment,
    ) {
      writer.name("id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("type")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.type)
      writer.name("timezone")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.timezone)
      writer.name("timezoneName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.timezoneName)
      writer.name("allDay")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.allDay)
      writer.name("color")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.color)
      writer.name("isEditable")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isEditable)
      writer.name("startDate")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.startDate)
      writer.name("endDate")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.endDate)
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
    }
  }
}
