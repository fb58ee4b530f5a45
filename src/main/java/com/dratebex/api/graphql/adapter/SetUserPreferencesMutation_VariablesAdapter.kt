package com.dratebex.api.graphql.adapter

import S6.A_2
import S6.U_2
import S6.b_2
import S6.l_2
import W6.f_2
import W6.g_2
import com.dratebex.api.graphql.SetUserPreferencesMutation

object SetUserPreferencesMutation_VariablesAdapter : b_2<SetUserPreferencesMutation> {
  /**
   * Variables are write-only here, so decoding them always throws instead of building a partial
   * mutation.
   */
  override fun fromJson(reader: f_2, customScalarAdapters: A_2): SetUserPreferencesMutation =
        throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: g_2,
    customScalarAdapters: A_2,
    value: SetUserPreferencesMutation
  ) {
  // optional variables are only written when a value is present
  if (value.showWelcomeCard is U_2.c_2) {
      writer.D0("showWelcomeCard")
      l_2.d(l_2.i).a(writer, customScalarAdapters, value.showWelcomeCard)
    }
  // Each key is checked on its own, so both may be left out and nothing is written.
  if (value.newsletterOptIn is U_2.c_2) {
      writer.D0("newsletterOptIn")
      l_2.d(l_2.i).a(writer, customScalarAdapters, value.newsletterOptIn)
    }
  }
}
