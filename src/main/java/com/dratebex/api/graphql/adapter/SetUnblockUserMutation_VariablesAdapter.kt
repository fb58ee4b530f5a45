package com.dratebex.api.graphql.adapter

import S6.A_2
import S6.b_2
import S6.l_2
import W6.f_2
import W6.g_2
import com.dratebex.api.graphql.SetUnblockUserMutation

public object SetUnblockUserMutation_VariablesAdapter : b_2<SetUnblockUserMutation> {
  // Variables are only ever written, never read back.
  public override fun fromJson(reader: f_2, customScalarAdapters: A_2): SetUnblockUserMutation  {
    throw IllegalStateException("Input type used in output position")
  }

  public override fun toJson(
    writer: g_2,
    customScalarAdapters: A_2,
    `value`: SetUnblockUserMutation,
  ) {
    // targetId has no presence check, so it is written for every value, unlike the optional
    // variables in other adapters.
    writer.D0("targetId")
    l_2.a.toJson(writer, customScalarAdapters, value.targetId)
  }
}
