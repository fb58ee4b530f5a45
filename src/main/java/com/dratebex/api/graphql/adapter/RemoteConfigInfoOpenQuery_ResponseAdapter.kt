package com.dratebex.api.graphql.adapter

import S6.A_2
import S6.b_2
import S6.l_2
import W6.f_2
import W6.g_2
import com.dratebex.api.graphql.RemoteConfigInfoOpenQuery

object RemoteConfigInfoOpenQuery_ResponseAdapter {
  object Data : b_2<RemoteConfigInfoOpenQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("remoteConfigInfoOpen")

    override fun fromJson(reader: f_2, customScalarAdapters: A_2): RemoteConfigInfoOpenQuery.Data {
      // Stays null if case 0 never fires, so Data then carries no RemoteConfigInfoOpen.
      var remoteConfigInfoOpen: RemoteConfigInfoOpenQuery.RemoteConfigInfoOpen? = null

      loop@while (true) {
        when (reader.t0(RESPONSE_NAMES)) {
          // Uses the RemoteConfigInfoOpen adapter declared in this file, wrapped the same way as
          // in toJson, so both directions agree.
          0 -> remoteConfigInfoOpen = l_2.b(l_2.c(RemoteConfigInfoOpen, false)).fromJson(reader,
              customScalarAdapters)
          else -> break@loop
        }
      }

      return RemoteConfigInfoOpenQuery.Data(
        remoteConfigInfoOpen = remoteConfigInfoOpen
      )
    }

    override fun toJson(writer: g_2, customScalarAdapters: A_2, value: RemoteConfigInfoOpenQuery.Data) {
      writer.D0("remoteConfigInfoOpen")
      l_2.b(l_2.c(RemoteConfigInfoOpen, false)).toJson(writer, customScalarAdapters,
          value.remoteConfigInfoOpen)
    }
  }

  /**
   * Nested adapter that reads and writes only the isOn key.
   */
  object RemoteConfigInfoOpen : b_2<RemoteConfigInfoOpenQuery.RemoteConfigInfoOpen> {
    val RESPONSE_NAMES: List<String> = listOf("isOn")

    override fun fromJson(reader: f_2, customScalarAdapters: A_2): RemoteConfigInfoOpenQuery.RemoteConfigInfoOpen {
      // Left null when the loop ends before case 0.
      var isOn: Boolean? = null

      loop@while (true) {
        when (reader.t0(RESPONSE_NAMES)) {
          0 -> isOn = l_2.i.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      return RemoteConfigInfoOpenQuery.RemoteConfigInfoOpen(
        isOn = isOn
      )
    }

    override fun toJson(writer: g_2, customScalarAdapters: A_2, value: RemoteConfigInfoOpenQuery.RemoteConfigInfoOpen) {
      writer.D0("isOn")
      l_2.i.toJson(writer, customScalarAdapters, value.isOn)
    }
  }
}
