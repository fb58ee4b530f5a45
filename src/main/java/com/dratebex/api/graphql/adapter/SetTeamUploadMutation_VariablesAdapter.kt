package com.dratebex.api.graphql.adapter

import S6.A_2
import S6.b_2
import S6.l_2

import W6.f_2
import W6.g_2

import com.dratebex.api.graphql.SetTeamUploadMutation

public object SetTeamUploadMutation_VariablesAdapter : b_2<SetTeamUploadMutation> {
  /**
   * Always throws, since these variables are only ever written.
   */
  override fun fromJson(reader: f_2, customScalarAdapters: A_2): SetTeamUploadMutation =
      throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: g_2,
    customScalarAdapters: A_2,
    `value`: SetTeamUploadMutation,
  ) {
    // Both id and uploads are always written; neither is checked against U_2.c_2.
    writer.D0("id")
    l_2.a.toJson(writer, customScalarAdapters, value.id)

    writer.D0("uploads")
    l_2.a(l_2.f).a(writer, customScalarAdapters, value.uploads)
  }
}
