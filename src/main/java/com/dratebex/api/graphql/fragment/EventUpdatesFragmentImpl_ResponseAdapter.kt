package com.dratebex.api.graphql.fragment

import S6.A_2
import S6.b_2
import S6.l_2
import W6.f_2
import W6.g_2

object EventUpdatesFragmentImpl_ResponseAdapter {
  object EventUpdatesFragment : b_2<com.dratebex.api.graphql.fragment.EventUpdatesFragment> {
    /**
     * Each name's position here is the index its branch matches in fromJson, so reorder the list
     * and the branches together.
     */
    val RESPONSE_NAMES: List<String> = listOf("updateType", "old", "new")

    override fun fromJson(reader: f_2, customScalarAdapters: A_2): com.dratebex.api.graphql.fragment.EventUpdatesFragment {
      var updateType: String? = null
      var old: String? = null
      var new: String? = null

      // Keys never matched leave their field null, and a repeated key overwrites the earlier
      // value.
      while (true) {
        when (reader.t0(RESPONSE_NAMES)) {
          0 -> updateType = l_2.f.fromJson(reader, customScalarAdapters)
          1 -> old = l_2.f.fromJson(reader, customScalarAdapters)
          2 -> new = l_2.f.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return com.dratebex.api.graphql.fragment.EventUpdatesFragment(
        updateType = updateType,
        old = old,
        new = new
      )
    }

    override fun toJson(
      writer: g_2,
      customScalarAdapters: A_2,
      value: com.dratebex.api.graphql.fragment.EventUpdatesFragment,
    ) {
      // All three keys are always written, whatever their values.
      writer.D0("updateType")
      l_2.f.toJson(writer, customScalarAdapters, value.updateType)
      writer.D0("old")
      l_2.f.toJson(writer, customScalarAdapters, value.old)
      writer.D0("new")
      l_2.f.toJson(writer, customScalarAdapters, value.new)
    }
  }
}
