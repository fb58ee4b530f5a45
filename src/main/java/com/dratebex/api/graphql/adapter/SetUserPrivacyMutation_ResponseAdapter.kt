package com.dratebex.api.graphql.adapter

import S6.A_2
import S6.b_2
import S6.l_2
import W6.f_2
import W6.g_2
import com.dratebex.api.graphql.SetUserPrivacyMutation

object SetUserPrivacyMutation_ResponseAdapter {
  object Data : b_2<SetUserPrivacyMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("userPrivacy")

    override fun fromJson(reader: f_2, customScalarAdapters: A_2): SetUserPrivacyMutation.Data {
      var _userPrivacy: String? = null
      // The loop reads until t0 returns anything but 0; a response without userPrivacy leaves it
      // null rather than failing.
      while (true) {
        when (reader.t0(RESPONSE_NAMES)) {
          0 -> _userPrivacy = l_2.f.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return SetUserPrivacyMutation.Data(
        userPrivacy = _userPrivacy
      )
    }

    override fun toJson(
      writer: g_2,
      customScalarAdapters: A_2,
      value: SetUserPrivacyMutation.Data
    ){
      // The key is always written, even when the value is null.
      writer.D0("userPrivacy")
      l_2.f.toJson(writer, customScalarAdapters, value.userPrivacy)
    }
  }
}
