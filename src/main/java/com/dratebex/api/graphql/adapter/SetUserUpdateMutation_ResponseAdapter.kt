package com.dratebex.api.graphql.adapter

import S6.A_2
import S6.b_2
import S6.l_2
import W6.f_2
import W6.g_2
import com.dratebex.api.graphql.SetUserUpdateMutation

object SetUserUpdateMutation_ResponseAdapter {
  object Data : b_2<SetUserUpdateMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("userUpdate")

    override fun fromJson(reader: f_2, customScalarAdapters: A_2): SetUserUpdateMutation.Data {
      var _userUpdate: String? = null
      // The loop reads until t0 returns anything but 0; a missing userUpdate stays null instead of
      // failing the parse.
      while (true) {
        when (reader.t0(RESPONSE_NAMES)) {
          0 -> _userUpdate = l_2.f.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return SetUserUpdateMutation.Data(
        userUpdate = _userUpdate
      )
    }

    override fun toJson(
      writer: g_2,
      customScalarAdapters: A_2,
      value: SetUserUpdateMutation.Data
    ){
      // The key is written even when null.
      writer.D0("userUpdate")
      l_2.f.toJson(writer, customScalarAdapters, value.userUpdate)
    }
  }
}
