package com.dratebex.api.graphql.adapter

import S6.A_2
import S6.U_2
import S6.b_2
import S6.l_2
import W6.f_2
import W6.g_2
import com.dratebex.api.graphql.SetUserResetPasswordMutation

object SetUserResetPasswordMutation_VariablesAdapter : b_2<SetUserResetPasswordMutation> {
  /**
   * Variables are write-only, so decoding always throws.
   */
  override fun fromJson(reader: f_2, customScalarAdapters: A_2): SetUserResetPasswordMutation =
        throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: g_2,
    customScalarAdapters: A_2,
    value: SetUserResetPasswordMutation
  ) {
  // optional variables are only written when a value is present; resetToken is always written
  if (value.email is U_2.c_2) {
      writer.D0("email")
      l_2.d(l_2.f).a(writer, customScalarAdapters, value.email)
    }
  if (value.phoneNumber is U_2.c_2) {
      writer.D0("phoneNumber")
      l_2.d(l_2.f).a(writer, customScalarAdapters, value.phoneNumber)
    }
  if (value.phoneNumberCountryCode is U_2.c_2) {
      writer.D0("phoneNumberCountryCode")
      l_2.d(l_2.f).a(writer, customScalarAdapters, value.phoneNumberCountryCode)
    }
    // resetToken has no presence check and goes through l_2.a, so it is always sent, placed
    // between the contact fields and password.
    writer.D0("resetToken")
    l_2.a.toJson(writer, customScalarAdapters, value.resetToken)
  // password is optional; leaving it out still sends resetToken.
  if (value.password is U_2.c_2) {
      writer.D0("password")
      l_2.d(l_2.f).a(writer, customScalarAdapters, value.password)
    }
  }
}
