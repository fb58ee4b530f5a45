package com.dratebex.api.graphql.adapter

import S6.A_2
import S6.U_2
import S6.b_2
import S6.l_2
import W6.f_2
import W6.g_2
import com.dratebex.api.graphql.SetUserUpdateMutation
import com.dratebex.api.graphql.type.adapter.UserInput_InputAdapter

object SetUserUpdateMutation_VariablesAdapter : b_2<SetUserUpdateMutation> {
  /**
   * Variables are only serialized; decoding them always throws.
   */
  override fun fromJson(reader: f_2, customScalarAdapters: A_2): SetUserUpdateMutation =
        throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: g_2,
    customScalarAdapters: A_2,
    value: SetUserUpdateMutation
  ) {
  // the optional user detail is only written when a value is present
  if (value.userDetail is U_2.c_2) {
      writer.D0("userDetail")
      // UserInput_InputAdapter encodes the nested fields, and it is only reached when userDetail
      // passes the check above.
      l_2.d(l_2.b(l_2.c(UserInput_InputAdapter, false))).a(writer, customScalarAdapters, value.userDetail)
    }
  }
}
