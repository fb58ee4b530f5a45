package com.dratebex.app.api.graphql.adapter

import S6.A_2
import S6.b_2
import S6.l_2

import W6.f_2
import W6.g_2

import com.dratebex.app.api.graphql.EventSearchQuery
import com.dratebex.app.api.graphql.fragment.EventSearchResultFragmentImpl_ResponseAdapter

object EventSearchQuery_ResponseAdapter {
  object Data : b_2<EventSearchQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("eventSearch")


    override fun fromJson(reader: f_2, customScalarAdapters: A_2):
        EventSearchQuery.Data {
      var _name: List<EventSearchQuery.EventSearch?>? = null

      // The loop stops at the first result from t0 other than 0. A response without eventSearch
      // yields null.
      while (true) {
        when (reader.t0(RESPONSE_NAMES)) {
          // nullable list of nullable, buffered entries
          0 -> _name = l_2.b(l_2.a(l_2.b(l_2.c(EventSearch, true))))
              .fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return EventSearchQuery.Data(
        eventSearch = _name
      )
    }

    override fun toJson(writer: g_2, customScalarAdapters: A_2, `value`:
        EventSearchQuery.Data) {
      writer.D0("eventSearch")
      // Must stay the same nesting as in fromJson so written data parses back identically.
      l_2.b(l_2.a(l_2.b(l_2.c(EventSearch, true))))
          .toJson(writer, customScalarAdapters, value.eventSearch)
    }
  }

  object EventSearch : b_2<EventSearchQuery.EventSearch> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")


    override fun fromJson(reader: f_2, customScalarAdapters: A_2):
        EventSearchQuery.EventSearch {
      var _typename: String? = null

      while (true) {
        when (reader.t0(RESPONSE_NAMES)) {
          0 -> _typename = l_2.a.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // read the fragment fields from the same object again
      reader.u0()
      // The fragment reads the same object's fields rather than a nested key.
      val eventSearchResultFragment =
          EventSearchResultFragmentImpl_ResponseAdapter.EventSearchResultFragment.fromJson(reader,
          customScalarAdapters)

      // Throws NullPointerException when __typename was missing.
      return EventSearchQuery.EventSearch(
        __typename = _typename!!,
        eventSearchResultFragment = eventSearchResultFragment
      )
    }

    override fun toJson(
      writer: g_2,
      customScalarAdapters: A_2,
      `value`: EventSearchQuery.EventSearch,
    ) {
      // The fragment's fields are written into this same object after __typename, matching how
      // fromJson reads them.
      writer.D0("__typename")
      l_2.a.toJson(writer, customScalarAdapters, value.__typename)

      EventSearchResultFragmentImpl_ResponseAdapter.EventSearchResultFragment.toJson(writer,
          customScalarAdapters, value.eventSearchResultFragment)
    }
  }
}
