package com.dratebex.api.graphql.adapter

import S6.A_2
import S6.U_2
import S6.b_2
import S6.l_2
import W6.f_2
import W6.g_2
import com.dratebex.api.graphql.SetUserRequestResetPasswordMutation

object SetUserRequestResetPasswordMutation_VariablesAdapter : b_2<SetUserRequestResetPasswordMutation> {
  /**
   * Variables are only serialized, so decoding throws and this adapter cannot be used to read
   * responses.
   */
  override fun fromJson(reader: f_2, customScalarAdapters: A_2): SetUserRequestResetPasswordMutation =
        throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: g_2,
    customScalarAdapters: A_2,
    value: SetUserRequestResetPasswordMutation
  ) {
  // optional variables are only written when a value is present
  if (value.email is U_2.c_2) {
      writer.D0("email")
      l_2.d(l_2.f).a(writer, customScalarAdapters, value.email)
    }
  // Any combination of contact fields may be sent, including none, and present keys keep the
  // email, phoneNumber, country code order.
  if (value.phoneNumber is U_2.c_2) {
      writer.D0("phoneNumber")
      l_2.d(l_2.f).a(writer, customScalarAdapters, value.phoneNumber)
    }
  if (value.phoneNumberCountryCode is U_2.c_2) {
      writer.D0("phoneNumberCountryCode")
      l_2.d(l_2.f).a(writer, customScalarAdapters, value.phoneNumberCountryCode)
    }
  }
}
