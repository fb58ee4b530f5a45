package com.dratebex.api.graphql.fragment

import S6.A_2
import S6.b_2
import S6.l_2
import W6.f_2
import W6.g_2

object SportFragmentImpl_ResponseAdapter {
  object SportFragment : b_2<com.dratebex.api.graphql.fragment.SportFragment> {
    /**
     * Position in this list picks the when branch in fromJson, so reordering names means
     * reordering branches.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "name", "types")

    override fun fromJson(reader: f_2, customScalarAdapters: A_2):
        com.dratebex.api.graphql.fragment.SportFragment {
      var id: kotlin.Int? = null
      var name: kotlin.String? = null
      var types: List<com.dratebex.api.graphql.fragment.SportFragment.Type?>? = null
      // Ends at the first index outside 0..2; keys never seen leave their field null.
      while(true) {
        when (reader.t0(RESPONSE_NAMES)) {
          0 -> id = l_2.h.fromJson(reader, customScalarAdapters)
          1 -> name = l_2.f.fromJson(reader, customScalarAdapters)
          // Must match the adapter chain in toJson so types round-trips the same way.
          2 -> types = l_2.b(l_2.a(l_2.b(l_2.c(Type, true)))).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.dratebex.api.graphql.fragment.SportFragment(
        id = id,
        name = name,
        types = types
      )
    }

    override fun toJson(
      writer: g_2,
      customScalarAdapters: A_2,
      value: com.dratebex.api.graphql.fragment.SportFragment
    ) {
      writer.D0("id")
      l_2.h.toJson(writer, customScalarAdapters, value.id)
      writer.D0("name")
      l_2.f.toJson(writer, customScalarAdapters, value.name)
      writer.D0("types")
      l_2.b(l_2.a(l_2.b(l_2.c(Type, true)))).toJson(writer, customScalarAdapters, value.types)
    }
  }

  object Type : b_2<com.dratebex.api.graphql.fragment.SportFragment.Type> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: f_2, customScalarAdapters: A_2):
        com.dratebex.api.graphql.fragment.SportFragment.Type {
      var __typename: String? = null
      // Only index 0 is taken; any other result ends the loop before the fragment is read.
      while(reader.t0(RESPONSE_NAMES) == 0) {
        __typename = l_2.a.fromJson(reader, customScalarAdapters)
      }
      // The fragment's fields are read from the same object again
      reader.u0()
      val sportTypeFragment = SportTypeFragmentImpl_ResponseAdapter.SportTypeFragment.fromJson(reader, customScalarAdapters)
      // Throws NullPointerException when no __typename was read.
      return com.dratebex.api.graphql.fragment.SportFragment.Type(
        __typename = __typename!!,
        sportTypeFragment = sportTypeFragment
      )
    }

    override fun toJson(
      writer: g_2,
      customScalarAdapters: A_2,
      value: com.dratebex.api.graphql.fragment.SportFragment.Type
    ) {
      writer.D0("__typename")
      l_2.a.toJson(writer, customScalarAdapters, value.__typename)
      // Fragment fields go into the same object after __typename, as fromJson reads them back.
      SportTypeFragmentImpl_ResponseAdapter.SportTypeFragment.toJson(writer, customScalarAdapters, value.sportTypeFragment)
    }
  }
}
