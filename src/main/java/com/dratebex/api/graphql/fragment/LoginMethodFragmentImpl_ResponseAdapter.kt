package com.dratebex.api.graphql.fragment

import S6.A_2
import S6.b_2
import S6.l_2
import W6.f_2
import W6.g_2

object LoginMethodFragmentImpl_ResponseAdapter {
  object LoginMethodFragment : b_2<com.dratebex.api.graphql.fragment.LoginMethodFragment> {
    /**
     * Positions in this list line up with the numbered branches in fromJson, so reorder both
     * together or values land in the wrong fields.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "email",
      "phoneNumber",
      "phoneNumberCountryCode",
      "phoneNumberDialCode",
      "verified"
    )

    override fun fromJson(reader: f_2, customScalarAdapters: A_2):
        com.dratebex.api.graphql.fragment.LoginMethodFragment {
      // Each field starts null and stays null if its key never turns up.
      var email: String? = null
      var phoneNumber: String? = null
      var phoneNumberCountryCode: String? = null
      var phoneNumberDialCode: String? = null
      var verified: Boolean? = null

      // Any result outside 0 to 4 ends the loop, and the object is built from whatever was seen.
      while(true) {
        when (reader.t0(RESPONSE_NAMES)) {
          0 -> email = l_2.f.fromJson(reader, customScalarAdapters)
          1 -> phoneNumber = l_2.f.fromJson(reader, customScalarAdapters)
          2 -> phoneNumberCountryCode = l_2.f.fromJson(reader,
              customScalarAdapters)
          3 -> phoneNumberDialCode = l_2.f.fromJson(reader, customScalarAdapters)
          4 -> verified = l_2.i.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.dratebex.api.graphql.fragment.LoginMethodFragment(
        email = email,
        phoneNumber = phoneNumber,
        phoneNumberCountryCode = phoneNumberCountryCode,
        phoneNumberDialCode = phoneNumberDialCode,
        verified = verified
      )
    }

    override fun toJson(
      writer: g_2,
      customScalarAdapters: A_2,
      `value`: com.dratebex.api.graphql.fragment.LoginMethodFragment
    ) {
      // Every key is written, even when its value is null, in RESPONSE_NAMES order.
      writer.D0("email")
      l_2.f.toJson(writer, customScalarAdapters, value.email)
      writer.D0("phoneNumber")
      l_2.f.toJson(writer, customScalarAdapters, value.phoneNumber)
      writer.D0("phoneNumberCountryCode")
      l_2.f.toJson(writer, customScalarAdapters, value.phoneNumberCountryCode)
      writer.D0("phoneNumberDialCode")
      l_2.f.toJson(writer, customScalarAdapters, value.phoneNumberDialCode)
      writer.D0("verified")
      l_2.i.toJson(writer, customScalarAdapters, value.verified)
    }
  }
}
