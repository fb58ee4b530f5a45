package com.dratebex.api.graphql.adapter

import S6.A_2
import S6.b_2
import S6.l_2
import W6.f_2
import W6.g_2

import com.dratebex.api.graphql.AcceptFriendMutation

/**
 * Serializes the mutation's single variable, inviteToken.
 */
public object AcceptFriendMutation_VariablesAdapter : b_2<AcceptFriendMutation> {
  public override fun fromJson(reader: f_2,
      customScalarAdapters: A_2): AcceptFriendMutation {
    // Variables are only ever written. Reading them back always fails with IllegalStateException.
    error("Input type used in output position")
  }

  public override fun toJson(
    writer: g_2,
    customScalarAdapters: A_2,
    `value`: AcceptFriendMutation
  ) {
    writer.D0("inviteToken")
    l_2.a.toJson(writer, customScalarAdapters, value.inviteToken)
  }
}
