package com.dratebex.api.graphql.adapter

import S6.A_2
import S6.U_2
import S6.b_2
import S6.l_2
import W6.f_2
import W6.g_2
import com.dratebex.api.graphql.SetUserAuthMutation

public object SetUserAuthMutation_VariablesAdapter : b_2<SetUserAuthMutation> {
  // Variables are only ever written, never read back.
  public override fun fromJson(reader: f_2, customScalarAdapters: A_2): SetUserAuthMutation  {
    throw IllegalStateException("Input type used in output position")
  }

  public override fun toJson(
    writer: g_2,
    customScalarAdapters: A_2,
    `value`: SetUserAuthMutation,
  ) {
    // password has no presence check and is always written first, before any optional variable.
    writer.D0("password")
    l_2.a.toJson(writer, customScalarAdapters, value.password)
    // Optional variables are written only when a value was supplied.
    if (value.newPassword is U_2.c_2) {
      writer.D0("newPassword")
      l_2.d(l_2.f).a(writer, customScalarAdapters, value.newPassword)
    }
    if (value.newEmail is U_2.c_2) {
      writer.D0("newEmail")
      l_2.d(l_2.f).a(writer, customScalarAdapters, value.newEmail)
    }
    if (value.newPhoneNumber is U_2.c_2) {
      writer.D0("newPhoneNumber")
      l_2.d(l_2.f).a(writer, customScalarAdapters, value.newPhoneNumber)
    }
    // Each optional field is checked on its own, so any combination of the four may appear, from
    // none to all.
    if (value.newPhoneNumberCountryCode is U_2.c_2) {
      writer.D0("newPhoneNumberCountryCode")
      l_2.d(l_2.f).a(writer, customScalarAdapters, value.newPhoneNumberCountryCode)
    }
  }
}
