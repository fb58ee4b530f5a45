package com.dratebex.api.graphql.adapter

import W6.g_2
import com.dratebex.api.graphql.GoogleSignupConfirmMutation

public object GoogleSignupConfirmMutation_VariablesAdapter : S6.b_2<GoogleSignupConfirmMutation> {
  override public fun fromJson(reader: W6.f_2, customScalarAdapters: S6.A_2): GoogleSignupConfirmMutation {
    // Always throws IllegalStateException. The "code" variable is only sent, never parsed back.
    error("Input type used in output position")
  }

  override public fun toJson(
    writer: g_2,
    customScalarAdapters: S6.A_2,
    `value`: GoogleSignupConfirmMutation,
  ) {
    // The one variable, "code", is written on every call.
    writer.D0("code")
    S6.l_2.a.toJson(writer, customScalarAdapters, value.code)
  }
}
