package com.dratebex.api.graphql.adapter

import S6.A_2
import S6.U_2
import S6.b_2
import S6.l_2
import W6.f_2
import W6.g_2
import com.dratebex.api.graphql.SetUserConfirmPhoneNumberMutation

/**
 * Write-only adapter; none of the three phone confirmation variables is required, so the output
 * may hold no keys at all.
 */
public object SetUserConfirmPhoneNumberMutation_VariablesAdapter : b_2<SetUserConfirmPhoneNumberMutation>
    {
  // Variables are only ever written, never read back.
  public override fun fromJson(reader: f_2, customScalarAdapters: A_2): SetUserConfirmPhoneNumberMutation  {
    throw IllegalStateException("Input type used in output position")
  }

  public override fun toJson(
    writer: g_2,
    customScalarAdapters: A_2,
    `value`: SetUserConfirmPhoneNumberMutation,
  ) {
    // Optional variables are written only when a value was supplied.
    if (value.phoneNumber is U_2.c_2) {
      writer.D0("phoneNumber")
      l_2.d(l_2.f).a(writer, customScalarAdapters, value.phoneNumber)
    }
    if (value.phoneNumberCountryCode is U_2.c_2) {
      writer.D0("phoneNumberCountryCode")
      l_2.d(l_2.f).a(writer, customScalarAdapters, value.phoneNumberCountryCode)
    }
    // token is checked last, so when present it follows any phone number keys in the output.
    if (value.token is U_2.c_2) {
      writer.D0("token")
      l_2.d(l_2.f).a(writer, customScalarAdapters, value.token)
    }
  }
}
