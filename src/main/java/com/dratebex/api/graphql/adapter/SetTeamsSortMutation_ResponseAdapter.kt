package com.dratebex.api.graphql.adapter

import S6.A_2
import S6.b_2
import S6.l_2

import W6.f_2
import W6.g_2

import com.dratebex.api.graphql.SetTeamsSortMutation

public object SetTeamsSortMutation_ResponseAdapter {
  public object Data : b_2<SetTeamsSortMutation.Data> {
    /**
     * Branch 0 below decodes this first name; adding or reordering names needs matching when
     * branches.
     */
    public val RESPONSE_NAMES: List<String> = listOf("setTeamsSort")

    override fun fromJson(reader: f_2, customScalarAdapters: A_2): SetTeamsSortMutation.Data {
      // Stays null if "setTeamsSort" never appears; when repeated, the last value wins.
      var setTeamsSort_1: String? = null
      while(true) {
        when (reader.t0(RESPONSE_NAMES)) {
          // Any result other than 0 ends the loop.
          0 -> setTeamsSort_1 = l_2.f.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return SetTeamsSortMutation.Data(
        setTeamsSort = setTeamsSort_1
      )
    }

    override fun toJson(
      writer: g_2,
      customScalarAdapters: A_2,
      `value`: SetTeamsSortMutation.Data,
    ) {
      writer.D0("setTeamsSort")
      l_2.f.toJson(writer, customScalarAdapters, value.setTeamsSort)
    }
  }
}
