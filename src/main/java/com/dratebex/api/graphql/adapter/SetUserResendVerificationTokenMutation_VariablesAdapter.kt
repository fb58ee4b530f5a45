package com.dratebex.api.graphql.adapter

import S6.A_2
import S6.U_2
import S6.b_2
import S6.l_2
import W6.f_2
import W6.g_2
import com.dratebex.api.graphql.SetUserResendVerificationTokenMutation

object SetUserResendVerificationTokenMutation_VariablesAdapter : b_2<SetUserResendVerificationTokenMutation> {
  /**
   * Variables are only serialized, so decoding throws instead of producing a half-built mutation.
   */
  override fun fromJson(reader: f_2, customScalarAdapters: A_2): SetUserResendVerificationTokenMutation =
        throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: g_2,
    customScalarAdapters: A_2,
    value: SetUserResendVerificationTokenMutation
  ) {
  // optional variables are only written when a value is present
  if (value.email is U_2.c_2) {
      writer.D0("email")
      l_2.d(l_2.f).a(writer, customScalarAdapters, value.email)
    }
  // Each contact field is tested separately, so any subset may be sent, including an empty
  // variables object.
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
