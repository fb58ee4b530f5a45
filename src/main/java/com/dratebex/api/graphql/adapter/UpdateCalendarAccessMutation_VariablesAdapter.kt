package com.dratebex.api.graphql.adapter

import S6.A_2
import S6.b_2
import S6.l_2
import W6.f_2
import W6.g_2
import com.dratebex.api.graphql.UpdateCalendarAccessMutation
import com.dratebex.api.graphql.type.adapter.CalendarAccessInput_InputAdapter
import support.NullChecks

// @formatter:off
public object UpdateCalendarAccessMutation_VariablesAdapter :
    b_2<UpdateCalendarAccessMutation> {
  /**
   * This always throws, because these variables are only serialized and never parsed.
   */
  public override fun fromJson(reader: f_2, customScalarAdapters: A_2):
      UpdateCalendarAccessMutation = throw NullChecks.checkedError(reader,
      "reader", customScalarAdapters, "customScalarAdapters",
      "Input type used in output position")

  public override fun toJson(
    writer: g_2,
    customScalarAdapters: A_2,
    `value`: UpdateCalendarAccessMutation
  ) {
    // update is written every time with no presence check, unlike optional variables.
    writer.D0("update")
    l_2.c(CalendarAccessInput_InputAdapter, false).toJson(writer,
        customScalarAdapters, value.update)
  }
}
