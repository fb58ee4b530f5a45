/*
 * Converts the JSON response of the single-community query to CommunityQuery.Data and back. Data
 * reads one nullable "community" object and passes it to Community. Community reads "__typename",
 * then rewinds the reader so the shared community fragment adapter can parse the same object from
 * its start. obj(true) in Data buffers that object, which makes the rewind possible.
 */
package com.dratebex.api.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

import com.dratebex.api.graphql.CommunityQuery
import com.dratebex.api.graphql.fragment.CommunityFragment
import com.dratebex.api.graphql.fragment.CommunityFragmentImpl_ResponseAdapter
import com.apollographql.apollo3.api.obj

public object CommunityQuery_ResponseAdapter {
  public object Data : Adapter<CommunityQuery.Data> {
    /**
     * selectName returns 0 when it matches "community", which the branch below relies on.
     */
    public val RESPONSE_NAMES: List<String> = listOf("community")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CommunityQuery.Data {
      var _community: CommunityQuery.Community? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // There is no list here: the field is either null or one buffered Community object.
          0 -> _community = Community.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If "community" is missing or null, Data is built with community = null.
      return CommunityQuery.Data(
        community = _community
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CommunityQuery.Data,
    ) {
      writer.name("community")
      // The key is always written, so a null community becomes an explicit JSON null.
      Community.obj(true).nullable().toJson(writer, customScalarAdapters, value.community)
    }
  }

  public object Community : Adapter<CommunityQuery.Community> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CommunityQuery.Community {
      // Stays null if the object has no "__typename", and the !! below then throws a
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
      // This call reads all the fragment's fields, including ones the loop above did not select,
      // from the rewound object.
      communityFragment = CommunityFragmentImpl_ResponseAdapter.CommunityFragment.fromJson(reader,
          customScalarAdapters)

      return CommunityQuery.Community(
        __typename = __typename!!,
        communityFragment = communityFragment!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CommunityQuery.Community,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields are written after __typename into the same object.
      CommunityFragmentImpl_ResponseAdapter.CommunityFragment.toJson(writer, customScalarAdapters,
          value.communityFragment)
    }
  }
}
