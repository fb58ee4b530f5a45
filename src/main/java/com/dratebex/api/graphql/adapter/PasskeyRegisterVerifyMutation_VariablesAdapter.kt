package com.dratebex.api.graphql.adapter

import S6.A_2
import S6.U_2
import S6.b_2
import S6.l_2
import W6.f_2
import W6.g_2
import com.dratebex.api.graphql.PasskeyRegisterVerifyMutation

object PasskeyRegisterVerifyMutation_VariablesAdapter : b_2<PasskeyRegisterVerifyMutation> {

  /**
   * Variables only go out. Every call here throws IllegalStateException.
   */
  override fun fromJson(reader: f_2, customScalarAdapters: A_2): PasskeyRegisterVerifyMutation {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: g_2, customScalarAdapters: A_2, value: PasskeyRegisterVerifyMutation) {
    writer.D0("credentialId")
    l_2.a.toJson(writer, customScalarAdapters, value.credentialId)
    writer.D0("signedChallenge")
    l_2.a.toJson(writer, customScalarAdapters, value.signedChallenge)
    // Only optional values that are present are written
    if (value.deviceName is U_2.c_2) {
      writer.D0("deviceName")
      l_2.d(l_2.f).a(writer, customScalarAdapters, value.deviceName as U_2.c_2)
    }
  }
}
