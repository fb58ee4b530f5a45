package com.dratebex.api.graphql.adapter

import W6.g_2
import com.dratebex.api.graphql.LogEventMutation

public object LogEventMutation_VariablesAdapter : S6.b_2<LogEventMutation> {
  override public fun fromJson(reader: W6.f_2, customScalarAdapters: S6.A_2): LogEventMutation {
    // Always throws IllegalStateException. These variables are only written.
    error("Input type used in output position")
  }

  override public fun toJson(
    writer: g_2,
    customScalarAdapters: S6.A_2,
    `value`: LogEventMutation,
  ) {
    // "event" and "logMessage" are always both written, in this order.
    writer.D0("event")
    S6.l_2.a.toJson(writer, customScalarAdapters, value.event)
    writer.D0("logMessage")
    S6.l_2.a.toJson(writer, customScalarAdapters, value.logMessage)
  }
}
