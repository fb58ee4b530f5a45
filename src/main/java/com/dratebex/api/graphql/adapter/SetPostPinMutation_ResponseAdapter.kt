package com.dratebex.api.graphql.adapter

import S6.A_2
import S6.b_2
import S6.l_2

import W6.f_2
import W6.g_2

import com.dratebex.api.graphql.SetPostPinMutation

public object SetPostPinMutation_ResponseAdapter {
  public object Data : b_2<SetPostPinMutation.Data> {
    /**
     * Index 0 in fromJson means this first name, so the list and the when branches must change
     * together.
     */
    public val RESPONSE_NAMES: List<String> = listOf("postPin")

    override fun fromJson(reader: f_2, customScalarAdapters: A_2): SetPostPinMutation.Data {
      // Stays null if "postPin" never matches; each match overwrites, so the last one wins.
      var postPin_1: String? = null
      while(true) {
        // Any result other than 0 ends the loop.
        when (reader.t0(RESPONSE_NAMES)) {
          0 -> postPin_1 = l_2.f.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return SetPostPinMutation.Data(
        postPin = postPin_1
      )
    }

    override fun toJson(
      writer: g_2,
      customScalarAdapters: A_2,
      `value`: SetPostPinMutation.Data,
    ) {
      writer.D0("postPin")
      l_2.f.toJson(writer, customScalarAdapters, value.postPin)
    }
  }
}
