package com.dratebex.app.api.graphql.fragment

import S6.A_2
import S6.b_2
import S6.l_2
import W6.f_2
import W6.g_2

object EventSearchResultFragmentImpl_ResponseAdapter {
  object EventSearchResultFragment : b_2<com.dratebex.app.api.graphql.fragment.EventSearchResultFragment> {
    /**
     * Order matters here. Each name's index is its branch number in fromJson, so "allDay" at index
     * 4 fills allDay. Adding or reordering a name means renumbering those branches.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "type", "timezone", "timezoneName",
        "allDay", "color", "isEditable", "startDate", "endDate", "title")

    override fun fromJson(reader: f_2, customScalarAdapters: A_2):
        com.dratebex.app.api.graphql.fragment.EventSearchResultFragment {
      // Each local starts null, so a field absent from the input stays null. A repeated name keeps
      // its last value.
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
        when (reader.t0(RESPONSE_NAMES)) {
          0 -> id = l_2.f.fromJson(reader, customScalarAdapters)
          1 -> type = l_2.f.fromJson(reader, customScalarAdapters)
          2 -> timezone = l_2.f.fromJson(reader, customScalarAdapters)
          3 -> timezoneName = l_2.f.fromJson(reader, customScalarAdapters)
          4 -> allDay = l_2.i.fromJson(reader, customScalarAdapters)
          5 -> color = l_2.f.fromJson(reader, customScalarAdapters)
          6 -> isEditable = l_2.i.fromJson(reader, customScalarAdapters)
          7 -> startDate = l_2.f.fromJson(reader, customScalarAdapters)
          8 -> endDate = l_2.f.fromJson(reader, customScalarAdapters)
          9 -> title = l_2.f.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Built even when no field was read, which gives an all-null fragment.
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
     * Writes all ten names in RESPONSE_NAMES order. A null value is still written under its name
     * through the same adapter used for reading.
     */
    override fun toJson(
      writer: g_2,
      customScalarAdapters: A_2,
      `value`: com.dratebex.app.api.graphql.fragment.EventSearchResultFragment,
    ) {
      writer.D0("id")
      l_2.f.toJson(writer, customScalarAdapters, value.id)
      writer.D0("type")
      l_2.f.toJson(writer, customScalarAdapters, value.type)
      writer.D0("timezone")
      l_2.f.toJson(writer, customScalarAdapters, value.timezone)
      writer.D0("timezoneName")
      l_2.f.toJson(writer, customScalarAdapters, value.timezoneName)
      writer.D0("allDay")
      l_2.i.toJson(writer, customScalarAdapters, value.allDay)
      writer.D0("color")
      l_2.f.toJson(writer, customScalarAdapters, value.color)
      writer.D0("isEditable")
      l_2.i.toJson(writer, customScalarAdapters, value.isEditable)
      writer.D0("startDate")
      l_2.f.toJson(writer, customScalarAdapters, value.startDate)
      writer.D0("endDate")
      l_2.f.toJson(writer, customScalarAdapters, value.endDate)
      writer.D0("title")
      l_2.f.toJson(writer, customScalarAdapters, value.title)
    }
  }
}
