package com.dratebex.api.graphql.adapter

import S6.A_2
import S6.b_2
import S6.l_2
import W6.f_2
import W6.g_2
import com.dratebex.api.graphql.SetUserResetPasswordMutation

object SetUserResetPasswordMutation_ResponseAdapter {
  object Data : b_2<SetUserResetPasswordMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("userResetPassword")

    override fun fromJson(reader: f_2, customScalarAdapters: A_2): SetUserResetPasswordMutation.Data {
      var _userResetPassword: String? = null
      // The loop reads until t0 stops returning 0; if userResetPassword is absent, the result
      // carries null rather than an error.
      while (true) {
        when (reader.t0(RESPONSE_NAMES)) {
          0 -> _userResetPassword = l_2.f.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return SetUserResetPasswordMutation.Data(
        userResetPassword = _userResetPassword
      )
    }

    override fun toJson(
      writer: g_2,
      customScalarAdapters: A_2,
      value: SetUserResetPasswordMutation.Data
    ){
      // The key is always present in the output, even when its value is null.
      writer.D0("userResetPassword")
      l_2.f.toJson(writer, customScalarAdapters, value.userResetPassword)
    }
  }
}
