package com.dratebex.api.graphql.adapter

import S6.A_2
import S6.b_2
import S6.l_2
import W6.f_2
import W6.g_2
import com.dratebex.api.graphql.SetUserRequestResetPasswordMutation

object SetUserRequestResetPasswordMutation_ResponseAdapter {
  object Data : b_2<SetUserRequestResetPasswordMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("userRequestResetPassword")

    override fun fromJson(reader: f_2, customScalarAdapters: A_2): SetUserRequestResetPasswordMutation.Data {
      var _userRequestResetPassword: String? = null
      // The loop reads until t0 stops returning 0; if userRequestResetPassword never appears, Data
      // is still built with a null field rather than throwing.
      while (true) {
        when (reader.t0(RESPONSE_NAMES)) {
          0 -> _userRequestResetPassword = l_2.f.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return SetUserRequestResetPasswordMutation.Data(
        userRequestResetPassword = _userRequestResetPassword
      )
    }

    override fun toJson(
      writer: g_2,
      customScalarAdapters: A_2,
      value: SetUserRequestResetPasswordMutation.Data
    ){
      // The key is written even when null, so it always appears in the output.
      writer.D0("userRequestResetPassword")
      l_2.f.toJson(writer, customScalarAdapters, value.userRequestResetPassword)
    }
  }
}
