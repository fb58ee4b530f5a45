package com.dratebex.api.graphql.adapter

import S6.A_2
import S6.b_2
import S6.l_2
import W6.f_2
import W6.g_2
import com.dratebex.api.graphql.UpdateCalendarAccessMutation

// @formatter:off
public object UpdateCalendarAccessMutation_ResponseAdapter {
  public object Data : b_2<UpdateCalendarAccessMutation.Data> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "calendarAccessUpdate"
    )

    /**
     * Only result 0 stores calendarAccessUpdate; any other result ends the loop, which leaves the
     * field null when the response omits it.
     */
    public override fun fromJson(reader: f_2, customScalarAdapters: A_2):
        UpdateCalendarAccessMutation.Data {
      var _calendarAccessUpdate: String? = null

      while(true) {
        when(reader.t0(RESPONSE_NAMES)) {
          0 ->
            _calendarAccessUpdate = l_2.f.fromJson(reader,
                customScalarAdapters)
          else -> break
        }
      }
      return UpdateCalendarAccessMutation.Data(
        calendarAccessUpdate = _calendarAccessUpdate
      )
    }

    public override fun toJson(
      writer: g_2,
      customScalarAdapters: A_2,
      `value`: UpdateCalendarAccessMutation.Data
    ) {
      // The key must stay equal to the entry in RESPONSE_NAMES for this output to read back.
      writer.D0("calendarAccessUpdate")
      l_2.f.toJson(writer, customScalarAdapters,
          value.calendarAccessUpdate)
    }
  }
}
