package com.dratebex.api.graphql.adapter

import S6.A_2
import S6.b_2
import S6.l_2
import W6.f_2
import W6.g_2
import com.dratebex.api.graphql.SetUserResendVerificationTokenMutation

object SetUserResendVerificationTokenMutation_ResponseAdapter {
  object Data : b_2<SetUserResendVerificationTokenMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("userResendVerificationToken")

    override fun fromJson(reader: f_2, customScalarAdapters: A_2): SetUserResendVerificationTokenMutation.Data {
      var _userResendVerificationToken: String? = null
      // The loop reads until t0 returns anything but 0; a missing userResendVerificationToken
      // leaves the field null, and Data is still returned.
      while (true) {
        when (reader.t0(RESPONSE_NAMES)) {
          0 -> _userResendVerificationToken = l_2.f.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return SetUserResendVerificationTokenMutation.Data(
        userResendVerificationToken = _userResendVerificationToken
      )
    }

    override fun toJson(
      writer: g_2,
      customScalarAdapters: A_2,
      value: SetUserResendVerificationTokenMutation.Data
    ){
      // The key is emitted unconditionally, so a null value is written rather than dropped.
      writer.D0("userResendVerificationToken")
      l_2.f.toJson(writer, customScalarAdapters, value.userResendVerificationToken)
    }
  }
}
