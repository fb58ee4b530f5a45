package com.dratebex.api.graphql.adapter

import A0.t0_2

import S6.A_2
import S6.U_2
import S6.b_2
import S6.l_2
import W6.f_2
import W6.g_2

import com.dratebex.api.graphql.ChatCreateMutation

public object ChatCreateMutation_VariablesAdapter : b_2<ChatCreateMutation> {
  override fun fromJson(reader: f_2, customScalarAdapters: A_2):
      ChatCreateMutation {
    // Variables are never parsed; reading them always throws.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: g_2,
    customScalarAdapters: A_2,
    `value`: ChatCreateMutation,
  ) {
    writer.D0("chatType")
    l_2.a.toJson(writer, customScalarAdapters, value.chatType)

    writer.D0("chatDirection")
    l_2.a.toJson(writer, customScalarAdapters, value.chatDirection)

    // Optional variables are written only when the value is a U_2.c_2; otherwise the key is left
    // out entirely.
    if (value.announcers is U_2.c_2) {
      writer.D0("announcers")
      t0_2.g(l_2.f).a(writer, customScalarAdapters, value.announcers)
    }
    if (value.teamId is U_2.c_2) {
      writer.D0("teamId")
      l_2.d(l_2.f).a(writer, customScalarAdapters, value.teamId)
    }


    // participantIds, chatType and chatDirection are always written; the order of these calls sets
    // the key order in the output.
    writer.D0("participantIds")
    l_2.a(l_2.f).a(writer, customScalarAdapters, value.participantIds)

    if (value.chatTitle is U_2.c_2) {
      writer.D0("chatTitle")
      l_2.d(l_2.f).a(writer, customScalarAdapters, value.chatTitle)
    }
    if (value.fullTeam is U_2.c_2) {
      writer.D0("fullTeam")
      l_2.d(l_2.i).a(writer, customScalarAdapters, value.fullTeam)
    }
  }
}
