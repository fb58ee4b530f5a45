package com.dratebex.api.graphql.adapter

import A0.t0_2

import S6.A_2
import S6.U_2
import S6.b_2
import S6.l_2
import W6.f_2
import W6.g_2

import com.dratebex.api.graphql.AddTeamFileMutation

public object AddTeamFileMutation_VariablesAdapter : b_2<AddTeamFileMutation> {
  public override fun fromJson(reader: f_2,
      customScalarAdapters: A_2): AddTeamFileMutation {
    error("Input type used in output position")
  }

  public override fun toJson(
    writer: g_2,
    customScalarAdapters: A_2,
    `value`: AddTeamFileMutation
  ) {
    // Each variable is written only when it is a U_2.c_2. Any other value omits both the key and
    // its value from the output.
    if (value.teamId is U_2.c_2) {
      writer.D0("teamId")
      l_2.d(l_2.f).a(writer, customScalarAdapters, value.teamId)
    }
    if (value.upload is U_2.c_2) {
      writer.D0("upload")
      t0_2.g(l_2.f).a(writer, customScalarAdapters, value.upload)
    }
    if (value.notes is U_2.c_2) {
      writer.D0("notes")
      t0_2.g(l_2.f).a(writer, customScalarAdapters, value.notes)
    }
  }
}
