package com.dratebex.api.graphql.adapter

import W6.g_2
import com.dratebex.api.graphql.LogEventMutation

public object LogEventMutation_ResponseAdapter {
  public object Data : S6.b_2<LogEventMutation.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("logEvent")

    override public fun fromJson(reader: W6.f_2, customScalarAdapters: S6.A_2): LogEventMutation.Data {
      var logEvent: String? = null
      while (true) {
        when (reader.t0(RESPONSE_NAMES)) {
          0 -> logEvent = S6.l_2.f.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A response without "logEvent" yields Data with logEvent null rather than failing.
      return LogEventMutation.Data(
        logEvent = logEvent
      )
    }

    override public fun toJson(
      writer: g_2,
      customScalarAdapters: S6.A_2,
      `value`: LogEventMutation.Data,
    ) {
      writer.D0("logEvent")
      S6.l_2.f.toJson(writer, customScalarAdapters, value.logEvent)
    }
  }
}
