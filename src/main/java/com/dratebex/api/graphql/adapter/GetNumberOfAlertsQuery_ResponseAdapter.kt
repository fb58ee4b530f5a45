package com.dratebex.api.graphql.adapter

import S6.l_2
import S6.A_2
import S6.b_2
import W6.f_2
import W6.g_2
import com.dratebex.api.graphql.GetNumberOfAlertsQuery

object GetNumberOfAlertsQuery_ResponseAdapter {
  /**
   * @return
   * [GetNumberOfAlertsQuery.Data] fields:
   *
   *  * [GetNumberOfAlertsQuery.Data.numberOfAlerts]
   */
  object Data : b_2<GetNumberOfAlertsQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf(
        "numberOfAlerts"
    )

    override fun fromJson(reader: f_2, customScalarAdapters: A_2): GetNumberOfAlertsQuery.Data {
      var _numberOfAlerts: Int? = null

      // The loop stops at the first result of t0 other than 0. If "numberOfAlerts" never matches,
      // numberOfAlerts stays null instead of failing.
      while (true) {
        when (reader.t0(RESPONSE_NAMES)) {
          0 -> _numberOfAlerts = l_2.h.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetNumberOfAlertsQuery.Data(
          numberOfAlerts = _numberOfAlerts
      )
    }

    override fun toJson(writer: g_2, customScalarAdapters: A_2, `value`: GetNumberOfAlertsQuery.Data) {
      // The key is always written, even when numberOfAlerts is null.
      writer.D0("numberOfAlerts")
      l_2.h.toJson(writer, customScalarAdapters, value.numberOfAlerts)
    }
  }
}
