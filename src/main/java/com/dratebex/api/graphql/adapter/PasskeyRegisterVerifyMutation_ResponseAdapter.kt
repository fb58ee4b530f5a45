package com.dratebex.api.graphql.adapter

import S6.A_2
import S6.b_2
import S6.l_2
import W6.f_2
import W6.g_2
import com.dratebex.api.graphql.PasskeyRegisterVerifyMutation

object PasskeyRegisterVerifyMutation_ResponseAdapter {

  object Data : b_2<PasskeyRegisterVerifyMutation.Data> {
    
    val RESPONSE_NAMES: List<String> = listOf(
      "biometricRegisterVerify"
    )

    /**
     * Reading stops at the first t0 result other than 0. If biometricRegisterVerify never appears,
     * the result is built with null instead of failing.
     */
    override fun fromJson(reader: f_2, customScalarAdapters: A_2): PasskeyRegisterVerifyMutation.Data {
      var _biometricRegisterVerify: String? = null

   
      while (true) {
         when (reader.t0(RESPONSE_NAMES)) {
            0 -> _biometricRegisterVerify = l_2.f.fromJson(reader, customScalarAdapters)
            else ->  break
         }
      }

      return PasskeyRegisterVerifyMutation.Data(
        _biometricRegisterVerify
      )
    }

    /**
     * The biometricRegisterVerify key is always written, whatever its value.
     */
    override fun toJson(writer: g_2, customScalarAdapters: A_2, value: PasskeyRegisterVerifyMutation.Data) {
      writer.D0("biometricRegisterVerify")
      l_2.f.toJson(writer, customScalarAdapters, value.biometricRegisterVerify)
    }

  }
}
