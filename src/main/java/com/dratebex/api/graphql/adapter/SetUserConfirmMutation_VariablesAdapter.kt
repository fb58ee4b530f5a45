package com.dratebex.api.graphql.adapter

import S6.A_2
import S6.U_2
import S6.b_2
import S6.l_2
import W6.f_2
import W6.g_2
import com.dratebex.api.graphql.SetUserConfirmMutation

public object SetUserConfirmMutation_VariablesAdapter : b_2<SetUserConfirmMutation> {
  // Variables are only ever written, never read back.
  public override fun fromJson(reader: f_2, customScalarAdapters: A_2): SetUserConfirmMutation  {
    throw IllegalStateException("Input type used in output position")
  }

  /**
   * Keys are written in this fixed order, with password between lastName and birthday; skipped
   * optional keys leave no placeholder behind.
   */
  public override fun toJson(
    writer: g_2,
    customScalarAdapters: A_2,
    `value`: SetUserConfirmMutation,
  ) {
    // Optional variables are written only when a value was supplied.
    if (value.token is U_2.c_2) {
      writer.D0("token")
      l_2.d(l_2.f).a(writer, customScalarAdapters, value.token)
    }
    if (value.phoneNumber is U_2.c_2) {
      writer.D0("phoneNumber")
      l_2.d(l_2.f).a(writer, customScalarAdapters, value.phoneNumber)
    }
    if (value.phoneNumberCountryCode is U_2.c_2) {
      writer.D0("phoneNumberCountryCode")
      l_2.d(l_2.f).a(writer, customScalarAdapters, value.phoneNumberCountryCode)
    }
    if (value.phoneNumberConfirmToken is U_2.c_2) {
      writer.D0("phoneNumberConfirmToken")
      l_2.d(l_2.f).a(writer, customScalarAdapters, value.phoneNumberConfirmToken)
    }
    if (value.teamSignupCode is U_2.c_2) {
      writer.D0("teamSignupCode")
      l_2.d(l_2.f).a(writer, customScalarAdapters, value.teamSignupCode)
    }
    if (value.teamRole is U_2.c_2) {
      writer.D0("teamRole")
      l_2.d(l_2.f).a(writer, customScalarAdapters, value.teamRole)
    }
    if (value.firstName is U_2.c_2) {
      writer.D0("firstName")
      l_2.d(l_2.f).a(writer, customScalarAdapters, value.firstName)
    }
    if (value.lastName is U_2.c_2) {
      writer.D0("lastName")
      l_2.d(l_2.f).a(writer, customScalarAdapters, value.lastName)
    }
    // password is required: unlike every field around it, it has no presence check and is written
    // each time.
    writer.D0("password")
    l_2.a.toJson(writer, customScalarAdapters, value.password)
    if (value.birthday is U_2.c_2) {
      writer.D0("birthday")
      l_2.d(l_2.f).a(writer, customScalarAdapters, value.birthday)
    }
    if (value.timezone is U_2.c_2) {
      writer.D0("timezone")
      l_2.d(l_2.f).a(writer, customScalarAdapters, value.timezone)
    }
    if (value.gender is U_2.c_2) {
      writer.D0("gender")
      l_2.d(l_2.f).a(writer, customScalarAdapters, value.gender)
    }
    // isGoogle is the only variable here serialized with l_2.i rather than l_2.f, so it takes a
    // different adapter from the string fields.
    if (value.isGoogle is U_2.c_2) {
      writer.D0("isGoogle")
      l_2.d(l_2.i).a(writer, customScalarAdapters, value.isGoogle)
    }
  }
}
