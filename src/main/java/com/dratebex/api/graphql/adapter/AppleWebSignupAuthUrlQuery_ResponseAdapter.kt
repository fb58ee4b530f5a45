package com.dratebex.api.graphql.adapter

import S6.A_2
import S6.b_2
import S6.l_2
import W6.f_2
import W6.g_2

import com.dratebex.api.graphql.AppleWebSignupAuthUrlQuery

public object AppleWebSignupAuthUrlQuery_ResponseAdapter {
  public object Data : b_2<AppleWebSignupAuthUrlQuery.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("appleWebSignupAuthUrl")

    public override fun fromJson(reader: f_2,
        customScalarAdapters: A_2): AppleWebSignupAuthUrlQuery.Data {
      // If appleWebSignupAuthUrl is missing from the response, Data is built with null rather than
      // failing, so callers must handle a null URL.
      var _appleWebSignupAuthUrl: String? = null
      while (true) {
        when (reader.t0(RESPONSE_NAMES)) {
          0 -> _appleWebSignupAuthUrl = l_2.f.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return AppleWebSignupAuthUrlQuery.Data(appleWebSignupAuthUrl = _appleWebSignupAuthUrl)
    }

    public override fun toJson(
      writer: g_2,
      customScalarAdapters: A_2,
      `value`: AppleWebSignupAuthUrlQuery.Data
    ) {
      writer.D0("appleWebSignupAuthUrl")
      l_2.f.toJson(writer, customScalarAdapters, value.appleWebSignupAuthUrl)
    }
  }
}
