package com.dratebex.api.graphql.fragment

import S6.A_2
import S6.b_2
import S6.l_2
import W6.f_2
import W6.g_2

object NewTeamFragmentImpl_ResponseAdapter {
  object NewTeamFragment : b_2<com.dratebex.api.graphql.fragment.NewTeamFragment> {
    /**
     * Positions here line up with the numbered branches in fromJson, so reorder both together.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "name",
      "signupCode"
    )

    override fun fromJson(reader: f_2, customScalarAdapters: A_2):
        com.dratebex.api.graphql.fragment.NewTeamFragment {
      // Fields left unset stay null, and any result outside 0 to 2 ends the loop.
      var id: String? = null
      var name: String? = null
      var signupCode: String? = null

      while(true) {
        when (reader.t0(RESPONSE_NAMES)) {
          0 -> id = l_2.f.fromJson(reader, customScalarAdapters)
          1 -> name = l_2.f.fromJson(reader, customScalarAdapters)
          2 -> signupCode = l_2.f.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.dratebex.api.graphql.fragment.NewTeamFragment(
        id = id,
        name = name,
        signupCode = signupCode
      )
    }

    override fun toJson(
      writer: g_2,
      customScalarAdapters: A_2,
      `value`: com.dratebex.api.graphql.fragment.NewTeamFragment
    ) {
      // All three keys are written, nulls included, in RESPONSE_NAMES order.
      writer.D0("id")
      l_2.f.toJson(writer, customScalarAdapters, value.id)
      writer.D0("name")
      l_2.f.toJson(writer, customScalarAdapters, value.name)
      writer.D0("signupCode")
      l_2.f.toJson(writer, customScalarAdapters, value.signupCode)
    }
  }
}
