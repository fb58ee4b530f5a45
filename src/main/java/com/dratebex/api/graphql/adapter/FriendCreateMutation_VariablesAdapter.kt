/*
 * Writes the friendId variable of the friend-creation mutation into the request's variables JSON;
 * reading variables back is not supported.
 */
package com.dratebex.api.graphql.adapter

import com.dratebex.api.graphql.FriendCreateMutation
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.StringAdapter

object FriendCreateMutation_VariablesAdapter : Adapter<FriendCreateMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FriendCreateMutation {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: FriendCreateMutation
  ) {
    // friendId is non-null, so it is written on every call through StringAdapter, with no Optional
    // check.
    writer.name("friendId")
    StringAdapter.toJson(writer, customScalarAdapters, value.friendId)
  }
}
