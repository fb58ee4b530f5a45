package com.dratebex.api.graphql.adapter

import A0.t0_2

import S6.A_2
import S6.U_2
import S6.b_2
import S6.l_2

import W6.f_2
import W6.g_2

import com.dratebex.api.graphql.SetTeamsSortMutation

public object SetTeamsSortMutation_VariablesAdapter : b_2<SetTeamsSortMutation> {
  /**
   * Always throws: these variables are never read back.
   */
  override fun fromJson(reader: f_2, customScalarAdapters: A_2): SetTeamsSortMutation =
      throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: g_2,
    customScalarAdapters: A_2,
    `value`: SetTeamsSortMutation,
  ) {
    // When teamIds is not a U_2.c_2, nothing is written and the variables object stays empty.
    if (value.teamIds is U_2.c_2) {
      writer.D0("teamIds")
      t0_2.g(l_2.f).a(writer, customScalarAdapters, value.teamIds)
    }
  }
}
