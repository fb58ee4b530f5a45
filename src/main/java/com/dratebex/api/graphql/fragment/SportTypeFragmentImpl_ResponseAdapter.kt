package com.dratebex.api.graphql.fragment

import S6.A_2
import S6.b_2
import S6.l_2
import W6.f_2
import W6.g_2

object SportTypeFragmentImpl_ResponseAdapter {
  object SportTypeFragment : b_2<com.dratebex.api.graphql.fragment.SportTypeFragment> {
    /**
     * Position here maps to the when branches in fromJson; keep both in step.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "name")

    override fun fromJson(reader: f_2, customScalarAdapters: A_2):
        com.dratebex.api.graphql.fragment.SportTypeFragment {
      var id: kotlin.Int? = null
      var name: kotlin.String? = null
      // Stops at the first index other than 0 or 1; unread keys stay null.
      while(true) {
        when (reader.t0(RESPONSE_NAMES)) {
          0 -> id = l_2.h.fromJson(reader, customScalarAdapters)
          1 -> name = l_2.f.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.dratebex.api.graphql.fragment.SportTypeFragment(
        id = id,
        name = name
      )
    }

    /**
     * Writes id then name, the same order as RESPONSE_NAMES.
     */
    override fun toJson(
      writer: g_2,
      customScalarAdapters: A_2,
      value: com.dratebex.api.graphql.fragment.SportTypeFragment
    ) {
      writer.D0("id")
      l_2.h.toJson(writer, customScalarAdapters, value.id)
      writer.D0("name")
      l_2.f.toJson(writer, customScalarAdapters, value.name)
    }
  }
}
