package com.dratebex.api.graphql.adapter

import Lb.c3_2
import S6.A_2
import S6.b_2
import S6.l_2
import W6.f_2
import W6.g_2
import com.dratebex.api.graphql.AppleWebSignupConfirmMutation

public object AppleWebSignupConfirmMutation_VariablesAdapter : b_2<AppleWebSignupConfirmMutation> {
  /**
   * Always throws: these variables are only ever written out, so any attempt to read them back
   * fails with this message.
   */
  public override fun fromJson(reader: f_2, customScalarAdapters: A_2): AppleWebSignupConfirmMutation = throw
      c3_2.g(reader, "reader", customScalarAdapters,
      "customScalarAdapters", "Input type used in output position")

  public override fun toJson(
    writer: g_2,
    customScalarAdapters: A_2,
    `value`: AppleWebSignupConfirmMutation,
  ) {
    writer.D0("code")
    l_2.a.toJson(writer, customScalarAdapters, value.code)
  }
}
