package com.dratebex.api.graphql.adapter

import S6.A_2
import S6.b_2
import S6.l_2
import W6.f_2
import W6.g_2
import com.dratebex.api.graphql.SetUserAuthMutation

public object SetUserAuthMutation_ResponseAdapter {
  public object Data : b_2<SetUserAuthMutation.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("setUserAuth")

    public override fun fromJson(reader: f_2, customScalarAdapters: A_2):
        SetUserAuthMutation.Data {
      // Stays null if the response has no setUserAuth key, and the Data object is then built with
      // a null field.
      var _setUserAuth: String? = null
      while (true) {
        // RESPONSE_NAMES has a single entry, so only a result of 0 is handled; any other result
        // ends the loop.
        when (reader.t0(RESPONSE_NAMES)) {
          0 -> _setUserAuth = l_2.f.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return SetUserAuthMutation.Data(
        setUserAuth = _setUserAuth
      )
    }

    public override fun toJson(
      writer: g_2,
      customScalarAdapters: A_2,
      `value`: SetUserAuthMutation.Data,
    ) {
      writer.D0("setUserAuth")
      l_2.f.toJson(writer, customScalarAdapters, value.setUserAuth)
    }
  }
}
