/*
 * Converts the JSON response of the communities query to CommunitiesQuery.Data and back. Data
 * handles the top-level "communities" field, which is a nullable list of nullable entries, and
 * passes each entry object to Community. Community reads only "__typename" itself. It then rewinds
 * the reader so the shared community fragment adapter can parse the whole object again. The rewind
 * works because Data wraps Community with obj(true), which buffers each entry object.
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

import com.dratebex.api.graphql.CommunitiesQuery
import com.dratebex.api.graphql.fragment.CommunityFragment
import com.dratebex.api.graphql.fragment.CommunityFragmentImpl_ResponseAdapter

public object CommunitiesQuery_ResponseAdapter {
  public object Data : Adapter<CommunitiesQuery.Data> {
    /**
     * A name's position in this list is the index that selectName returns, so the 0 branch below
     * matches "communities".
     */
    public val RESPONSE_NAMES: List<String> = listOf("communities")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CommunitiesQuery.Data {
      var _communities: List<CommunitiesQuery.Community?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Read this chain from the outside in. The field may be null; otherwise it is an array
          // whose elements may each be null, and each non-null element is a buffered Community.
          // For example, [null, {...}] gives a two-item list that starts with null.
          0 -> _communities =
              Community.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If the field never appeared, communities stays null instead of causing a failure.
      return CommunitiesQuery.Data(
        communities = _communities
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CommunitiesQuery.Data,
    ) {
      writer.name("communities")
      // The name is always written, so a null list is sent as an explicit JSON null.
      Community.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters,
          value.communities)
    }
  }

  public object Community : Adapter<CommunitiesQuery.Community> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CommunitiesQuery.Community {
      // If the object ends before "__typename" is seen, this stays null and the !! below throws a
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
      communityFragment = CommunityFragmentImpl_ResponseAdapter.CommunityFragment.fromJson(reader,
          customScalarAdapters)

      return CommunitiesQuery.Community(
        __typename = __typename!!,
        communityFragment = communityFragment!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CommunitiesQuery.Community,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields are written into the same JSON object right after __typename,
      // matching the way fromJson splits the read.
      CommunityFragmentImpl_ResponseAdapter.CommunityFragment.toJson(writer, customScalarAdapters,
          value.communityFragment)
    }
  }
}
