/*
 * Writes the friendId variable of the friend-request cancellation mutation into the request's
 * variables JSON; parsing variables always throws.
 */
package com.dratebex.api.graphql.adapter

import com.dratebex.api.graphql.FriendRequestCancelMutation
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.StringAdapter

object FriendRequestCancelMutation_VariablesAdapter : Adapter<FriendRequestCancelMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FriendRequestCancelMutation {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: FriendRequestCancelMutation
  ) {
    writer.name("friendId")
    // friendId is a required string, so it is written unconditionally through StringAdapter, with
    // no Optional wrapper to check.
    StringAdapter.toJson(writer, customScalarAdapters, value.friendId)
  }
}
