package com.dratebex.api.graphql.adapter

import S6.A_2
import S6.b_2
import S6.l_2

import W6.f_2
import W6.g_2

import com.dratebex.api.graphql.SetUnblockUserMutation

public object SetUnblockUserMutation_ResponseAdapter {
  public object Data : b_2<SetUnblockUserMutation.Data> {
    /**
     * Index 0 in fromJson stands for this name, so list and when branches must stay in step.
     */
    public val RESPONSE_NAMES: List<String> = listOf("unblockUser")

    override fun fromJson(reader: f_2, customScalarAdapters: A_2): SetUnblockUserMutation.Data {
      // Null when "unblockUser" is never matched; a later match overwrites an earlier one.
      var unblockUser_1: String? = null
      while(true) {
        when (reader.t0(RESPONSE_NAMES)) {
          // Every result but 0 ends the loop.
          0 -> unblockUser_1 = l_2.f.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return SetUnblockUserMutation.Data(
        unblockUser = unblockUser_1
      )
    }

    override fun toJson(
      writer: g_2,
      customScalarAdapters: A_2,
      `value`: SetUnblockUserMutation.Data,
    ) {
      writer.D0("unblockUser")
      l_2.f.toJson(writer, customScalarAdapters, value.unblockUser)
    }
  }
}
