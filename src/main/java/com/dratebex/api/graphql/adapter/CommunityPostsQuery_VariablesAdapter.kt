/*
 * Writes the community posts query's variables as JSON name/value pairs in a fixed order. perPage
 * is required and always comes first. Each of the six Optional variables after it is written only
 * when Present: three as nullable strings and three as nullable Booleans. fromJson always throws,
 * because these variables are never parsed.
 */
package com.dratebex.api.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present

import com.dratebex.api.graphql.CommunityPostsQuery

public object CommunityPostsQuery_VariablesAdapter : Adapter<CommunityPostsQuery> {
  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: CommunityPostsQuery,
  ) {
    // perPage is a plain Int rather than an Optional, so it is always written and cannot be null.
    writer.name("perPage")
    IntAdapter.toJson(writer, customScalarAdapters, value.perPage)
    // Every check below follows the same rule: Absent leaves the key out, and Present(null) writes
    // null. For example, perPage = 20 with only communityId = Present("c1") produces perPage and
    // then communityId, and nothing else.
    if (value.direction is Optional.Present) {
      writer.name("direction")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.direction)
    }
    if (value.startPostId is Optional.Present) {
      writer.name("startPostId")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.startPostId)
    }
    if (value.communityId is Optional.Present) {
      writer.name("communityId")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.communityId)
    }
    // The three include flags go through the Boolean adapter, while direction, startPostId and
    // communityId go through the String adapter.
    if (value.includeFollowingPosts is Optional.Present) {
      writer.name("includeFollowingPosts")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters,
          value.includeFollowingPosts)
    }
    if (value.includeSponsoredPosts is Optional.Present) {
      writer.name("includeSponsoredPosts")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters,
          value.includeSponsoredPosts)
    }
    if (value.includeSuggestedPosts is Optional.Present) {
      writer.name("includeSuggestedPosts")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters,
          value.includeSuggestedPosts)
    }
  }

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      CommunityPostsQuery {
    // There is no parsing path for variables, so this always throws.
    throw IllegalStateException("Input type used in output position")
  }
}
