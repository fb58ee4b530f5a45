/*
 * Converts the JSON response of the community search query to CommunitySearchQuery.Data and back.
 * Data handles the "communitySearch" field, a nullable list of nullable results, and passes each
 * result object to CommunitySearch. CommunitySearch reads "__typename". It then rewinds to the
 * start of the object so the shared community fragment adapter can parse that object fully. The
 * rewind depends on Data wrapping CommunitySearch with obj(true), which buffers each result before
 * it is read.
 */
package com.dratebex.api.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

import com.dratebex.api.graphql.CommunitySearchQuery
import com.dratebex.api.graphql.fragment.CommunityFragment
import com.dratebex.api.graphql.fragment.CommunityFragmentImpl_ResponseAdapter

public object CommunitySearchQuery_ResponseAdapter {
  public object Data : Adapter<CommunitySearchQuery.Data> {
    /**
     * The index of "communitySearch" here, 0, is the value the branch below matches.
     */
    public val RESPONSE_NAMES: List<String> = listOf("communitySearch")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CommunitySearchQuery.Data {
      var _communitySearch: List<CommunitySearchQuery.CommunitySearch?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The chain allows a null field, reads an array, allows null elements, and buffers each
          // non-null result. For example, [null, null] gives a list of two nulls, and [] gives an
          // empty list.
          0 -> _communitySearch =
              CommunitySearch.obj(true).nullable().list().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // If the field was not present, communitySearch remains null.
      return CommunitySearchQuery.Data(
        communitySearch = _communitySearch
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CommunitySearchQuery.Data,
    ) {
      writer.name("communitySearch")
      // "communitySearch" is always written, and a null value is sent as JSON null.
      CommunitySearch.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters,
          value.communitySearch)
    }
  }

  public object CommunitySearch : Adapter<CommunitySearchQuery.CommunitySearch> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CommunitySearchQuery.CommunitySearch {
      // If the loop never sees "__typename", this stays null and the !! below throws a
      // NullPointerException.
      var __typename: String? = null
      var communityFragment: CommunityFragment? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // The fragment reads the same object again from its start
      reader.rewind()
      // Reads the same result object a second time, from its first field, and builds the fragment
      // from it.
      communityFragment = CommunityFragmentImpl_ResponseAdapter.CommunityFragment.fromJson(reader,
          customScalarAdapters)

      return CommunitySearchQuery.CommunitySearch(
        __typename = __typename!!,
        communityFragment = communityFragment!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CommunitySearchQuery.CommunitySearch,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields are added to the same object that already holds __typename, in the
      // same order that fromJson reads them.
      CommunityFragmentImpl_ResponseAdapter.CommunityFragment.toJson(writer, customScalarAdapters,
          value.communityFragment)
    }
  }
}
