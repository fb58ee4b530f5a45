package com.dratebex.api.graphql.adapter

import S6.A_2
import S6.b_2
import S6.l_2
import W6.f_2
import W6.g_2
import com.dratebex.api.graphql.SetUserPrivacyMutation

object SetUserPrivacyMutation_VariablesAdapter : b_2<SetUserPrivacyMutation> {
  override fun fromJson(reader: f_2, customScalarAdapters: A_2): SetUserPrivacyMutation =
        throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: g_2,
    customScalarAdapters: A_2,
    value: SetUserPrivacyMutation
  ) {
    // privacy has no presence check, so it is always sent, and it goes through l_2.a instead of
    // the l_2.d wrapper.
    writer.D0("privacy")
    l_2.a.toJson(writer, customScalarAdapters, value.privacy)
  }
}
