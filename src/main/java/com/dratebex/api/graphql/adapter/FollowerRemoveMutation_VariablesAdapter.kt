/*
 * Serializes the variables of the follower-removal mutation into the JSON variables object sent
 * with the request. It only writes; reading variables back always throws.
 */
package com.dratebex.api.graphql.adapter

import com.dratebex.api.graphql.FollowerRemoveMutation
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.present

object FollowerRemoveMutation_VariablesAdapter : Adapter<FollowerRemoveMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FollowerRemoveMutation {
    // Variables only go from client to server, so any attempt to parse them is rejected with an
    // exception.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: FollowerRemoveMutation
  ) {
    writer.name("communityId")
    StringAdapter.toJson(writer, customScalarAdapters, value.communityId)
    // communityId is required and is written on every call, but userId is written only when set:
    // Optional.Absent leaves the key out, while Optional.Present(null) writes an explicit null.
    if (value.userId is Optional.Present) {
      writer.name("userId")
      // present() unwraps the Optional.Present before handing the inner nullable string to
      // NullableStringAdapter.
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.userId)
    }
  }
}
